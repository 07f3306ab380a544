package app.contract;

import com.zalbenex.live.model.AvatarBean;

import java.util.List;

/**
 * The default-avatar picker as DefaultAvatarPresenter sees it.
 */
public interface DefaultAvatarView {
    /** The avatars to choose from; the one the user has now comes selected. */
    void showAvatars(List<AvatarBean> avatars);

    /** The chosen avatar was saved: the screen closes. */
    void close();
}
