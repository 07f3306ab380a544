package com.zalbenex.live.ui.livedetail.chat;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.message.ChatMessage;
import com.zalbenex.live.message.LiveChatMessage;
import com.zalbenex.live.model.AdsBean;
import com.zalbenex.live.model.BaseResp;
import com.zalbenex.live.model.SystemMessageRecord;
import com.zalbenex.live.model.inroom.InRoomData;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.retrofit.Helper;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.base.ValueHolder;
import app.core.SessionStore;
import app.vote.model.ActivityDetail;
import app.vote.model.BonusRule;
import app.vote.model.VoteOption;
import app.vote.model.VoteRound;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The chat of one room (see ChatFragment): history by pages of PAGE_SIZE (newest first, the id of
 * the oldest line loaded as the cursor), lines sent by the user (shown at once, marked sent or
 * failed by the answer; the server's copy, with the same seed, replaces them), lines pushed by
 * the IM connection, the unread count of lines that came in while the reader was scrolled up, and
 * the room's pin, ads and welcome records. Room types: 0 public, 1 private anchor room, 2
 * assistant, -2 anchor preview, 3 group.
 */
public class ChatPresenter extends ValueHolder<LiveChatView> {

    static final int PAGE_SIZE = 20;
    private static final int WELCOME_RECORDS = 20;

    /** Scroll-button state and unread count, for the button at the bottom of the list. */
    public final Observable<ChatScrollState> liveEvents;
    private final BehaviorSubject<ChatScrollState> scrollStates = BehaviorSubject.createDefault(new ChatScrollState());
    private int unreadCount;
    private boolean ready;
    private final List<Runnable> whenReady = new ArrayList<>();
    private VoteRound voteRound;
    /** The room type of the last line sent, for a resend. */
    private int roomType;

    public ChatPresenter(LiveChatView view) {
        super(view);
        liveEvents = scrollStates;
    }

    /** Loads the first page of the room's history (and the welcome records of a public room). */
    public void enterRoom(int roomType) {
        loadHistory(roomType, "0", true);
    }

    public void loadMoreMessages(String lastKey, int roomType) {
        loadHistory(roomType, lastKey, false);
    }

    private void loadHistory(int roomType, String lastId, boolean refresh) {
        addSubscription(getApi().getChatHistory(roomType, getView().getUserId(), lastId, PAGE_SIZE, SessionStore.getChannelCode()),
                new BaseObserver<List<LiveChatMessage>>() {
                    @Override
                    public void onSuccess(List<LiveChatMessage> list, String msg) {
                        postShowLoading().showHistory(refresh, list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    public void onServerError(int errorCode, String errorMsg) {
                        postShowLoading().onLoadFailed(!refresh, errorMsg);
                    }

                    @Override
                    public void onException(Pair<Integer, String> error) {
                        postShowLoading().onLoadFailed(!refresh, error.second);
                    }

                    @Override
                    public void onFinished() {
                        if (refresh) {
                            becomeReady();
                        }
                    }
                });
    }

    /**
     * Puts lines into the list: from the end (new lines at the bottom, each a line already shown,
     * such as one the user sent, updated in place) or, from history, below or instead of the list.
     * A page below leaves out the lines already listed: after an empty first page its key is still
     * "0", so the next page is the newest lines again, those sent and pushed since.
     */
    public void refreshMessageList(boolean fromEnd, boolean atBottom, List<LiveChatMessage> list) {
        List<ChatMessage> rows = new ArrayList<>();
        for (LiveChatMessage message : list) {
            ChatMessage row = new ChatMessage(message, getView().getMessageCount());
            if (fromEnd && getView().getMessages().contains(row)) {
                getView().addMessage(row);
            } else if (atBottom || !getView().getMessages().contains(row)) {
                rows.add(row);
            }
        }
        if (fromEnd) {
            if (!rows.isEmpty()) {
                getView().appendMessages(rows);
            }
        } else {
            getView().showMessageList(false, atBottom, rows);
        }
    }

    /** The lines the IM connection brought in one batch, newest first. */
    public void addLiveMessages(List<LiveChatMessage> messages) {
        postShowLoading().showNewMessages(messages);
    }

    public void sendText(int roomType, String text) {
        send(roomType, newLine(text));
    }

    /** A GIF emoji: its address is sent as the line's text. */
    public void sendMessage(int roomType, String text) {
        send(roomType, newLine(text));
    }

    public void resendMessage(LiveChatMessage message) {
        send(roomType, message);
    }

    private LiveChatMessage newLine(String text) {
        LiveChatMessage message = new LiveChatMessage();
        message.setSeed(UUID.randomUUID().toString());
        message.setSender(SessionStore.getUid());
        message.setSenderNickname(SessionStore.getDisplayName());
        message.setVid(getView().getUserId());
        message.setText(text);
        message.setAction("chat");
        message.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        return message;
    }

    private void send(int roomType, LiveChatMessage message) {
        this.roomType = roomType;
        ChatMessage row = new ChatMessage(message, getView().getMessageCount());
        row.setStatus(ChatMessage.STATUS_SENDING);
        getView().addMessage(row);
        JsonObject body = new JsonObject();
        body.addProperty("vid", message.getVid());
        body.addProperty("room_type", roomType);
        body.addProperty("text", message.getText());
        body.addProperty("seed", message.getSeed());
        RequestBody request = RequestUtils.toGsonBody(body);
        Observable<BaseResp<JsonElement>> call = roomType == 2 ? getApi().sendToAssistant(request)
                : roomType == -2 ? getApi().sendToAnchor(request)
                : getApi().sendChatMessage(request);
        addSubscription(call, new SendObserver(row));
    }

    /** A picture, sent as a multipart upload signed like the other uploads. */
    public void sendImageFile(int roomType, File file) {
        this.roomType = roomType;
        LiveChatMessage message = newLine("");
        message.setPic(file.getPath());
        ChatMessage row = new ChatMessage(message, getView().getMessageCount());
        row.setStatus(ChatMessage.STATUS_SENDING);
        getView().addMessage(row);
        String[] path = roomType == 2 ? new String[]{"api", "chat", "sendToAssistant"}
                : roomType == -2 ? new String[]{"api", "chat", "sendToAnchor"}
                : new String[]{"api", "chat", "sendMessage"};
        Map<String, Object> params = new HashMap<>();
        params.put("vid", message.getVid());
        params.put("room_type", String.valueOf(roomType));
        params.put("seed", message.getSeed());
        String timestamp = String.valueOf(ApiClient.getCurrentServerTime());
        String sign = RequestUtils.buildSignature(params, Helper.buildSecretKey(timestamp, Arrays.asList(path)));
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            parts.put(entry.getKey(), RequestBody.create(String.valueOf(entry.getValue()), MediaType.get("text/plain")));
        }
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, MediaType.get("image/*")));
        Observable<BaseResp<JsonElement>> call = roomType == 2 ? getApi().sendToAssistantWithFile(timestamp, sign, filePart, parts)
                : roomType == -2 ? getApi().sendToAnchorWithFile(timestamp, sign, filePart, parts)
                : getApi().sendMessageWithFile(timestamp, sign, filePart, parts);
        addSubscription(call, new SendObserver(row));
    }

    /** Marks the line sent (with the id and time the server gave it) or failed. */
    private class SendObserver extends BaseObserver<JsonElement> {
        private final ChatMessage row;

        SendObserver(ChatMessage row) {
            this.row = row;
        }

        @Override
        public void onSuccess(JsonElement data, String msg) {
            if (data != null && data.isJsonObject()) {
                JsonObject answer = data.getAsJsonObject();
                if (answer.has("msg_id")) {
                    row.getLiveMessage().setMsgId(answer.get("msg_id").getAsString());
                }
                if (answer.has("time")) {
                    row.getLiveMessage().setTime(answer.get("time").getAsString());
                }
            }
            row.setStatus(ChatMessage.STATUS_SENT);
            postShowLoading().addMessage(row);
        }

        @Override
        public void onServerError(int errorCode, String errorMsg) {
            failed(errorMsg);
        }

        @Override
        public void onException(Pair<Integer, String> error) {
            failed(error.second);
        }

        private void failed(String message) {
            row.setStatus(ChatMessage.STATUS_FAILED);
            postShowLoading().addMessage(row);
            ToastUtils.showShortToast(message);
        }
    }

    /** A room manager removes a line from the room for everyone. */
    public void deleteMessage(int liveRoomId, String vid, String sender, String msgId, String seed, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("live_room_id", liveRoomId);
        body.addProperty("vid", vid);
        body.addProperty("sender", sender);
        body.addProperty("msg_id", msgId);
        body.addProperty("seed", seed);
        body.addProperty("text", text);
        addSubscription(getApi().chatRoomManagerChatDeleted(RequestUtils.toGsonBody(body)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
            }

            @Override
            public void onServerError(int errorCode, String errorMsg) {
                ToastUtils.showShortToast(errorMsg);
            }
        });
    }

    public void markRead(String msgId) {
        addSubscription(getApi().markChatRead(getView().getUserId(), msgId, SessionStore.getChannelCode()), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
            }
        });
    }

    /** Lines came in below what the reader sees. */
    public void notifyNewMessages(int count) {
        unreadCount += count;
        scrollStates.onNext(new ChatScrollState(true, false, unreadCount));
    }

    /** The first unread row's position: rows below it have been seen. */
    public int getLoadOffset() {
        return unreadCount;
    }

    /**
     * The reader scrolled: at the bottom everything is read; else the rows from startIndex down
     * have been seen, and the scroll buttons show once past the threshold.
     */
    public void loadMessages(boolean pastThreshold, boolean atBottom, int startIndex) {
        unreadCount = atBottom ? 0 : Math.max(0, Math.min(unreadCount, startIndex));
        scrollStates.onNext(new ChatScrollState(pastThreshold || unreadCount > 0, atBottom, unreadCount));
    }

    /** The room's pin (heartbeat of a public room, and on entering). */
    public void loadRoomInfo() {
        JsonObject body = new JsonObject();
        body.addProperty("vid", getView().getUserId());
        addSubscription(getApi().pinChatRoom(RequestUtils.toGsonBody(body)), new BaseObserver<InRoomData>() {
            @Override
            public void onSuccess(InRoomData data, String msg) {
                postShowLoading().showRoomData(data);
            }
        });
    }

    /** The heartbeat tells the server the user is still in the room, with how many lines and which level. */
    public void reportPresence(int count, int level) {
        JsonObject body = new JsonObject();
        body.addProperty("vid", getView().getUserId());
        body.addProperty("count", count);
        body.addProperty("level", level);
        addSubscription(getApi().recordUsageTime(RequestUtils.toGsonBody(body)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
            }
        });
    }

    /** The first visit of a public room: its ads, its pin and who came in lately. */
    public void onFirstEnter() {
        addSubscription(getApi().getAdList(SessionStore.getChannelCode()), new BaseObserver<List<AdsBean>>() {
            @Override
            public void onSuccess(List<AdsBean> ads, String msg) {
                postShowLoading().showAds(ads);
            }
        });
        loadRoomInfo();
        addSubscription(getApi().getLiveInRoomLog(getView().getUserId(), WELCOME_RECORDS, SessionStore.getChannelCode()),
                new BaseObserver<List<SystemMessageRecord>>() {
                    @Override
                    public void onSuccess(List<SystemMessageRecord> records, String msg) {
                        postShowLoading().showSystemRecords(records);
                    }
                });
    }

    /** The chat shows the first ad that has a picture. */
    public void loadAds(List<AdsBean> ads) {
        if (ads == null) {
            return;
        }
        for (AdsBean ad : ads) {
            if (ad != null && !TextUtils.isEmpty(ad.getImgAddress())) {
                getView().showAd(ad);
                return;
            }
        }
    }

    public VoteRound getVoteInfo() {
        return voteRound;
    }

    /**
     * The room's vote round: the first open one (status 2) of the activities of the anchor or the
     * match, as the room's activity tab lists them; null when there is none. Its rules are put in
     * ascending order of votes, as the vote progress reads them.
     */
    public void loadVoteRound(int anchorId, int matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("anchor_id", anchorId);
        params.put("match_id", matchId);
        addSubscription(getApi().getActivityGamesList(RequestUtils.withChannelCode(params)), new BaseObserver<List<ActivityDetail>>() {
            @Override
            public void onSuccess(List<ActivityDetail> activities, String msg) {
                voteRound = null;
                for (ActivityDetail activity : activities) {
                    for (VoteRound round : activity.getVoteList()) {
                        if (voteRound == null && round.getStatusCode() == 2) {
                            voteRound = round;
                            round.getRules().sort(Comparator.comparingInt(BonusRule::getNum));
                        }
                    }
                }
                postShowLoading().showGift(voteRound);
            }
        });
    }

    /** The user's vote for an option of the room's vote round. */
    public void submitVote(VoteOption option) {
        if (voteRound == null) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("activity_id", voteRound.getActivityId());
        body.addProperty("vote_id", voteRound.getRoundId());
        body.addProperty("option_id", option.getOptionId());
        addSubscription(getApi().voteActivity(RequestUtils.toGsonBody(body)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onServerError(int errorCode, String errorMsg) {
                ToastUtils.showShortToast(errorMsg);
            }
        });
    }

    /** Runs the task once the first page of history has been answered. */
    public void runWhenReady(Runnable task) {
        if (ready) {
            task.run();
        } else {
            whenReady.add(task);
        }
    }

    private void becomeReady() {
        ready = true;
        for (Runnable task : new ArrayList<>(whenReady)) {
            task.run();
        }
        whenReady.clear();
    }
}
