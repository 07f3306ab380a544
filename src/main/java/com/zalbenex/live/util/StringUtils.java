/*
 * Builds a string by repeating the given text a number of times.
 */
package com.zalbenex.live.util;

public final class StringUtils {
    
    public static String repeat(String string, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("count is negative: " + count);
        }
        
        int len = string.length();
        if (count == 0 || len == 0) {
            return "";
        }
        if (count == 1) {
            return string;
        }
        
        // Checks the size before multiplying, so len * count cannot overflow int: a 3-character
        // string repeated 1,000,000,000 times fails here because 3 > 2.
        if (string.length() > Integer.MAX_VALUE / count) {
            throw new OutOfMemoryError("Repeating " + string.length() + " bytes String " + count +
                    " times will produce a String exceeding maximum size.");
        }
        
        StringBuilder stringBuilder = new StringBuilder(len * count);
        for (int index = 0; index < count; index++) {
            stringBuilder.append(string);
        }
        return stringBuilder.toString();
    }
}
