/*
 * Contract between the live-room chat screen and whatever drives it. The driver pushes messages,
 * history, ads, gifts, user info, room data and status through it, and reads back the room id,
 * user id and current messages. It also inherits the activity, data-source and boolean-result
 * callbacks.
 */
package com.zalbenex.live.ui.livedetail.chat;

import app.base2.ActivityCallback;
import app.live.callback.BooleanResultListener;
import app.live.callback.DataSourceCallback;
import app.vote.model.VoteRound;
import com.zalbenex.live.message.ChatMessage;
import com.zalbenex.live.message.LiveChatMessage;
import com.zalbenex.live.message.UserInfoMessage;
import com.zalbenex.live.model.AdsBean;
import com.zalbenex.live.model.SystemMessageRecord;
import com.zalbenex.live.model.inroom.InRoomData;

import java.util.List;

public interface LiveChatView extends ActivityCallback, DataSourceCallback, BooleanResultListener {

    /**
     * ChatMessage here is the imported com.zalbenex.live.message type, not the Gson record of the
     * same name in this package.
     */
    void addMessage(ChatMessage message);
    void appendMessages(List<ChatMessage> messages);

    void showMessageList(boolean hasNext, boolean clearItems, final List<ChatMessage> messages);

    void showAd(AdsBean adsBean);

    void showHistory(boolean hasNext, List<LiveChatMessage> items);

    void showSystemRecords(List<SystemMessageRecord> items);

    void showNewMessages(List<LiveChatMessage> items);

    void showUserInfo(UserInfoMessage user);

    void showGift(VoteRound voteRound);

    void showTip(String tip);

    void showAds(List<AdsBean> ads);

    void showRoomData(InRoomData roomData);

    void showRoomStatus(boolean leftRoom, int liveType, int newFansCount, int roomType);

    void onLoadFailed(boolean isReload, String message);

    String getRoomId();

    String getUserId();

    int getMessageCount();

    List<ChatMessage> getMessages();
}
