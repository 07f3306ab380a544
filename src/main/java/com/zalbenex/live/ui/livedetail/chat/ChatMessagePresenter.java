/*
 * Presenter for the live chat list. It calls the chat API through addSubscription, keeps the
 * fetched rooms in one shared list, and pushes results to the view returned by postShowLoading().
 * Three boolean flags each let only one request of a kind run at a time: the list load, the vid
 * request in loadVideoInfo and the pin toggle. Each flag is set before its request and cleared in
 * onFinished. After a list load, onFinished sorts and posts the list and then signals onReady. Pin
 * changes are written into the given room object and broadcast on the default EventBus.
 */
package com.zalbenex.live.ui.livedetail.chat;

import android.util.Pair;

import app.base.ValueHolder;
import org.greenrobot.eventbus.EventBus;
import app.core.SessionStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.MessageListHelper;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ToastUtils;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import live.detail.LiveChatView;

public class ChatMessagePresenter extends ValueHolder<LiveChatView> {
    private boolean loadingMessages;
    /**
     * getMessages returns this same list, not a copy, so clearing or sorting here changes what
     * callers hold.
     */
    private final List<ChatRoom2> messages = new ArrayList<>();
    private boolean pinInProgress = false;
    private boolean banInProgress = false;

    public ChatMessagePresenter(LiveChatView view) {
        super(view);
    }

    // Pinned items first, then most recently updated
    private static int compareMessages(ChatRoom2 m1, ChatRoom2 m2) {
        // With m1 at pinTime 0 and m2 at 100, val is 100, so m2 sorts first.
        int val = m2.getPinTime() - m1.getPinTime();
        if (val != 0) {
            return val;
        }
        // Math.toIntExact throws ArithmeticException if the long difference does not fit in an
        // int.
        return Math.toIntExact(m2.getUpdateTime() - m1.getUpdateTime());
    }

    public void searchByNickName(String value) {
        JsonObject params = new JsonObject();
        params.addProperty("nickName", value);
        addSubscription(getApi().searchAssistant(RequestUtils.toGsonBody(params)), new BaseObserver<ChatMessage>() {
            @Override
            public void onSuccess(ChatMessage result, String msg) {
                // The single result is converted to a room entry and passed to the view, while
                // either failure path passes null instead.
                ChatRoom2 chatRoom = result.toRoomMessage();
                postShowLoading().addChatMessage(chatRoom);
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                postShowLoading().addChatMessage(null);
            }

            @Override
            public void onServerError(int errorCode, String msg) {
                postShowLoading().addChatMessage(null);
            }
        });
    }

    public void sortMessages() {
        // Sorting is skipped for an empty list, but the view still receives it.
        if (!messages.isEmpty()) {
            messages.sort((x, y) -> compareMessages(x, y));
        }
        postShowLoading().addChatMessages(messages);
    }

    public void scheduleRefresh() {
        // Fires once after 2000 ms and delivers the tick on the main thread. The disposable joins
        // the presenter's set, so it is disposed together with the others.
        getDisposables().add(Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onRefreshTick(v))
        );
    }

    private void onRefreshTick(Long val) throws Exception {
        postShowLoading().onStart();
    }

    public void loadMessages(String type) {
        if (loadingMessages) {
            return;
        }
        loadingMessages = true;
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        addSubscription(getApi().getChatRoomList(RequestUtils.toGsonBody(params)),new BaseObserver<List<ChatRoom2>>() {

            @Override
            public void onFinished() {
                // Clearing the flag first lets a new load start. Sorting here rather than in
                // onSuccess also posts the list after a failure has emptied it.
                loadingMessages = false;
                sortMessages();
                postShowLoading().onReady();
            }

            @Override
            public void onSuccess(List<ChatRoom2> list, String msg) {
                // Old rows are dropped before the new response is added, so the list never mixes
                // two responses.
                messages.clear();
                if (list  != null){
                    messages.addAll(list);
                    MessageListHelper.refresh(messages);
                }else{
                    postShowLoading().addChatMessages(messages);
                }

            }

            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
                messages.clear();
            }

            @Override
            public void onServerError(int errorCode, String msg) {
                ToastUtils.showShortToast(msg);
                // After a failure the list is emptied, so getMessages returns no rows from an
                // earlier load.
                messages.clear();
            }
        });

    }

    public List<ChatRoom2> getMessages() {
        return messages;
    }

    public void loadVideoInfo(String vid) {
        if (banInProgress) {
            return;
        }
        banInProgress = true;
        // The loading indicator is asked for with a 500 ms delay and cancelled in onFinished.
        postShowLoading().showLoadingDelayed(500);
        JsonObject params = new JsonObject();
        params.addProperty("vid", vid);
        addSubscription(getApi().hideChatRoom(RequestUtils.toGsonBody(params)),new BaseObserver<JsonElement>() {

            @Override
            public void onFinished() {
                postShowLoading().cancelLoading();
                banInProgress = false;
            }

            @Override
            public void onSuccess(JsonElement m, String msg) {
                ToastUtils.showShortToast(msg);
                // The server's message is shown as a toast, and the same vid is handed back to the
                // view.
                postShowLoading().showMessage(vid);
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
            }

            @Override
            public void onServerError(int errorCode, String msg) {
                ToastUtils.showShortToast(msg);
            }
        });


    }

    public void setPinStatus(final ChatRoom2 room) {
        // Signed-out users are ignored before the in-flight flag is touched.
        if (SessionStore.isNotLoggedIn()) {
            return;
        }
        if (pinInProgress) {
            return;
        }
        pinInProgress = true;
        JsonObject params = new JsonObject();
        // Asks for the opposite state: a room with any nonzero pinned value sends status 0, and a
        // room with pinned 0 sends 1.
        params.addProperty("status", (room.getPinned() != 0) ? 0 : 1);
        params.addProperty("vid", room.getVid());

        params.addProperty("userId", SessionStore.getUid());
        addSubscription(getApi().pinChatMessage(RequestUtils.toGsonBody(params)),new BaseObserver<PinInfo>() {

            @Override
            public void onFinished() {
                pinInProgress = false;
            }
            @Override
            public void onSuccess(PinInfo
                                          result, String msg) {
                // The reply is applied only when its vid matches the requested room. The room
                // object itself is updated in place and then posted on the default EventBus.
                if (result.getVid().equals(room.getVid())) {
                    room.setPinned(result.getPinned());
                    room.setPinTime(result.getPinTime());
                    EventBus.getDefault().post(room);
                }
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
            }

            @Override
            public void onServerError(int errorCode, String msg) {
                ToastUtils.showShortToast(msg);
            }
        });

    }
}
