/*
 * Re-signs each request by copying it into a builder, applying Helper.signRequest against the
 * original request and sending the built copy down the chain.
 */
package com.zalbenex.live.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * API 签名拦截器.
 */
public class ApiSignTimeInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        Helper.signRequest(builder, chain.request());

        return chain.proceed(builder.build());
    }
}
