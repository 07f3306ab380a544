/*
 * The paged counterpart of BaseObserver, for BasePageResp envelopes, with the same routing. Code 0
 * with non-null data calls onSuccess along with the page info. Other codes call onServerError,
 * stream errors reach onException through Helper.parseError, and onFinished runs once the stream
 * ends. A throwing callback is reported to Bugly, and failures in onSuccess, onServerError or
 * onComplete's onFinished are also passed to onException as (1, message).
 */
package com.zalbenex.live.retrofit;

import android.text.TextUtils;
import android.util.Pair;

import app.core.SessionStore;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.BasePageResp;
import com.zalbenex.live.util.AppLog;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;
import com.tencent.bugly.crashreport.CrashReport;

import chat.ChatMessageHub;

import rx.ResponseObserver;

public abstract class BasePageObserver<T> extends ResponseObserver<BasePageResp<T>> {

    public abstract void onSuccess(T t, BasePageResp.Page page, String msg);

    public void onServerError(int errorCode, String errorMsg) {
    }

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
        } catch (Throwable e) {
            onException(new Pair<>(1, e.getMessage()));
            // onException is not guarded here, so anything it throws propagates.
            reportError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        reportError(e);
        try {
            onException(Helper.parseError(e));
        } catch (Throwable t) {
            // Failures in parseError or onException are only reported, so onFinished below still
            // runs.
            reportError(t);
        }
        try {
            onFinished();
        } catch (Throwable t) {
            reportError(t);
        }
    }

    @Override
    public void onNext(BasePageResp<T> t) {
        String msg = t.getMsg();
        // Code 0 with null data falls to the error branch: {code 0, data null, empty msg} calls
        // onServerError(0, http_server_error text).
        if (t.getCode() == 0 && t.getData() != null) {
            if (TextUtils.isEmpty(msg)) {
                msg = ResUtils.getAppString(R.string.request_send_success);
            }
            try {
                onSuccess(t.getData(), t.getPage(), msg);
            } catch (Throwable e) {
                onException(new Pair<>(1, e.getMessage()));
                reportError(e);
            }
        } else {
            // Login state expired: clear the login and disconnect chat
            if (t.getCode() == 700){
                ToastUtils.showShortToast(ResUtils.getAppString(R.string.out_of_login_state));
                // For code 700, the toast shows, the login is cleared and chat disconnects before
                // onServerError is called with 700.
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
