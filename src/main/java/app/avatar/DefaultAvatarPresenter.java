package app.avatar;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.zalbenex.live.model.AvatarBean;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.ToastUtils;

import java.util.List;

import app.base.ValueHolder;
import app.contract.DefaultAvatarView;
import app.core.SessionStore;

/**
 * 默认头像: lists the default avatars (api/user/avatarList) and saves the chosen one as the user's
 * avatar through api/member/updateInfo.
 */
public class DefaultAvatarPresenter extends ValueHolder<DefaultAvatarView> {

    public DefaultAvatarPresenter(DefaultAvatarView view) {
        super(view);
    }

    /**
     * The avatar equal to currentAvatar comes selected; a null list is not shown.
     */
    public void loadAvatars(final String currentAvatar) {
        subscribeWith2(getApi().getAvatarList(SessionStore.getChannelCode()), new BaseObserver<List<AvatarBean>>() {
            @Override
            public void onSuccess(List<AvatarBean> avatars, String msg) {
                if (avatars == null) {
                    return;
                }
                for (AvatarBean avatar : avatars) {
                    avatar.setSelect(!TextUtils.isEmpty(currentAvatar) && currentAvatar.equals(avatar.getAvatar()));
                }
                postShowLoading().showAvatars(avatars);
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onException(Pair<Integer, String> info) {
                ToastUtils.showShortToast(info.second);
            }
        });
    }

    /**
     * Once the server accepts the avatar, the cached user takes it, successMsg is shown and the
     * screen closes. A refusal shows the server's message and keeps the screen open.
     */
    public void saveDefaultAvatar(final String avatar, final String successMsg) {
        JSONObject params = new JSONObject();
        params.put("avatar", avatar);
        subscribeWith2(getApi().updateMemberInfo(buildBodyFromFastjson(params)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement bean, String msg) {
                UserInfo userInfo = SessionStore.getUserInfo();
                if (userInfo != null) {
                    userInfo.setAvatar(avatar);
                    SessionStore.saveUserInfo(userInfo);
                }
                ToastUtils.showShortToast(successMsg);
                postShowLoading().close();
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onException(Pair<Integer, String> info) {
                ToastUtils.showShortToast(info.second);
            }
        });
    }
}
