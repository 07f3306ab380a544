/*
 * Opens a room's user management as different managers and checks searching, muting, blocking,
 * lifting and the deleted-messages list against the StandInServer rule. open() logs in, shows the
 * tabs fragment, moves its pager and returns the page fragment. actOnRow and search then drive
 * that page through its views and the dialogs it opens. Results are confirmed by toasts, by
 * adapters polled with Waits.until and by reading the server's lists through ApiClient. In these
 * tests the actions of uid 10001 take effect at once, while those of 10002 await approval.
 */
package com.zalbenex.live.ui.manager;

import static com.zalbenex.live.testing.AccountTesting.awaitToast;
import static com.zalbenex.live.testing.WorkspaceTesting.adapter;
import static com.zalbenex.live.testing.WorkspaceTesting.confirmInput;
import static com.zalbenex.live.testing.WorkspaceTesting.loggedInAs;
import static com.zalbenex.live.testing.WorkspaceTesting.page;
import static com.zalbenex.live.testing.WorkspaceTesting.room20001;
import static com.zalbenex.live.testing.WorkspaceTesting.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.smallnine.live.R;
import com.zalbenex.live.message.ChatMessage;
import com.zalbenex.live.model.LoginUserInfo;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.testing.AccountTesting;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.util.RequestUtils;

import app.usermanage.BlockedUser;
import usermanage.UserManageItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.api.ChatEndpoints;

