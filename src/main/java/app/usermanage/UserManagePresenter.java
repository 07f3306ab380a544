/*
 * Presenter for the user-management list. It loads pages of blocked users filtered by the view's
 * room, vid and search text, and it submits a manager action for one user. Page loads and
 * load-more requests send the same parameters but differ in outcome: the first replaces the view's
 * data, and the second appends to it. After a successful action, the presenter asks the view to
 * flag that user as muted and shows the server's message.
 */
package app.usermanage;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.SessionStore;
import app.mvp.BaseGenericListPresenter;

public class UserManagePresenter extends BaseGenericListPresenter<BlockedUser, UserManageView> {
    /**
     * Set while a load-more request is in flight and cleared in its onFinished. It is used only by
     * onLoadMore.
     */
    private boolean isLoading;

    public UserManagePresenter(UserManageView view) {
        super(view);
    }

    @Override
    public void requestPage(int pageNum, Object id) {

        // Pages hold 20 items. The username filter is the view's stored search text, which is ""
        // when no search is stored.
        Map<String, Object> param = new HashMap<>();
        param.put("page", pageNum);
        param.put("room_id", getView().getRoomId());
        param.put("vid", getView().getVid());
        param.put("page_size",20);
        param.put("username", getView().getSearchContent());
        subscribeWith2(getApi().getChatRoomUserMute(param), new BaseObserver<Page<BlockedUser>>() {
            @Override
            public void onFinished() {
                super.onFinished();
            }
            @Override
            public void onSuccess(Page<BlockedUser> data, String msg) {
                // Success passes the requested page number, while both failure paths pass the
                // caller's id. An exception gives null data, and a server error gives an empty
                // list.
                getView().setData(data.data,pageNum);
            }
            @Override
            public void onException(Pair<Integer, String> errorPair) {
                super.onException(errorPair);
                getView().setData(null,id);
            }
            @Override
            public void onServerError(int code, String msg) {
                super.onServerError(code, msg);
                getView().setData(new ArrayList<>(), id);
            }
        });
    }

    @Override
    public void onLoadMore(int pageNum, Object id) {
        // Ignores load-more calls while one is pending, so a scroll that fires repeatedly sends
        // one request at a time.
        if (isLoading) {
            return;
        }
        isLoading = true;
        Map<String, Object> param = new HashMap<>();
        param.put("page", pageNum);
        param.put("room_id", getView().getRoomId());
        param.put("vid", getView().getVid());
        param.put("page_size",20);
        param.put("username", getView().getSearchContent());
        subscribeWith2(getApi().getChatRoomUserMute(param), new BaseObserver<Page<BlockedUser>>() {
            @Override
            public void onFinished() {
                // Clears the flag before the base handling, so the next load-more is allowed
                // whatever the outcome.
                isLoading = false;
                super.onFinished();
            }
            @Override
            public void onSuccess(Page<BlockedUser> data, String msg) {
                getView().appendData(data.data,pageNum);
            }
            @Override
            public void onException(Pair<Integer, String> errorPair) {
                super.onException(errorPair);
                getView().appendData(null,id);
            }
            @Override
            public void onServerError(int code, String msg) {
                super.onServerError(code, msg);
                getView().appendData(new ArrayList<>(),id);
            }
        });
    }


    public void submitManagerAction(int roomId, String vid, String uid, String reason) {
        // Users with a permission level below 1 return without a request or feedback.
        if (SessionStore.getPermissionLevel() < 1) {
            // current user has no permission to submit action
            return;
        }

        // The JSON body carries the room, vid, a fixed type of "0", the reason, the manager's
        // display name and permission level, and the target uid.
        JsonObject param = new JsonObject();
        param.addProperty("room_id", roomId);
        param.addProperty("vid", vid);
        param.addProperty("type", "0");
        param.addProperty("reason", reason);
        param.addProperty("room_manager_nickname", SessionStore.getDisplayName());
        param.addProperty("manager_type", SessionStore.getPermissionLevel());
        param.addProperty("uid", uid);
        subscribeWith2(getApi().chatRoomManagerMute(RequestUtils.toGsonBody(param)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                // Flags the row through the view and then toasts the server's message. The error
                // paths only show a toast and leave the list unchanged.
                getView().markUserMuted(uid);

                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onException(Pair<Integer, String> errorPair) {
                super.onException(errorPair);
                ToastUtils.showShortToast(errorPair.second);
            }

            @Override
            public void onServerError(int code, String msg) {
                super.onServerError(code, msg);
                ToastUtils.showShortToast(msg);
            }
        });
    }
}
