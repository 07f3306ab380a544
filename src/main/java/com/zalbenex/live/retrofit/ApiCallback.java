/*
 * Turns each Gson JsonObject response from an RxJava stream into calls on four abstract hooks that
 * subclasses supply. onNext reparses the body with fastjson and routes it by its integer code.
 * Code 0 goes to onSuccess with the data as a string, and any other code goes to showFailure with
 * a message for the user. Transport failures arrive in onError and go to showError with a message
 * chosen by HTTP status. onFinish runs from onError or onComplete, which end the stream, and never
 * from onNext.
 */
package com.zalbenex.live.retrofit;

import android.text.TextUtils;

import com.zalbenex.live.AppManager;
import app.core.SessionStore;
import com.zalbenex.live.ui.main.MainActivity;
import com.zalbenex.live.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

public abstract class ApiCallback extends DisposableObserver<JsonObject> {

    @Override
    public void onNext(JsonObject jsonObject) {
        JSONObject result = JSON.parseObject(jsonObject.toString());
        // getIntValue yields 0 when the code key is absent, so a body without a code is treated as
        // success.
        if (result.getIntValue("code") == 0) {
            String des = result.getString("msg");
            if (TextUtils.isEmpty(des)) {
                des = "发送成功";
            }
            onSuccess(result.getString("data"), des);
        } else {
            String des = result.getString("msg");
            // Code 700 clears the stored login and opens MainActivity, then still falls through to
            // showFailure with the server's message.
            if (result.getIntValue("code") == 700) {//登录状态失效
                ToastUtils.showShortToast("登录状态失效，请重新登录");
                SessionStore.clearLogin();
                MainActivity.startClearTask(AppManager.context);
            }
            if (result.getIntValue("code") == 405) {
                des = "请登录";
            }
            showFailure(TextUtils.isEmpty(des) ? "服务器异常，请稍后再试" : des);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int code = exception.code();
            String msg = exception.getMessage();
            // Any other status, for example 403, keeps the exception's own message. Every
            // throwable that is not an HttpException is reported as no network connection.
            if (code == 502 || code == 404) {
                msg = "服务器异常，请稍后再试";
            } else if (code == 504) {
                msg = "网络不给力";
            } else if (code == 500) {
                msg = "网络连接异常，请稍后再试";
            }
            showError(msg);
        } else {
            showError("无网络连接");
        }
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public abstract void onSuccess(String data, String msg);

    public abstract void showFailure(String s);

    public abstract void showError(String s);

    public abstract void onFinish();
}
