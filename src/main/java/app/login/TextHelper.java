/*
 * Converts a CharSequence to a String, rejecting null or empty input with
 * IllegalArgumentException.
 */
package app.login;

import android.text.TextUtils;

/**
 * 文本属性工具类
 */
public final class TextHelper {
    /**
     * @return 非空的String,否则抛出异常
     */
    public static String toNonEmptyString(CharSequence server_host) {
        // Text made only of whitespace is not empty, so it passes.
        if (TextUtils.isEmpty(server_host)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        return server_host.toString();
    }
}
