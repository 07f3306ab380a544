/*
 * Corrects a received codeword in place with Reed–Solomon decoding over GaloisField.DEFAULT and
 * returns how many symbols it changed. decode evaluates the received polynomial at
 * field.exp(1..twoS) to get syndromes. runEuclid applies the extended Euclidean algorithm to
 * x^twoS and the syndrome polynomial, giving the error locator and evaluator. findErrorLocations
 * searches the field for the locator's roots, and findErrorMagnitudes turns each root into a
 * correction value. Any inconsistency along the way surfaces as ChecksumException.
 */
package app.codec;

import com.google.zxing.ChecksumException;

public final class ReedSolomonDecoder {
    /**
     * Every polynomial this class builds uses this one field, so GfPoly's field-equality checks
     * pass.
     */
    private final GaloisField field = GaloisField.DEFAULT;

    /**
     * Tests every nonzero field element as a root of the error locator, and each root is the
     * inverse of an error location. Finding fewer roots than the locator's degree, or a constant
     * locator (no error located although the syndrome is nonzero), means the errors cannot be
     * corrected.
     */
    private int[] findErrorLocations(GfPoly errorLocator) throws ChecksumException {
        int numErrors = errorLocator.getDegree();
        int[] result = new int[numErrors];
        int e = 0;
        // Candidates run over the nonzero elements 1 to size-1, and the loop stops as soon as as
        // many roots as the locator's degree have been found.
        for (int candidate = 1; candidate < field.size() && e < numErrors; candidate++) {
            if (errorLocator.evaluate(candidate) == 0) {
                result[e] = field.inverse(candidate);
                e++;
            }
        }
        if (e != numErrors || numErrors == 0) {
            throw ChecksumException.getChecksumInstance();
        }
        return result;
    }

    /**
     * First builds the formal derivative of the locator: the term c_i·x^i becomes i·c_i·x^(i-1),
     * stored at index s - i of a length-s highest-first array. For s = 2, index 1 gets 1·c1 and
     * index 0 gets 2·c2. Each magnitude is then -omega(X⁻¹) divided by sigma'(X⁻¹), evaluated at
     * the inverse of that error location.
     */
    private int[] findErrorMagnitudes(GfPoly errorEvaluator, GfPoly errorLocator, int[] errorLocations) {
        int s = errorLocator.getDegree();
        int[] xi = new int[s];
        for (int i = 1; i <= s; i++) {
            xi[s - i] = field.multiply(i, errorLocator.getCoefficient(i));
        }
        GfPoly xiPoly = new GfPoly(field, xi);
        int numErrors = errorLocations.length;
        int[] magnitudes = new int[numErrors];
        for (int i = 0; i < numErrors; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int numerator = field.subtract(0, errorEvaluator.evaluate(xiInverse));
            int denominator = field.inverse(xiPoly.evaluate(xiInverse));
            magnitudes[i] = field.multiply(numerator, denominator);
        }
        return magnitudes;
    }

    /**
     * Before the loop, rLast holds the higher-degree input. Each pass swaps so that rLast becomes
     * the divisor (the latest remainder) and r the dividend. r is divided down to its remainder,
     * and t is updated to match. The loop ends once the remainder's degree falls below numEcBytes
     * / 2. At that point tLast and rLast are the locator and evaluator, both divided by tLast's
     * constant term so the locator's constant term is 1.
     */
    private GfPoly[] runEuclid(GfPoly a, GfPoly b, int numEcBytes) throws ChecksumException {
        GfPoly rLast = a;
        GfPoly r = b;
        if (rLast.getDegree() < r.getDegree()) {
            GfPoly temp = r;
            r = rLast;
            rLast = temp;
        }
        GfPoly tLast = field.zero();
        GfPoly t = field.one();
        while (true) {
            GfPoly swap = r;
            r = rLast;
            rLast = swap;
            GfPoly oldTLast = tLast;
            tLast = t;
            if (rLast.getDegree() < numEcBytes / 2) {
                break;
            }
            // A zero divisor reached before the degree target cannot be divided by and is reported
            // as uncorrectable.
            if (rLast.isZero()) {
                throw ChecksumException.getChecksumInstance();
            }
            GfPoly quotient = field.zero();
            int leading = rLast.getCoefficient(rLast.getDegree());
            int leadingInverse = field.inverse(leading);
            // Long division. Each step cancels r's leading term with
            // rLast·coefficient·x^degreeDiff and adds that monomial to the quotient, until r's
            // degree drops below rLast's or r becomes zero.
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                int degreeDiff = r.getDegree() - rLast.getDegree();
                int coefficient = field.multiply(r.getCoefficient(r.getDegree()), leadingInverse);
                quotient = quotient.add(field.buildMonomial(degreeDiff, coefficient));
                r = r.subtract(rLast.multiplyByMonomial(degreeDiff, coefficient));
            }
            // Computes oldTLast - quotient·tLast, written as the negation of quotient·tLast -
            // oldTLast.
            t = quotient.multiply(tLast).subtract(oldTLast).negate();
        }
        // A zero constant term cannot be normalised to 1, so the errors are treated as
        // uncorrectable.
        int c = tLast.getCoefficient(0);
        if (c == 0) {
            throw ChecksumException.getChecksumInstance();
        }
        int inverse = field.inverse(c);
        return new GfPoly[]{tLast.scale(inverse), rLast.scale(inverse)};
    }

    /**
     * received is highest degree first, and twoS is the number of check symbols. Syndrome S_i is
     * stored at index twoS - i, which makes it the coefficient of x^(i-1): S_twoS sits at index 0.
     * The received array is modified in place.
     */
    public int decode(int[] received, int twoS, int[] erasures) throws ChecksumException {
        int k;
        GfPoly poly = new GfPoly(field, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = twoS; i > 0; i--) {
            k = poly.evaluate(field.exp(i));
            syndromeCoefficients[twoS - i] = k;
            if (k != 0) {
                noError = false;
            }
        }
        // All syndromes zero means the codeword is consistent, so received is left untouched and 0
        // is returned.
        if (noError) {
            return 0;
        }
        GfPoly erasureLocator = field.one();
        if (erasures != null) {
            for (int erasure : erasures) {
                int exp = field.exp(received.length - 1 - erasure);
                GaloisField field1;
                erasureLocator = erasureLocator.multiply(new GfPoly(field1 = field, new int[]{field1.subtract(0, exp), 1}));
            }
        }
        GfPoly syndrome = new GfPoly(field, syndromeCoefficients);
        GfPoly[] sigmaOmega = runEuclid(field.buildMonomial(twoS, 1), syndrome, twoS);
        GfPoly sigma = sigmaOmega[0];
        GfPoly omega = sigmaOmega[1];
        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = findErrorMagnitudes(omega, sigma, errorLocations);
        for (k = 0; k < errorLocations.length; k++) {
            // A location equal to exp(p) refers to the p-th symbol from the end. With length 10,
            // log 0 maps to index 9 and log 9 to index 0. A log of length or more gives a negative
            // index and is reported as uncorrectable.
            int position = received.length - 1 - field.log(errorLocations[k]);
            if (position < 0) {
                throw ChecksumException.getChecksumInstance();
            }
            received[position] = field.subtract(received[position], errorMagnitudes[k]);
        }
        return errorLocations.length;
    }
}
