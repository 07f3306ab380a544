package com.zalbenex.live.util;

import android.text.TextUtils;

/**
 * Rules for text a user sends.
 */
public final class TextValidator {

    private TextValidator() {
    }

    /** Text with nothing to read in it: only spaces, line breaks or control characters. */
    public static boolean isIllegal(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c) && !Character.isISOControl(c) && !Character.isSpaceChar(c)) {
                return false;
            }
        }
        return true;
    }
}
