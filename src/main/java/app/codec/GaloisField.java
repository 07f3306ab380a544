/*
 * Builds the exp and log tables once, in the constructor of the shared DEFAULT instance, so each
 * later product or inverse is a table lookup: multiply adds logarithms mod 928, and inverse
 * subtracts one from 928. The zero and one polynomials are built once and reused.
 */
package app.codec;

/**
 * The prime field GF(929) of PDF417 codewords, with 3 as generator. Addition and subtraction are
 * taken mod 929; multiplication and inversion go through exp/log tables.
 */
final class GaloisField {
    static final GaloisField DEFAULT = new GaloisField(929, 3);

    private final int modulus;
    private final int[] expTable;
    private final int[] logTable;
    private final GfPoly zero;
    private final GfPoly one;

    private GaloisField(int modulus, int generator) {
        this.modulus = modulus;
        expTable = new int[modulus];
        logTable = new int[modulus];
        int x = 1;
        // Runs to index 928, so expTable[928] is 1 again; inverse(1) reads that entry.
        for (int i = 0; i < modulus; i++) {
            expTable[i] = x;
            x = (x * generator) % modulus;
        }
        // Stops before 928 so that the repeated 1 does not overwrite logTable[1] = 0. logTable[0]
        // is never set, which is why log and inverse reject zero.
        for (int i = 0; i < modulus - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GfPoly(this, new int[]{0});
        one = new GfPoly(this, new int[]{1});
    }

    GfPoly zero() {
        return zero;
    }

    GfPoly one() {
        return one;
    }

    GfPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GfPoly(this, coefficients);
    }

    int add(int a, int b) {
        return (a + b) % modulus;
    }

    int subtract(int a, int b) {
        // Adding modulus first keeps the result non-negative for inputs below 929: subtract(2, 5)
        // is 926.
        return (modulus + a - b) % modulus;
    }

    int exp(int a) {
        return expTable[a];
    }

    int log(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return logTable[a];
    }

    int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Reads 3^(928 - log a): for a = 3 the log is 1 and the result is expTable[927] = 310,
        // since 3 * 310 = 930 ≡ 1.
        return expTable[modulus - logTable[a] - 1];
    }

    int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Example: 3 * 3 adds logs 1 + 1 and reads expTable[2] = 9.
        return expTable[(logTable[a] + logTable[b]) % (modulus - 1)];
    }

    int size() {
        return modulus;
    }
}
