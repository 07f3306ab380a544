/*
 * Loads pages of blocked users for a room and sends unblock requests, passing results back to the
 * BlockedUserView. Both list requests build the same query from the view's vid, room id and search
 * text, with 20 users per page. requestPage replaces the list through setData, while onLoadMore
 * adds to it through appendData. The loading flag allows only one requestPage call at a time.
 */
package live.blocked;

import android.util.Pair;

import app.core.SessionStore;
import app.mvp.BaseGenericListPresenter;
import app.usermanage.BlockedUser;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BlockedUserPresenter extends BaseGenericListPresenter<BlockedUser, BlockedUserView> {

    /**
     * Set by requestPage and cleared in its observer's onFinished; onLoadMore neither checks nor
     * sets it.
     */
    private boolean loading;

    public void blockUser(int room_id, String vid, String uid, String reason) {
        // Does nothing when the session permission level is below 1.
        if (SessionStore.getPermissionLevel() < 1) return;

        JsonObject body = new JsonObject();
        body.addProperty("room_id", room_id);
        body.addProperty("vid", vid);
        body.addProperty("reason", reason);
        body.addProperty("type", "0");
        body.addProperty("room_manager_nickname", SessionStore.getDisplayName());
        body.addProperty("manager_type", SessionStore.getPermissionLevel());
        body.addProperty("uid", uid);

        // Sends room, vid, uid, reason and the manager's display name and level. On success the
        // view marks that user operated and the server message is shown; on an error the message
        // is only toasted.
        subscribeWith2(getApi().chatRoomManagerBlock(RequestUtils.toGsonBody(body)),
                new BaseObserver<JsonElement>() {
                    @Override
                    public void onException(Pair<Integer, String> error) {
                        super.onException(error);
                        ToastUtils.showShortToast(error.second);
                    }

                    @Override
                    public void onServerError(int errCode, String errMsg) {
                        super.onServerError(errCode, errMsg);
                        ToastUtils.showShortToast(errMsg);
                    }

                    @Override
                    public void onSuccess(JsonElement result, String msg) {
                        getView().markOperated(uid);
                        ToastUtils.showShortToast(msg);
                    }

                });
    }

    public BlockedUserPresenter(BlockedUserView view) {
        super(view);
    }

    @Override
    public void onLoadMore(int page, Object id) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("vid", getView().getVid());
        map.put("page_size", 20);
        map.put("room_id", getView().getRoomId());
        map.put("username", getView().getSearchContent());

        // Transport exceptions append null and server errors append an empty list, keeping the two
        // outcomes distinct for the view. Successes append the page's data under the same id.
        subscribeWith2(getApi().getChatRoomUserBlock(map),
                new BaseObserver<Page<BlockedUser>>() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(Page<BlockedUser> page2, String msg) {
                        getView().appendData(page2.data, id);
                    }

                    @Override
                    public void onException(Pair<Integer, String> error) {
                        super.onException(error);
                        getView().appendData(null, id);
                    }

                    @Override
                    public void onServerError(int errCode, String errMsg) {
                        super.onServerError(errCode, errMsg);
                        getView().appendData(new ArrayList<>(), id);
                    }
                });
    }

    @Override
    public void requestPage(int page, Object id) {
        // A second call while one is in flight is dropped, not queued. The flag is cleared only in
        // onFinished, so later refreshes depend on that callback running.
        if (loading) return;

        loading = true;

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("vid", getView().getVid());
        map.put("room_id", getView().getRoomId());
        map.put("page_size", 20);
        map.put("username", getView().getSearchContent());

        subscribeWith2(getApi().getChatRoomUserBlock(map),
                new BaseObserver<Page<BlockedUser>>() {

                    // Errors still call setData, with null for exceptions and an empty list for
                    // server errors, so the view hears back on failure too.
                    @Override
                    public void onException(Pair<Integer, String> error) {
                        super.onException(error);
                        getView().setData(null, id);
                    }

                    @Override
                    public void onServerError(int errCode, String errMsg) {
                        super.onServerError(errCode, errMsg);
                        getView().setData(new ArrayList<>(), id);
                    }

                    @Override
                    public void onFinished() {
                        // Clearing the flag here, rather than in onSuccess or the error handlers,
                        // resets it on any outcome that reaches onFinished.
                        loading = false;
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(Page<BlockedUser> page2, String msg) {
                        getView().setData(page2.data, id);
                    }
                });
    }
}
