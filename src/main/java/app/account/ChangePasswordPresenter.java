/*
 * Drives password recovery: sendVerifyCode asks the server for a verification code and
 * changePassword submits that code with a new password. Both choose the mobile or the account-name
 * endpoint from accountType (1 or 2). Each request is passed to subscribeWith2 with an anonymous
 * observer, and results go back to the view through postShowLoading(). Code requests report
 * through onStateChanged with a number of seconds. Password changes report through onFlagChanged.
 */
package app.account;

import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.BaseResp;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.CryptoUtils;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

import app.base.ValueHolder;
import app.listener2.StateListener;
import app.login.SecondsObserver;

import io.reactivex.Observable;

/**
 * Presenter that manages sending verification codes and resetting passwords.
 */
public class ChangePasswordPresenter extends ValueHolder<StateListener> {

    /**
     * The listener is handed to ValueHolder; every result below reaches the view through
     * postShowLoading() rather than through a field of this class.
     */
    public ChangePasswordPresenter(StateListener viewListener) {
        super(viewListener);
    }

    /**
     * Request a verification code either by mobile number or account name.
     *
     * @param accountType 1 for mobile, 2 for account name
     * @param account     phone number or account name
     */
    public void sendVerifyCode(int accountType, String account) {
        // For accountType values other than 1, 2 and -1 this stays null, and the check below
        // returns without sending a request or calling the view at all.
        Observable<BaseResp<JsonElement>> resultObservable = null;
        JSONObject params = new JSONObject();
        if (accountType == 1) {
            // The mobile number is encrypted with CryptoUtils.encrypt, not the RSA variant used by
            // the reset requests below, and the request carries type 2.
            params.put("mobile", CryptoUtils.encrypt(account));
            params.put("type", 2);
            resultObservable = getApi().sendVerificationCode(RequestUtils.toFastJsonBody(params));
        } else if (accountType == 2) {
            // The account-name path sends the encrypted name under "account" to the mail-code
            // endpoint instead of the SMS one.
            params.put("account", CryptoUtils.encrypt(account));
            params.put("type", 2);
            resultObservable = getApi().sendMailCode(RequestUtils.toFastJsonBody(params));
        } else if (accountType == -1) {
            // -1 is handled locally: a toast, then onStateChanged(false, 0), the same state the
            // view gets when a real request fails.
            ToastUtils.showShortToast(ResUtils.getAppString(R.string.unknow_account_type));
            postShowLoading().onStateChanged(false, 0);
            return;
        }

        if (resultObservable == null) {
            return;
        }
        // Only onRetrySeconds reports true, passing its seconds value on to the view; both failure
        // callbacks report false with 0 after showing the error text.
        SecondsObserver observer = new SecondsObserver() {
            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
                postShowLoading().onStateChanged(false, 0);
            }

            @Override
            public void onServerError(int code, String error) {
                postShowLoading().onStateChanged(false, 0);
                ToastUtils.showShortToast(error);
            }

            @Override
            public void onRetrySeconds(String msg, int seconds) {
                ToastUtils.showShortToast(msg);
                postShowLoading().onStateChanged(true, seconds);
            }
        };
        subscribeWith2(resultObservable, observer);
    }

    /**
     * Reset password for mobile or account registered accounts.
     *
     * @param accountType 1 for mobile, 2 for account name
     */
    public void changePassword(int accountType, String account, String code, String password) {
        // One observer serves both reset endpoints, so the view sees the same result whichever
        // account type was used: onFlagChanged(true) after the success toast, onFlagChanged(false)
        // after an error toast.
        BaseObserver<JsonElement> observer = new BaseObserver<JsonElement>() {
            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
                postShowLoading().onFlagChanged(false);
            }

            @Override
            public void onServerError(int code, String error) {
                ToastUtils.showShortToast(error);
                postShowLoading().onFlagChanged(false);
            }

            @Override
            public void onSuccess(JsonElement data, String msg) {
                ToastUtils.showShortToast(ResUtils.getAppString(R.string.tip_change_pwd_success));
                postShowLoading().onFlagChanged(true);
            }
        };

        if (accountType == 1) {
            resetPasswordByMobile(account, code, password, observer);
        } else if (accountType == 2) {
            resetPasswordByAccount(account, code, password, observer);
        } else if (accountType == -1) {
            // -1 is routed through onServerError with code 1, so an unknown type gives the same
            // toast and onFlagChanged(false) as a server rejection; any other value sends nothing
            // and calls no callback.
            observer.onServerError(1, ResUtils.getAppString(R.string.unknow_account_type));
        }
    }

    private void resetPasswordByMobile(String account,
                                       String code,
                                       String password,
                                       BaseObserver<JsonElement> observer) {
        // Both the mobile number and the password are RSA-encrypted with the application context;
        // the code goes into the body exactly as entered.
        String encryptedAccount = CryptoUtils.encryptRsa(AppManager.getContext(), account);
        String encryptedPassword = CryptoUtils.encryptRsa(AppManager.getContext(), password);
        JSONObject params = new JSONObject();
        params.put("mobile", encryptedAccount);
        params.put("code", code);
        params.put("password", encryptedPassword);
        // This is the same sendForgotPassword endpoint that
        // ResetPasswordPresenter.resetPasswordByMobile uses, though that method encrypts with
        // CryptoUtils.encrypt and prefixes the country code.
        subscribeWith2(getApi().sendForgotPassword(RequestUtils.toFastJsonBody(params)), observer);
    }

    private void resetPasswordByAccount(String account,
                                        String code,
                                        String password,
                                        BaseObserver<JsonElement> observer) {
        // Only the password is RSA-encrypted on this path; the account name is put into the body
        // as given.
        String encryptedPassword = CryptoUtils.encryptRsa(AppManager.getContext(), password);
        JSONObject params = new JSONObject();
        params.put("account", account);
        params.put("code", code);
        params.put("password", encryptedPassword);
        subscribeWith2(getApi().sendMailForgotPassword(RequestUtils.toFastJsonBody(params)), observer);
    }
}
