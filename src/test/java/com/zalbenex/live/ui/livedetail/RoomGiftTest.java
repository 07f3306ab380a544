/*
 * Tests gifts in a live room and the SVGA animation queue. sendGift reuses a gift panel that is
 * still showing or opens a new one, then taps a gift and send. A charge is then checked in three
 * places: the panel's balance label, the server profile of user 10001, and SessionStore's user
 * info. The queue test drives SvgaQueuePresenter alone on a bare SVGAImageView, moving time
 * forward with the main looper.
 */
package com.zalbenex.live.ui.livedetail;

import static com.zalbenex.live.testing.MeProfileSupport.serverProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.opensource.svgaplayer.SVGAImageView;
import com.smallnine.live.R;
import com.zalbenex.live.testing.AccountTesting;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.time.Duration;

import app.core.SessionStore;
import app.live.presenter.SvgaQueuePresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RoomGiftTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** Opens the gift panel of anchor 20001's room and taps the gift at this position and "send". */
    private Dialog sendGift(LiveDetailActivity room, int position) {
        // A panel still showing is reused, so a second send does not open another dialog over it.
        Dialog panel = ShadowDialog.getLatestDialog();
        if (panel == null || !panel.isShowing()) {
            room.findViewById(R.id.ll_btn_gift).performClick();
            Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            panel = ShadowDialog.getLatestDialog();
        }
        RecyclerView gifts = panel.findViewById(R.id.rvGift);
        Waits.until(() -> gifts.getAdapter().getItemCount() == 3);
        gifts.measure(0, 0);
        // Layout lets the RecyclerView bind holders, so findViewHolderForAdapterPosition can
        // return the tapped row.
        gifts.layout(0, 0, 1000, 1000);
        gifts.findViewHolderForAdapterPosition(position).itemView.performClick();
        panel.findViewById(R.id.sendGift).performClick();
        return panel;
    }

    private JsonElement usersBalance() {
        return serverProfile(server.get(), "10001").get("balances");
    }

    /** A gift is charged to the sender's balance, and its animation plays over the room. */
    @Test
    public void aGiftIsChargedAndItsAnimationPlays() {
        AccountTesting.loggedInAsAlice();
        LiveDetailActivity room = LiveRoomTest.open(20001).get();
        Waits.until(() -> room.findViewById(R.id.tabLayout) != null);

        Dialog panel = sendGift(room, 1);
        TextView balance = panel.findViewById(R.id.tv_balance);
        // The starting balance is 1200, the value the refused-gift test finds unchanged. Position
        // 1 therefore costs 500: 1200 − 500 = 700.
        Waits.until(() -> "余额：700".contentEquals(balance.getText()));
        assertEquals("700", usersBalance().getAsString());
        assertEquals("700", SessionStore.getUserInfo().getBalances());
        SVGAImageView animation = room.findViewById(R.id.iv_svga);
        Waits.until(() -> animation.getVideoItem() != null);
        // The gift's URL is passed through server.media before comparing, rather than compared
        // raw.
        assertEquals(server.media("https://img.example/gift-rocket.svga"), animation.getVideoItem().getUrl().toString());
    }

    /** A gift dearer than the balance is refused with the server's message, and nothing is charged. */
    @Test
    public void aGiftDearerThanTheBalanceIsRefused() {
        AccountTesting.loggedInAsAlice();
        LiveDetailActivity room = LiveRoomTest.open(20001).get();
        Waits.until(() -> room.findViewById(R.id.tabLayout) != null);

        sendGift(room, 2);
        AccountTesting.awaitToast("余额不足");
        assertEquals("1200", usersBalance().getAsString());
        // A refused gift leaves the animation view with no video item.
        assertNull(((SVGAImageView) room.findViewById(R.id.iv_svga)).getVideoItem());
    }

    /** The queue plays SVGA animations one after another: the second waits until the first is done. */
    @Test
    public void theQueuePlaysAnimationsOneAfterAnother() {
        SVGAImageView view = new SVGAImageView(RuntimeEnvironment.getApplication());
        SvgaQueuePresenter queue = new SvgaQueuePresenter(view);
        queue.enqueue("https://img.example/one.svga");
        // Idling lets the first item start before the second is queued.
        ShadowLooper.idleMainLooper();
        queue.enqueue("https://img.example/two.svga");
        ShadowLooper.idleMainLooper();
        // The second item, queued while the first plays, does not replace it.
        assertEquals("https://img.example/one.svga", view.getVideoItem().getUrl().toString());

        // Moving the clock 1100 ms here ends the first animation and starts the second. Another
        // 1100 ms ends that one, leaving the view empty.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("https://img.example/two.svga", view.getVideoItem().getUrl().toString());
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(view.getVideoItem());
    }
}
