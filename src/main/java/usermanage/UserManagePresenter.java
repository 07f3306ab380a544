/*
 * Loads pages of chat-room users and sends block and mute requests. Both page methods build the
 * same query from the view: search text as username, room id, vid, page size 20 and the page
 * number. requestPage replaces the list through setData and uses the loading flag to drop calls
 * while one is pending. onLoadMore appends through appendData without that guard. Block and mute
 * post a JSON body with the manager's nickname and permission level; on success they toast the
 * server message and have the view mark the user.
 */
package usermanage;

import android.util.Pair;

import app.core.SessionStore;
import app.mvp.BaseGenericListPresenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserManagePresenter extends BaseGenericListPresenter<UserManageItem, UserManageView> {
    /**
     * Set when requestPage starts a request and cleared in its onFinished; onLoadMore never reads
     * or sets it.
     */
    private boolean loading;
    
    public UserManagePresenter(UserManageView view) {
        super(view);
    }
    
    @Override
    public void onLoadMore(int pageNumber, Object extra) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", getView().getSearchContent());
        params.put("room_id", getView().getRoomId());
        params.put("page_size", 20);
        params.put("vid", getView().getVid());
        params.put("page", pageNumber);
        subscribeWith2(getApi().getChatRoomUser(params), new BaseObserver<Page<UserManageItem>>() {
            @Override
            public void onException(Pair<Integer, String> error) {
                // An exception passes null data while a server error passes an empty list, so the
                // view receives different values for the two failures.
                super.onException(error);
                getView().appendData(null, pageNumber);
            }
            
            @Override
            public void onServerError(int code, String message) {
                super.onServerError(code, message);
                getView().appendData(new ArrayList<>(), pageNumber);
            }
            
            @Override
            public void onFinished() {
                super.onFinished();
            }
            
            @Override
            public void onSuccess(Page<UserManageItem> response, String msg) {
                getView().appendData(response.data, pageNumber);
            }
        });
    }
    
    @Override
    public void requestPage(int pageNumber, Object extra) {
        // A second call while the first request is pending is dropped entirely, including its page
        // number, for example a pull-to-refresh during the refresh started on resume.
        if (loading) {
            return;
        }
        loading = true;
        
        Map<String, Object> params = new HashMap<>();
        params.put("username", getView().getSearchContent());
        params.put("room_id", getView().getRoomId());
        params.put("page_size", 20);
        params.put("vid", getView().getVid());
        params.put("page", pageNumber);
        subscribeWith2(getApi().getChatRoomUser(params), new BaseObserver<Page<UserManageItem>>() {
            @Override
            public void onException(Pair<Integer, String> error) {
                super.onException(error);
                getView().setData(null, pageNumber);
            }
            
            @Override
            public void onServerError(int code, String message) {
                super.onServerError(code, message);
                getView().setData(new ArrayList<>(), pageNumber);
            }
            
            @Override
            public void onFinished() {
                // The flag is cleared when the request finishes, whether it succeeded or failed,
                // so the next requestPage can run.
                loading = false;
                super.onFinished();
            }
            
            @Override
            public void onSuccess(Page<UserManageItem> response, String msg) {
                getView().setData(response.data, pageNumber);
            }
        });
    }
    
    public void blockUser(int type, int roomId, String vid, String uid, String reason) {
        // Managers with a permission level below 1 get no request and no toast.
        if (SessionStore.getPermissionLevel() < 1) {
            return;
        }
        
        JsonObject obj = new JsonObject();
        obj.addProperty("room_id", roomId);
        UserInfo userInfo = SessionStore.getUserInfo();
        // The nickname is sent as "" when there is no stored user info.
        obj.addProperty("room_manager_nickname", userInfo == null ? "" : userInfo.getUserNickname());
        obj.addProperty("vid", vid);
        obj.addProperty("reason", reason);
        // 1 asks for a block; the fragment sends 1 because it only offers the action for users not
        // yet blocked.
        obj.addProperty("type", type);
        obj.addProperty("manager_type", SessionStore.getPermissionLevel());
        obj.addProperty("uid", uid);
        
        subscribeWith2(getApi().chatRoomManagerBlock(RequestUtils.toGsonBody(obj)), new BaseObserver<JsonElement>() {
            @Override
            public void onException(Pair<Integer, String> error) {
                super.onException(error);
                ToastUtils.showShortToast(error.second);
            }
            
            @Override
            public void onServerError(int code, String message) {
                super.onServerError(code, message);
                ToastUtils.showShortToast(message);
            }
            
            @Override
            public void onSuccess(JsonElement response, String msg) {
                ToastUtils.showShortToast(msg);
                // Only after success does the view set the item's toast flag; a failure leaves the
                // action enabled for another try.
                getView().markBlocked(uid);
            }
        });
    }
    
    public void muteUser(int type, int roomId, String vid, String uid, String reason) {
        if (SessionStore.getPermissionLevel() < 1) {
            return;
        }
        
        JsonObject obj = new JsonObject();
        obj.addProperty("room_id", roomId);
        UserInfo userInfo = SessionStore.getUserInfo();
        obj.addProperty("room_manager_nickname", userInfo == null ? "" : userInfo.getUserNickname());
        obj.addProperty("vid", vid);
        // 1 asks for a mute, mirroring blockUser's type field.
        obj.addProperty("type", type);
        obj.addProperty("reason", reason);
        obj.addProperty("manager_type", SessionStore.getPermissionLevel());
        obj.addProperty("uid", uid);
        subscribeWith2(getApi().chatRoomManagerMute(RequestUtils.toGsonBody(obj)), new BaseObserver<JsonElement>() {
            @Override
            public void onException(Pair<Integer, String> error) {
                super.onException(error);
                ToastUtils.showShortToast(error.second);
            }
            
            @Override
            public void onServerError(int code, String message) {
                super.onServerError(code, message);
                ToastUtils.showShortToast(message);
            }
            
            @Override
            public void onSuccess(JsonElement response, String msg) {
                ToastUtils.showShortToast(msg);
                // Marks the user so the mute action is disabled on the next tap.
                getView().markMuted(uid);
            }
        });
    }
}
