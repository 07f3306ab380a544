/*
 * Callbacks that ActivityPresenter invokes through postShowLoading() to report match lists, join
 * results, Xing account state, location display, assistant info and vote results, on top of the
 * base ActivityCallback.
 */
package app.vote;

import com.google.gson.JsonElement;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.List;

import app.base2.ActivityCallback;
import app.vote.model.ActivityDetail;
import app.vote.model.VoterInfo;

public interface ActivityView extends ActivityCallback {
    void submitRequest(int pageNo, BaseObserver<JsonElement> callback);

    void reloadData();
    void onLoginRequired();

    void onActivityJoined(int activityId);

    /**
     * ActivityPresenter passes true only when a non-empty account is known.
     */
    void setXcAccountBound(boolean requested);

    void showLocation(int activityId, double latitude, double longitude, double accuracy);

    void showAssistantInfo(VoterInfo data);

    void showMatchList(List<ActivityDetail> data);

    void hideLoading();

    /**
     * ActivityPresenter passes the submitted voteNum plus one as i.
     */
    void onVoteSubmitted(int activityId, int id, int optionId, int i);
}