/** A room's users searched, muted and blocked, the lifts, and the deleted lines, by a manager. */
@RunWith(RobolectricTestRunner.class)
public class UserManageFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Kept in a field so a test can switch the pager again after open().
     */
    private UserManageFragment tabs;

    /** Room-1's user management as manager uid, on the page at position (0 search, 1 block, 2 mute). */
    private Fragment open(String uid, int position) {
        loggedInAs(server.get(), uid);
        tabs = UserManageFragment.newInstance(1, "room-20001");
        // The fragment must be shown before its pager can be found through requireView.
        show(tabs);
        ((ViewPager2) tabs.requireView().findViewById(R.id.viewpager)).setCurrentItem(position, false);
        // Passing false to setCurrentItem turns off the smooth scroll, so the page is switched
        // before page() looks it up.
        return page(tabs, position);
    }

    /** Opens the row's dialog, goes on to the reason with the given button, and confirms a reason. */
    private static void actOnRow(Fragment page, int position, int button, String reason) {
        // The row's dialog must be the latest one shown when the button is looked up; the button
        // id chooses which action leads to the reason input that confirmInput fills.
        clickRow(page, position);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        confirmInput(reason);
    }

    private static RecyclerView list(Fragment page) {
        return page.requireView().findViewById(R.id.recyclerView);
    }

    private static void clickRow(Fragment page, int position) {
        // The row must already be bound, so callers wait for the adapter's data before clicking.
        list(page).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void search(Fragment page, String name) {
        ((EditText) page.requireView().findViewById(R.id.et_user_manage_search)).setText(name);
        page.requireView().findViewById(R.id.btn_user_manage_search).performClick();
    }

    /** A line of the logged-in user to the room, as the room's chat sends it; answers the reply's code. */
    private static int send(String text) {
        // The body carries the room id and the text; blockingFirst waits for the reply, so the
        // line is stored before the management screen opens.
        JsonObject line = new JsonObject();
        line.addProperty("vid", "room-20001");
        line.addProperty("text", text);
        return ApiClient.getApiStores().sendChatMessage(RequestUtils.toGsonBody(line)).blockingFirst().getCode();
    }

    /** A new user who writes in the room is one of its users; a manager finds him by name and mutes him. */
    @Test
    public void aSeniorManagerFindsAndMutesANewUserWhoWroteInTheRoom() {
        LoginUserInfo newUser = AccountTesting.newUser(server.get(), "13900000005");
        // A reply code of 0 means the line was accepted, and only after that does open() log in as
        // 10001.
        assertEquals(0, send("大家好"));
        Fragment search = open("10001", 0);
        // Five users are listed before the search and exactly one after searching by the new
        // user's nickname.
        Waits.until(() -> adapter(search).getData().size() == 5);

        search(search, newUser.getUserNickname());
        Waits.until(() -> adapter(search).getData().size() == 1);
        actOnRow(search, 0, R.id.user_manage_dialog_button_cancel, "刷屏");
        awaitToast("操作成功");

        ((ViewPager2) tabs.requireView().findViewById(R.id.viewpager)).setCurrentItem(2, false);
        Fragment muted = page(tabs, 2);
        Waits.until(() -> adapter(muted).getData().size() == 1);
        assertEquals(String.valueOf(newUser.getId()), ((BlockedUser) adapter(muted).getData().get(0)).getUid());
    }

    @Test
    public void withoutTheBlockPermissionThereIsNoBlockTabAndTheBlockButtonDoesNothing() {
        loggedInAs(server.get(), "10002");
        // Only mute is listed in the stored permission, which is written before the fragment is
        // shown, so the block tab is hidden and the mute tab kept.
        PrefsStore.getInstance().putString("user_manage_permission", "{\"type\":1,\"permission\":[\"mute\"]}");
        UserManageFragment tabs = UserManageFragment.newInstance(1, "room-20001");
        show(tabs);
        assertEquals(View.GONE, tabs.requireView().findViewById(R.id.tab_block).getVisibility());
        assertEquals(View.VISIBLE, tabs.requireView().findViewById(R.id.tab_mute).getVisibility());
        Fragment search = page(tabs, 0);
        Waits.until(() -> adapter(search).getData().size() == 4);

        clickRow(search, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.user_manage_dialog_button_confirm).performClick();
        // The confirm click opens no new dialog and leaves this one showing, which is how doing
        // nothing is checked.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aJuniorManagersBlockWaitsForApprovalAndTheUserShowsAsBlockedMeanwhile() {
        Fragment search = open("10002", 0);
        Waits.until(() -> adapter(search).getData().size() == 4);

        actOnRow(search, 1, R.id.user_manage_dialog_button_confirm, "广告");
        // The toast reports a submitted request instead of a finished operation.
        awaitToast("已提交申请");

        search(search, "Fan Wu");
        // The search is repeated to reload the row; the wait needs both a single result and its
        // block-apply flag.
        Waits.until(() -> adapter(search).getData().size() == 1 && ((UserManageItem) adapter(search).getData().get(0)).isBlockApply());
        View badge = list(search).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.blockState);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The server's block list stays empty, so the request has not blocked the user yet.
        assertEquals(0, ApiClient.getApiStores().getChatRoomUserBlock(room20001()).blockingFirst().getData().data.size());
    }

    @Test
    public void aJuniorManagersLiftOfAMuteShowsAsApplyingUntilApproved() {
        // Marking 20005 as muted in room-20001 before the page opens gives the mute page exactly
        // one row.
        ChatEndpoints.of(server.get()).restrict("muted", "room-20001", "20005", true);
        Fragment muted = open("10002", 2);
        Waits.until(() -> adapter(muted).getData().size() == 1);

        actOnRow(muted, 0, R.id.user_manage_dialog_button_confirm, "已道歉");
        awaitToast("已提交申请");
        TextView operate = list(muted).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.operate);
        // The label is compared with the resource string, not a literal, and is awaited because
        // the row changes after the reply.
        Waits.until(() -> operate.getText().toString().equals(muted.getString(R.string.mute_apply)));
        // The server still reports the user as muted, since the lift only waits for approval.
        assertTrue(ApiClient.getApiStores().getChatRoomUserMute(room20001()).blockingFirst().getData().data.get(0).isMuted());
    }

    @Test
    public void aSeniorManagerLiftsABlockAndTheUserLeavesTheBlockedList() {
        // Marking 20004 as blocked first gives the block page its one row.
        ChatEndpoints.of(server.get()).restrict("blocked", "room-20001", "20004", true);
        Fragment blocked = open("10001", 1);
        Waits.until(() -> adapter(blocked).getData().size() == 1);

        actOnRow(blocked, 0, R.id.user_manage_dialog_button_confirm, "误封");
        awaitToast("操作成功");
        // A lift by 10001 takes effect at once, so the server's block list is empty.
        assertEquals(0, ApiClient.getApiStores().getChatRoomUserBlock(room20001()).blockingFirst().getData().data.size());
    }

    @Test
    public void theDeletedMessagesTabShowsTheLinesAManagerDeleted() {
        loggedInAs(server.get(), "10001");
        JsonObject body = new JsonObject();
        body.addProperty("vid", "room-20001");
        body.addProperty("msg_id", "904");
        // The deletion of msg_id 904 is made straight through the API as 10001, and blockingFirst
        // waits for it before the page is built.
        ApiClient.getApiStores().chatRoomManagerChatDeleted(RequestUtils.toGsonBody(body)).blockingFirst();

        // ChatFragment is built with 1 and the room id; its list must then hold the single deleted
        // line.
        Fragment deleted = app.livechat.ChatFragment.newInstance(1, "room-20001");
        show(deleted);
        Waits.until(() -> adapter(deleted).getData().size() == 1);
        ChatMessage row = (ChatMessage) adapter(deleted).getData().get(0);
        // The row carries the deleted line's content and the name of the user who wrote it.
        assertEquals("history line 4", row.getContent());
        assertEquals("Bob", row.getUserName());
    }
}
