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

    /** The rich ranking (by diamonds spent) over type 0 week, 1 month, 2 all time. */
    public void onScoreChanged(int type) {
        RankingLoads.load(this, "rich", type, postShowLoading());
    }

    public void onFollow(int userId) {
        RankingLoads.follow(this, userId, postShowLoading());
    }

    public void onUnfollow(int userId) {
        
    }
}
