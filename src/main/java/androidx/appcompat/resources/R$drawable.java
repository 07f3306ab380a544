/*
 * Holds one drawable resource identifier, assigned in the static initializer rather than inline.
 */
package androidx.appcompat.resources;

public final class R$drawable {
    public static final int abc_vector_test;

    static {
        abc_vector_test = 0x7f080084;
    }

    private R$drawable() {
    }
}
