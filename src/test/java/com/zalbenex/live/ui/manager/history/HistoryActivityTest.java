package com.zalbenex.live.ui.manager.history;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import app.core.SessionStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void theAllTabListsTheManagersOperationsWithTheirApprovalState() {
        SessionStore.saveLogin("10001", "token-10001", null);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Waits.until(() -> !tabs(activity).getChildFragmentManager().getFragments().isEmpty());
        RecyclerView list = tabs(activity).getChildFragmentManager().getFragments().get(0)
                .requireView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Waits.until(() -> adapter.getData().size() == 3);

        TextView state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.operate_state);
        assertEquals(activity.getString(R.string.approval_status_dealing), state.getText().toString());
        assertEquals("delete", ((ApprovalRecord) adapter.getData().get(2)).getAction());
    }

    @Test
    public void eachTabAsksForItsKindOfOperationOnly() {
        SessionStore.saveLogin("10001", "token-10001", null);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Waits.until(() -> !tabs(activity).getChildFragmentManager().getFragments().isEmpty());
        ViewPager2 pager = tabs(activity).requireView().findViewById(R.id.viewpager);
        pager.setCurrentItem(2, false);
        Waits.until(() -> tabs(activity).getChildFragmentManager().findFragmentByTag("f2") != null);

        RecyclerView list = tabs(activity).getChildFragmentManager().findFragmentByTag("f2")
                .requireView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Waits.until(() -> adapter.getData().size() == 1);
        assertEquals("mute", ((ApprovalRecord) adapter.getData().get(0)).getAction());
    }

    private static Fragment tabs(HistoryActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
