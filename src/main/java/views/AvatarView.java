package views;

import com.zalbenex.live.model.UserInfo;

/**
 * The profile editor as AvatarPresenter sees it.
 */
public interface AvatarView {
    /** Shows the loading indicator after the given delay, unless hideLoading comes first. */
    void showLoading(long delayMillis);

    void hideLoading();

    void showUserInfo(UserInfo info);

    /** The server accepted this nickname. */
    void showNickname(String nickname);

    /** The cropped avatar was uploaded: the crop overlay closes. */
    void hideCropView();
}
