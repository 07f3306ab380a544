/*
 * Fetches user 10001's member info through ApiClient and stores it in SessionStore, then builds
 * MyLevelActivity. The test checks the header's name, level and progress text right after setup,
 * and the per-level threshold rows after they load.
 */
package com.zalbenex.live.ui.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.smallnine.live.R;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.util.RequestUtils;

import app.core.SessionStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyLevelActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void theLevelScreenShowsTheUserAndEachLevelsThreshold() {
        SessionStore.saveLogin("10001", "token-10001", null);
        // blockingFirst stores the user before the activity is built, since the header assertions
        // below run without waiting.
        UserInfo me = ApiClient.getApiStores().getMemberInfo(RequestUtils.toGsonBody(new JsonObject())).blockingFirst().getData();
        SessionStore.saveUserInfo(me);

        MyLevelActivity activity = Robolectric.buildActivity(MyLevelActivity.class).setup().get();
        assertEquals("Alice", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // 500 experience points: past L2's 400, short of L3's 900.
        assertEquals("L3", ((TextView) activity.findViewById(R.id.tv_level)).getText().toString());
        // 500 current points plus the 400 still needed make 900.
        assertEquals("当前经验500，还差400经验升到L4", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());

        TextView eighth = activity.findViewById(R.id.tv_level_8);
        // The threshold rows fill later than the header. Only row 8 is waited on, and row 1 is
        // read as filled at the same time.
        Waits.until(() -> eighth.getText().length() > 0);
        assertEquals("L8 ~ L9：需要6400经验", eighth.getText().toString());
        assertEquals("L1 ~ L2：需要100经验", ((TextView) activity.findViewById(R.id.tv_level_1)).getText().toString());
    }
}
