/*
 * Backs XcAccountBindFragment with three requests: looking up the user's Xing account, binding a
 * new one, and loading assistant details for a help chat. Each request needs a logged-in session
 * and otherwise returns without telling the view. The bind and assistant requests each have a flag
 * that drops repeat calls until onFinished, and both show a delayed loading indicator that
 * onFinished cancels.
 */
package app.vote;

import android.util.Pair;

import app.base.ValueHolder;
import app.core.SessionStore;
import app.vote.model.VoterInfo;
import app.vote.model.XingAccount;

import com.google.gson.JsonElement;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class XcAccountPresenter extends ValueHolder<XcAccountView> {
    /**
     * Marks a bind request in flight; it is unrelated to any view binding.
     */
    private boolean binding;
    private boolean assistantLoading;

    public XcAccountPresenter(XcAccountView callback) {
        super(callback);
    }

    /**
     * Errors only raise a toast; on success the view opens the chat room with the returned
     * details.
     */
    public void requestAssistant() {
        if (SessionStore.isNotLoggedIn()) {
            return;
        }
        if (assistantLoading) {
            return;
        }
        assistantLoading = true;
        postShowLoading().showLoadingDelayed(500);
        subscribeWith2(getApi().userXingHelp(SessionStore.getChannelCode()), new BaseObserver<VoterInfo>() {
            @Override
            public void onFinished() {
                assistantLoading = false;
                postShowLoading().cancelLoading();
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(VoterInfo data, String msg) {
                postShowLoading().onAssistantRoomReady(data);
            }
        });
    }

    /**
     * Sends the entered text as the xing field. The view learns of success through onBindSuccess,
     * while failures only raise a toast.
     */
    public void bindXcAccount(String data) {
        if (SessionStore.isNotLoggedIn()) {
            return;
        }
        if (binding) {
            return;
        }
        binding = true;
        postShowLoading().showLoadingDelayed(500);

        Map<String, Object> param = new HashMap<>();
        param.put("xing", data);
        subscribeWith2(getApi().bindUserXing(RequestUtils.toJsonBody(param)), new BaseObserver<JsonElement>() {
            @Override
            public void onException(Pair<Integer, String> error) {
                // The base handler runs before the toast, here and in onServerError.
                super.onException(error);
                ToastUtils.showShortToast(error.second);
            }

            @Override
            public void onServerError(int code, String msg) {
                super.onServerError(code, msg);
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinished() {
                binding = false;
                postShowLoading().cancelLoading();
            }

            @Override
            public void onSuccess(JsonElement data, String msg) {
                postShowLoading().onBindSuccess();
            }
        });
    }

    /**
     * Failures report null through showXcAccount after the base handler runs.
     */
    public void loadXcAccount() {
        if (SessionStore.isNotLoggedIn()) {
            return;
        }
        subscribeWith2(getApi().userXingIndex(SessionStore.getChannelCode()), new BaseObserver<XingAccount>() {
            @Override
            public void onException(Pair<Integer, String> error) {
                super.onException(error);
                postShowLoading().showXcAccount(null);
            }

            @Override
            public void onServerError(int code, String msg) {
                super.onServerError(code, msg);
                postShowLoading().showXcAccount(null);
            }

            @Override
            public void onSuccess(XingAccount data, String msg) {
                // A missing account becomes "" so the view can tell an unbound user from a failed
                // lookup, which arrives as null.
                postShowLoading().showXcAccount(data.getXingAccount() == null ? "" : data.getXingAccount());
            }
        });
    }
}
