/*
 * A pared-down ApiInterceptor used only for the single 402 retry. It sends the request unmodified,
 * returns successful responses and maps failures to the same exception types. It does no visitor
 * header sync, time recalibration or domain switch.
 */
package com.zalbenex.live.retrofit;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.util.AppLog;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Response;

import app.exception.AppArgumentException;
import app.exception.HttpStatusException;
import app.exception.NetworkException;

public class ApiInterceptorNoRetry implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            // No signing or preparation happens here; ApiInterceptor signs the request before
            // handing it to this client.
            Response response = chain.proceed(chain.request());

            if (response.isSuccessful()) {
                return response;
            }

            String path = TextUtils.join("/", chain.request().url().pathSegments());
            if (AppManager.isDebug()){
                AppLog.error("ApiClient", "path:" + path);
            }
            String errorMsg = "";
            if (response.body() != null) {
                errorMsg = response.body().string();
                response.close(); // 最后再关闭
            }

            // Any non-2xx status, including another 402, ends here as an HttpStatusException
            // carrying the path and body text.
            throw new HttpStatusException(path, response.code(), errorMsg);
        } catch (UnknownHostException e) {
            // UnknownHostException is matched before the general IOException branch. It is
            // rethrown as is unless NetworkUtils.isConnected() is false.
            if (!NetworkUtils.isConnected()) {
                throw new AppArgumentException("network disconnection", e);
            }

            throw e;
        } catch (IOException e1) {
            String path = TextUtils.join("/", chain.request().url().pathSegments());
            if (AppManager.isDebug()){
                AppLog.error("ApiClient", "path:" + path);
            }
            // Other I/O failures are wrapped with the request path, as in ApiInterceptor.
            throw new NetworkException(path, e1);
        }
    }
}
