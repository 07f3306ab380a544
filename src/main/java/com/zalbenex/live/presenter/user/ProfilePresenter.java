/*
 * Reloads the current user for the profile screen and edits the nickname. refresh allows one load
 * at a time through the refreshing flag and hands the loaded UserInfo to the view. updateNickname
 * sends user_nickname in a fastjson body to updateMemberInfo. On success it patches the cached
 * UserInfo in SessionStore and shows that cached object.
 */
package com.zalbenex.live.presenter.user;

import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

import app.base.ValueHolder;
import app.core.SessionStore;
import app.login.LoginHelper;
import views.ProfileView;

/**
 * 编辑资料
 */
public class ProfilePresenter extends ValueHolder<ProfileView> {

    public ProfilePresenter(ProfileView view) {
        super(view);
    }

    /**
     * Set by refresh and cleared in its observer's onFinished; a call while it is set returns
     * without starting a second load.
     */
    private boolean refreshing;

    public void refresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        LoginHelper.loadUserInfo(this, true, true, new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo bean, String msg) {
                // The loaded user is passed on without a null check, unlike UserInfoPresenter and
                // AvatarPresenter.
                postShowLoading().showUserInfo(bean);
            }

            @Override
            public void onServerError(int code, String msg) {
                // Only server code 700 makes the view show a null user; any other code leaves the
                // current profile on screen.
                if (code == 700) {
                    postShowLoading().showUserInfo(null);
                }
            }

            @Override
            public void onFinished() {
                refreshing = false;
            }
        });
    }

    public void updateNickname(String nickname) {
        JSONObject params = new JSONObject();
        final String value = nickname;
        params.put("user_nickname", value);
        subscribeWith2(getApi().updateMemberInfo(buildBodyFromFastjson(params)), new BaseObserver<JsonElement>() {

            @Override
            public void onException(Pair<Integer, String> info) {
                ToastUtils.showShortToast(info.second);
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(JsonElement jsonElement, String msg) {
                ToastUtils.showShortToast(ResUtils.getAppString(R.string.update_nickname_success));
                UserInfo userInfo = SessionStore.getUserInfo();
                if (userInfo != null) {
                    userInfo.setUserNickname(value);
                    SessionStore.saveUserInfo(userInfo);
                }
                // userInfo is null here when nothing was cached, and that null goes to the view as
                // is.
                postShowLoading().showUserInfo(userInfo);
            }
        });
    }

}
