package app.presenter;

import app.base.ValueHolder;
import live.detail.RankingListCallback;

/**
 * Presenter whose view is a RankingListCallback, held through ValueHolder.
 */
public class FollowPresenter extends ValueHolder<RankingListCallback> {

    public FollowPresenter(RankingListCallback object) {
        super(object);
    }

    public void onFollow(int userId) {

    }

    public void onUnfollow(int userId) {
        
    }
}
