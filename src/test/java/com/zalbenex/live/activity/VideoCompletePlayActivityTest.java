package com.zalbenex.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A community post's video plays full screen to its end, and then the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class VideoCompletePlayActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void aCommunityVideoPlaysToItsEndAndTheScreenCloses() {
        // Post 802's video, as the stand-in serves it.
        String address = server.get().baseUrl() + "media/video/v802.mp4";
        CommunityDetailActivity community = Robolectric.buildActivity(CommunityDetailActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        RecyclerView list = community.findViewById(R.id.recyclerview);
        // The list fills from a server reply on another thread, so row views exist only once the
        // adapter reports its three items; position 0 is read right after.
        Waits.until(() -> list.getAdapter().getItemCount() == 3);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cover).performClick();
        // Robolectric records the started intent instead of launching the activity, so the test
        // builds VideoCompletePlayActivity itself from that intent.
        Intent play = shadowOf(community).getNextStartedActivity();

        ActivityController<VideoCompletePlayActivity> controller = Robolectric.buildActivity(VideoCompletePlayActivity.class, play).setup();
        VideoCompletePlayActivity screen = controller.get();
        Player player = ((StyledPlayerView) screen.findViewById(R.id.playbackPlayerView)).getPlayer();
        assertEquals(address, player.getCurrentMediaItem().localConfiguration.uri.toString());
        // It pauses and resumes with the screen.
        controller.pause();
        assertFalse(player.getPlayWhenReady());
        controller.resume();
        assertTrue(player.getPlayWhenReady());
        // Finishing comes first, and the state check after it confirms that playback reached its
        // end rather than the screen closing early.
        Waits.until(screen::isFinishing);
        assertEquals(Player.STATE_ENDED, player.getPlaybackState());
    }
}
