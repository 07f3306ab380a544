/*
 * Holds two empty nested interfaces, Http and Response, which declare no constants.
 */
package com.zalbenex.live.retrofit;

public class ErrorCode {
    public interface Http {
    }

    public interface Response {
    }
}
