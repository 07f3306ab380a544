package ui.host;

import static com.zalbenex.live.testing.DataScreens.text;
import static com.zalbenex.live.testing.MeProfileSupport.login;
import static com.zalbenex.live.testing.MeProfileSupport.serverProfile;
import static com.zalbenex.live.testing.MeProfileSupport.useChannel;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.smallnine.live.R;
import com.zalbenex.live.testing.DataScreens;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.activity.ContainerActivity;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.ui.main.MainActivity;
import com.zalbenex.live.ui.main.news.HeadlineActivity;
import com.zalbenex.live.ui.manager.history.HistoryActivity;
import com.zalbenex.live.ui.mine.MyFollowActivity;
import com.zalbenex.live.ui.mine.MyLevelActivity;
import com.zalbenex.live.ui.mine.MyMessageActivity;
import com.zalbenex.live.ui.mine.MyReserveActivity;
import com.zalbenex.live.ui.setting.SettingActivity;
import com.zalbenex.live.ui.user.DefaultAvatarActivity;
import com.zalbenex.live.ui.user.ModifyNickNameActivity;
import com.zalbenex.live.ui.user.UserInfoActivity;
import com.zalbenex.live.activity.WebViewActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.SessionStore;
import app.transform.RoomType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The "Me" tab of the main screen, its card and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private MainActivity main;

    /** The main screen with Alice logged in, on its USER tab once her card is filled. */
    private View alicesMeTab() {
        useChannel("HW02");
        login("10001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = meTab(main);
        Waits.until(() -> "Alice".equals(text(tab, R.id.nickname_text)));
        return tab;
    }

    /** The main screen's USER tab, chosen on its bar. */
    private static View meTab(MainActivity main) {
        // The screen's own bar (a page may hold a view with the same id).
        ViewGroup root = (ViewGroup) main.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        root.getChildAt(1).findViewWithTag(RoomType.USER).performClick();
        return DataScreens.resumed(main.getSupportFragmentManager(), UserProfileFragment.class).requireView();
    }

    @Test
    public void theCardShowsTheUserAfterLogInAndTheLoginEntryAfterLogOut() {
        View tab = alicesMeTab();
        assertEquals("1200", text(tab, R.id.balance_text));
        assertEquals("L3", text(tab, R.id.level_text));
        assertEquals("我的关注", text(tab, R.id.follow_label));
        assertEquals(View.GONE, tab.findViewById(R.id.login_view).getVisibility());

        // Log out from the settings the tab opens: the main screen starts again.
        tab.findViewById(R.id.setting_view).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        Activity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        setting.findViewById(R.id.tv_sign_out).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until(SessionStore::isNotLoggedIn);

        Intent restart = shadowOf(setting).getNextStartedActivity();
        MainActivity visitorMain = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        View visitorTab = meTab(visitorMain);
        assertEquals(View.VISIBLE, visitorTab.findViewById(R.id.login_view).getVisibility());
        assertEquals(View.GONE, visitorTab.findViewById(R.id.user_info_layout).getVisibility());
        assertEquals(View.GONE, visitorTab.findViewById(R.id.follow_view).getVisibility());
        assertEquals("--", text(visitorTab, R.id.balance_text));
        visitorTab.findViewById(R.id.login_view).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(visitorMain).getNextStartedActivity().getComponent().getClassName());
        // An entry for users only sends a visitor to the login too.
        visitorTab.findViewById(R.id.reserve_view).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(visitorMain).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each entry opens its screen; the two workspace entries open the container on its XC account
     * page (0) or its vote history (1). The history entry shows only for a manager (checked on
     * each resume), the headline entry only where the news feature is off; both open their screens
     * as bound.
     */
    @Test
    public void eachEntryOpensItsScreen() {
        View tab = alicesMeTab();
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.edit_nickname_view, ModifyNickNameActivity.class);
        entries.put(R.id.nickname_text, UserInfoActivity.class);
        entries.put(R.id.avatar_image, UserInfoActivity.class);
        entries.put(R.id.avatar_picker_view, DefaultAvatarActivity.class);
        entries.put(R.id.setting_view, SettingActivity.class);
        entries.put(R.id.message_list_view, MyMessageActivity.class);
        entries.put(R.id.message_center_view, MyMessageActivity.class);
        entries.put(R.id.follow_view, MyFollowActivity.class);
        entries.put(R.id.reserve_view, MyReserveActivity.class);
        entries.put(R.id.level_view, MyLevelActivity.class);
        entries.put(R.id.user_agreement_view, WebViewActivity.class);
        entries.put(R.id.privacy_policy_view, WebViewActivity.class);
        entries.put(R.id.main_container_view, ContainerActivity.class);
        entries.put(R.id.second_container_view, ContainerActivity.class);
        entries.put(R.id.history_view, HistoryActivity.class);
        entries.put(R.id.headline_view, HeadlineActivity.class);
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            tab.findViewById(entry.getKey()).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(main.getResources().getResourceEntryName(entry.getKey()),
                    entry.getValue().getName(), opened.getComponent().getClassName());
            if (entry.getKey() == R.id.second_container_view) {
                assertEquals(1, opened.getIntExtra("pageType", 0));
            }
        }
    }

    /** A name returned by the nickname editor (result 201) is saved and shown on the card. */
    @Test
    public void aNameFromTheNicknameEditorIsSavedAndShown() {
        View tab = alicesMeTab();

        tab.findViewById(R.id.edit_nickname_view).performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(editor, 201, new Intent().putExtra("nickname", "Carol"));
        Waits.until(() -> "Carol".equals(text(tab, R.id.nickname_text)));
        assertEquals("Carol", serverProfile(server.get(), "10001").get("user_nickname").getAsString());
    }
}
