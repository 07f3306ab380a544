/*
 * Turns a stream of BaseResp envelopes into callbacks. Code 0 with non-null data goes to
 * onSuccess, anything else to onServerError, and stream errors to onException via
 * Helper.parseError. onFinished runs when the stream ends either way. Each callback is wrapped, so
 * an exception from a subclass is reported to Bugly and, in most paths, passed on to onException.
 */
package com.zalbenex.live.retrofit;

import android.text.TextUtils;
import android.util.Pair;

import app.core.SessionStore;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.BaseResp;
import com.zalbenex.live.util.AppLog;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;
import com.tencent.bugly.crashreport.CrashReport;

import chat.ChatMessageHub;

import rx.ResponseObserver;

public abstract class BaseObserver<T> extends ResponseObserver<BaseResp<T>> {

    public abstract void onSuccess(T t, String msg);

    public void onServerError(int errorCode, String errorMsg) {
    }

    /**
     * Receives either Helper.parseError's result or (1, message) when another callback threw; that
     * message can be null.
     */
    public void onException(Pair<Integer, String> error) {
    }

    public void onFinished() {
    }

    private void reportError(Throwable e) {
        CrashReport.postCatchedException(e);
        if (AppManager.isDebug()) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onComplete() {
        try {
            onFinished();
        } catch (Throwable e1) {
            // onException itself is not guarded here, so anything it throws propagates.
            onException(new Pair<>(1, e1.getMessage()));
            reportError(e1);
        }
    }

    @Override
    public void onError(Throwable e) {
        reportError(e);
        try {
            onException(Helper.parseError(e));
        } catch (Throwable e1) {
            reportError(e1);
        }
        try {
            onFinished();
        } catch (Throwable e1) {
            reportError(e1);
        }
    }

    @Override
    public void onNext(BaseResp<T> t) {
        String msg = t.getMsg();
        // A reply with code 0 but null data takes the error branch: {code 0, data null, empty msg}
        // calls onServerError(0, http_server_error text).
        if (t.getCode() == 0 && t.getData() != null) {
            if (TextUtils.isEmpty(msg)) {
                msg = ResUtils.getAppString(R.string.request_send_success);
            }
            try {
                onSuccess(t.getData(), msg);
            } catch (Throwable e) {
                onException(new Pair<>(1, e.getMessage()));
                reportError(e);
            }
        } else {
            // Login state expired: clear the login and disconnect chat
            if (t.getCode() == 700){
                ToastUtils.showShortToast(ResUtils.getAppString(R.string.out_of_login_state));
                // Login is cleared before the chat connection is dropped, and onServerError still
                // runs afterwards with code 700.
                SessionStore.clearLogin();
                if (AppManager.isDebug()){
                    AppLog.debug("ChatWebSocketManager", "code : "+t.getCode() + "  " + ResUtils.getAppString(R.string.out_of_login_state));
                }
                ChatMessageHub.getInstance().disconnect();

            }
            if (TextUtils.isEmpty(msg)) {
                msg = ResUtils.getAppString(R.string.http_server_error);
            }
            try {
                onServerError(t.getCode(), msg);
            } catch (Throwable e) {
                onException(new Pair<>(1, e.getMessage()));
                reportError(e);
            }
        }
    }
}
