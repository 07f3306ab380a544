/*
 * Loads the current user through LoginHelper for a SpaceView and binds it. A null result is
 * dropped, so the view keeps its previous data.
 */
package com.zalbenex.live.presenter.user;

import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.retrofit.BaseObserver;

import app.base.ValueHolder;
import app.login.LoginHelper;
import views.SpaceView;

public class UserInfoPresenter extends ValueHolder<SpaceView> {

    public UserInfoPresenter(SpaceView view) {
        super(view);
    }

    public void loadUserInfo() {
        LoginHelper.loadUserInfo(this, true, true, new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo bean, String msg) {
                if (bean == null) {
                    return;
                }
                postShowLoading().bindUserInfo(bean);
            }
        });
    }

}
