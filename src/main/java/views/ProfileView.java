package views;

import com.zalbenex.live.model.UserInfo;

/**
 * The "Me" tab as ProfilePresenter sees it: it shows the profile, or placeholders for a null user.
 */
public interface ProfileView {
    void showUserInfo(UserInfo userInfo);
}
