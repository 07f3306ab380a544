package views;

import com.zalbenex.live.model.UserInfo;

/**
 * A user's space as UserInfoPresenter sees it: the profile shown in its header.
 */
public interface SpaceView {
    void bindUserInfo(UserInfo userInfo);
}
