package callback;

import okhttp3.b0_2;

/**
 * Single-method interface, so callers can supply it as a lambda.
 */
public interface Callback {
    void handle(b0_2.a_2 builder);
}
