/*
 * Opens MyWalletActivity on its spend page by passing position 1, then runs that page's refresh
 * directly through the SmartRefreshLayout's listener. It checks the title, change and balance of
 * the single spend record that the refresh loads. spendPage locates the page by its type argument
 * together with its visibility.
 */
package com.zalbenex.live.ui.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import app.core.SessionStore;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void theSpendTabListsTheUsersSpendRecordsWithTheBalanceAfterEach() throws Exception {
        SessionStore.saveLogin("10001", "token-10001", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("position", 1);
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class, intent).setup().get();
        Waits.until(() -> spendPage(activity) != null);
        View page = spendPage(activity);

        // What a pull down calls (the layout's own refresh animation does not run here).
        SmartRefreshLayout layout = page.findViewById(R.id.smart_rl);
        // The listener is read by reflection from the non-public mLoadMoreListener field. Calling
        // onRefresh on it runs the same load a pull down would.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnRefreshLoadMoreListener) listener.get(layout)).onRefresh(layout);

        RecyclerView list = page.findViewById(R.id.rv_wallet);
        // Exactly one record is expected: a change of -100 that leaves a balance of 1200.
        Waits.until(() -> list.getChildCount() == 1);
        assertEquals("礼物：火箭", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("-100", ((TextView) list.getChildAt(0).findViewById(R.id.tv_change)).getText().toString());
        assertEquals("余额 1200", ((TextView) list.getChildAt(0).findViewById(R.id.tv_balance)).getText().toString());
    }

    private static View spendPage(MyWalletActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // Both the type argument 1 and getUserVisibleHint must hold, so a spend page that
            // exists but is not shown is skipped. Every page must carry arguments, or getInt is
            // called on null.
            if (page.getArguments().getInt("type") == 1 && page.getUserVisibleHint()) {
                return page.getView();
            }
        }
        // null until the spend page is shown, which is what the wait at the top of the test polls
        // for.
        return null;
    }
}
