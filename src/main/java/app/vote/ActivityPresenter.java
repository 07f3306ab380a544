/*
 * Drives the vote activity screen. It requests match lists, joins activities, checks the bound
 * Xing account, gates location display on that account, loads assistant info and submits votes.
 * Every result goes to the ActivityView returned by postShowLoading(). Each request runs through
 * subscribeWith2 with a BaseObserver whose onSuccess, onException, onServerError and onFinished
 * hooks update the view. The joining and submittingVote flags drop repeat calls until the running
 * request finishes, and the cached xcAccount is shared by loadXcAccount and sendLocation so a
 * known account skips the network round trip.
 */
package app.vote;

import android.text.TextUtils;
import android.util.Pair;

import app.base.ValueHolder;
import app.core.SessionStore;
import app.vote.model.ActivityDetail;
import app.vote.model.BonusRule;
import app.vote.model.VoteRound;
import app.vote.model.VoterInfo;
import app.vote.model.XingAccount;

import com.google.gson.JsonElement;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityPresenter extends ValueHolder<ActivityView> {
    /**
     * True from the start of a join request until its onFinished runs; while set, further
     * joinActivity calls return at once without touching their callback.
     */
    private boolean joining;
    /**
     * Xing account from the last successful lookup; a non-empty value lets loadXcAccount and
     * sendLocation answer without a request, while null or empty forces a fresh lookup.
     */
    private String xcAccount;
    /**
     * Guards submitVote the same way joining guards joinActivity, and is reset only in onFinished.
     */
    private boolean submittingVote;

    public ActivityPresenter(ActivityView view) {
        super(view);
    }

    /**
     * Fetches the activities for an anchor and match and sorts each round's bonus rules before the
     * view sees them. Any failure is shown as a null list, and loading is hidden in onFinished
     * whatever the outcome.
     */
    public void loadMatchList(int anchorId, int id) {
        Map<String, Object> json = new HashMap<>();
        json.put("anchor_id", anchorId);
        json.put("match_id", id);
        subscribeWith2(getApi().getActivityGamesList(RequestUtils.withChannelCode(json)), new BaseObserver<List<ActivityDetail>>() {
            @Override
            public void onSuccess(List<ActivityDetail> data, String msg) {
                for (int i = 0; i < data.size(); i++) {
                    List<VoteRound> voteList = data.get(i).getVoteList();
                    for (int j = 0; j < voteList.size(); j++) {
                        // Ascending by getNum, so rules with nums 5, 1, 3 reach the view as 1, 3,
                        // 5.
                        voteList.get(j).getRules().sort(Comparator.comparingInt(BonusRule::getNum));
                    }
                }
                postShowLoading().showMatchList(data);
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                postShowLoading().showMatchList(null);
            }

            @Override
            public void onServerError(int code, String msg) {
                postShowLoading().showMatchList(null);
            }

            @Override
            public void onFinished() {
                postShowLoading().hideLoading();
            }
        });
    }

    /**
     * The optional callback mirrors every outcome so the caller can react, but the view itself is
     * told only on success, through onActivityJoined.
     */
    public void joinActivity(int activityId, BaseObserver<JsonElement> callback) {
        if (SessionStore.isNotLoggedIn()) {
            ToastUtils.showResourceToast(R.string.please_login);
            // onFinished is still sent when the user is not logged in, so a caller waiting for the
            // request to end can reset its own state.
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }

        // A second call while a join is in flight is dropped silently, and its callback gets no
        // calls at all.
        if (joining) {
            return;
        }
        joining = true;
        Map<String, Object> json = new HashMap<>();
        json.put("activity_id", activityId);
        subscribeWith2(getApi().awardActivityVote(RequestUtils.toJsonBody(json)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                postShowLoading().onActivityJoined(activityId);
                if (callback != null) {
                    callback.onSuccess(data, msg);
                }
            }

            @Override
            public void onFinished() {
                if (callback != null) {
                    callback.onFinished();
                }
                // Cleared after the caller's callback runs, so a new join can start only once the
                // previous one has fully finished.
                joining = false;
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                if (callback != null) {
                    callback.onException(error);
                }
                ToastUtils.showShortToast(error.second);
            }

            @Override
            public void onServerError(int code, String msg) {
                if (callback != null) {
                    callback.onServerError(code, msg);
                }
                ToastUtils.showShortToast(msg);
            }
        });
    }

    /**
     * Reports whether the user has bound a Xing account, asking the server only when no non-empty
     * account is cached; a logged-out user gets onLoginRequired instead.
     */
    public void loadXcAccount() {
        if (SessionStore.isNotLoggedIn()) {
            postShowLoading().onLoginRequired();
            return;
        }
        if (!TextUtils.isEmpty(xcAccount)) {
            postShowLoading().setXcAccountBound(true);
            return;
        }
        postShowLoading().showLoadingDelayed(500);
        subscribeWith2(getApi().userXingIndex(SessionStore.getChannelCode()), new BaseObserver<XingAccount>() {
            @Override
            public void onSuccess(XingAccount data, String msg) {
                // Cached even when empty, but only a non-empty value lets later calls skip the
                // lookup.
                xcAccount = data.getXingAccount();
                postShowLoading().setXcAccountBound(!TextUtils.isEmpty(data.getXingAccount()));
            }

            @Override
            public void onFinished() {
                postShowLoading().cancelLoading();
            }
        });
    }

    /**
     * Shows the location only for users with a bound Xing account. Without a cached one it looks
     * the account up first, and if the server returns none it reports the account as unbound
     * instead of showing the location.
     */
    public void sendLocation(int activityId, double latitude, double longitude, double accuracy) {
        if (SessionStore.isNotLoggedIn()) {
            postShowLoading().onLoginRequired();
            return;
        }
        if (!TextUtils.isEmpty(xcAccount)) {
            postShowLoading().showLocation(activityId, latitude, longitude, accuracy);
            return;
        }
        postShowLoading().showLoadingDelayed(500);
        subscribeWith2(getApi().userXingIndex(SessionStore.getChannelCode()), new BaseObserver<XingAccount>() {
            @Override
            public void onSuccess(XingAccount data, String msg) {
                // Unlike loadXcAccount, an empty result is not cached here.
                if (!TextUtils.isEmpty(data.getXingAccount())) {
                    xcAccount = data.getXingAccount();
                    postShowLoading().showLocation(activityId, latitude, longitude, accuracy);
                } else {
                    postShowLoading().setXcAccountBound(false);
                }
            }

            @Override
            public void onFinished() {
                postShowLoading().cancelLoading();
            }
        });
    }

    /**
     * Logged-out users get no request and no feedback; errors only raise a toast, and the loading
     * indicator is cancelled in onFinished either way.
     */
    public void loadAssistantInfo() {
        if (SessionStore.isNotLoggedIn()) {
            return;
        }

        postShowLoading().showLoadingDelayed(500);
        subscribeWith2(getApi().userXingHelp(SessionStore.getChannelCode()), new BaseObserver<VoterInfo>() {
            @Override
            public void onFinished() {
                postShowLoading().cancelLoading();
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(VoterInfo data, String msg) {
                postShowLoading().showAssistantInfo(data);
            }
        });
    }

    /**
     * Only the option id goes into the request body; activityId, roundId and voteNum are carried
     * along for the success callback.
     */
    public void submitVote(int activityId, int roundId, int optionId, int voteNum) {
        if (submittingVote) {
            return;
        }
        submittingVote = true;
        Map<String, Object> param = new HashMap<>();
        param.put("option_id", optionId);
        subscribeWith2(getApi().voteActivity(RequestUtils.toJsonBody(param)), new BaseObserver<JsonElement>() {
            @Override
            public void onFinished() {
                submittingVote = false;
                postShowLoading().hideLoading();
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(JsonElement data, String msg) {
                // The view receives the incremented count, so a voteNum of 3 is reported as 4.
                postShowLoading().onVoteSubmitted(activityId, roundId, optionId, voteNum + 1);
            }
        });
    }
}
