/*
 * Represents a polynomial over the finite field given by GaloisField, with coefficients stored
 * highest degree first. The constructor trims leading zeros, so the first coefficient is nonzero
 * unless the polynomial is the single-element zero polynomial. Every operation takes its element
 * arithmetic from the field and either builds a new array wrapped in a new GfPoly or returns an
 * existing operand unchanged. add, multiply and subtract throw IllegalArgumentException when the
 * two operands belong to unequal fields.
 */
package app.codec;

final class GfPoly {
    private final int[] coefficients;
    private final GaloisField field;

    /**
     * Throws on an empty array. When the first of several coefficients is zero, the loop skips all
     * leading zeros: {0,0,3,1} becomes {3,1} (degree 1), and an all-zero array becomes {0}, so
     * isZero and getDegree only need to look at the array's length and first element.
     */
    GfPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int i;
            for (i = 1; i < length && coefficients[i] == 0; i++) {
            }
            if (i == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] trimmed = new int[length - i];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, i, trimmed, 0, trimmed.length);
            return;
        }
        // No leading zero here, so the caller's array is kept as it is and later writes to it
        // change this polynomial.
        this.coefficients = coefficients;
    }

    /**
     * The result has the longer operand's length. Its first lengthDiff high-degree coefficients
     * are copied unchanged and the remaining low-degree ones are summed pairwise: for lengths 4
     * and 2, lengthDiff is 2 and indices 2 and 3 add smaller[0] and smaller[1]. The constructor
     * then trims any leading terms that cancelled to zero.
     */
    GfPoly add(GfPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sumDiff = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sumDiff[i] = field.add(smaller[i - lengthDiff], larger[i]);
        }
        return new GfPoly(field, sumDiff);
    }

    /**
     * Zero returns the constant term and one returns the field sum of all coefficients. Any other
     * x uses Horner's method from the highest degree: for {2,3,5} the result is (2·x + 3)·x + 5,
     * with · and + done in the field.
     */
    int evaluate(int x) {
        int i = 0;
        if (x == 0) {
            return getCoefficient(0);
        }
        int j = 1;
        if (x == 1) {
            int[] coefs = coefficients;
            int length = coefs.length;
            int sum = 0;
            for (; i < length; i++) {
                int coefficient = coefs[i];
                sum = this.field.add(sum, coefficient);
            }
            return sum;
        }
        int[] coefs = coefficients;
        int result = coefs[0];
        int length = coefs.length;
        for (; j < length; j++) {
            GaloisField field = this.field;
            result = field.add(field.multiply(x, result), coefficients[j]);
        }
        return result;
    }

    /**
     * Zero gives the field's zero polynomial and one returns this instance. Otherwise every
     * coefficient is multiplied by the scalar in the field.
     */
    GfPoly scale(int scalar) {
        if (scalar == 0) {
            return field.zero();
        }
        if (scalar == 1) {
            return this;
        }
        int length = coefficients.length;
        int[] scaled = new int[length];
        for (int i = 0; i < length; i++) {
            scaled[i] = field.multiply(coefficients[i], scalar);
        }
        return new GfPoly(field, scaled);
    }

    /**
     * Schoolbook convolution. Both arrays are highest degree first, so a[i]·b[j] lands at index i
     * + j. A degree-2 by degree-1 product has length 3 + 2 - 1 = 4. The constructor trims the
     * result if its top terms come out zero.
     */
    GfPoly multiply(GfPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero() || other.isZero()) {
            return this.field.zero();
        }
        int[] aCoefficients = coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoefficient = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                int index = i + j;
                GaloisField field = this.field;
                product[index] = field.add(product[index], field.multiply(aCoefficient, bCoefficients[j]));
            }
        }
        return new GfPoly(this.field, product);
    }

    /**
     * Multiplies by coefficient·x^degree. Because the array is highest degree first, the degree
     * extra slots at the end stay zero and shift every term up: {a,b} with degree 2 gives {a·c,
     * b·c, 0, 0}. A negative degree throws, and a zero coefficient gives the zero polynomial.
     */
    GfPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero();
        }
        int length = coefficients.length;
        int[] product = new int[degree + length];
        for (int i = 0; i < length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GfPoly(field, product);
    }

    /**
     * Each coefficient becomes field.subtract(0, c), the additive inverse in the field.
     */
    GfPoly negate() {
        int length = coefficients.length;
        int[] negated = new int[length];
        for (int i = 0; i < length; i++) {
            negated[i] = field.subtract(0, coefficients[i]);
        }
        return new GfPoly(field, negated);
    }

    /**
     * Adds the negated operand. When this polynomial is zero, add returns other.negate() directly.
     */
    GfPoly subtract(GfPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (other.isZero()) {
            return this;
        }
        return add(other.negate());
    }

    /**
     * Walks from the highest degree down and skips zero terms. A coefficient of 1 is printed only
     * for the constant term, so {1,3,1} renders as "x^2 + 3x + 1".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    builder.append(" - ");
                    coefficient = -coefficient;
                } else if (builder.length() > 0) {
                    builder.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    builder.append(coefficient);
                }
                if (degree != 0) {
                    if (degree == 1) {
                        builder.append('x');
                    } else {
                        builder.append("x^");
                        builder.append(degree);
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * Degree is counted from the end of the array, so degree 0 is the last element. A degree above
     * getDegree() or below zero throws ArrayIndexOutOfBoundsException.
     */
    int getCoefficient(int degree) {
        int[] coefs = coefficients;
        return coefs[coefs.length - 1 - degree];
    }

    int getDegree() {
        return coefficients.length - 1;
    }

    /**
     * Checks only the first coefficient. That is enough because the constructor leaves a leading
     * zero only in the {0} polynomial.
     */
    boolean isZero() {
        return coefficients[0] == 0;
    }
}
