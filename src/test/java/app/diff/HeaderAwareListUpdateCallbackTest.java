/*
 * Checks that HeaderAwareListUpdateCallback turns DiffUtil list positions into adapter positions
 * of a BaseQuickAdapter that has a header view. An observer on the adapter records each
 * notification as text. The test can then compare the exact positions, counts and payload the
 * callback forwards.
 */
package app.diff;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeaderAwareListUpdateCallbackTest {

    @Test
    public void positionsAreShiftedPastTheHeader() {
        // An adapter with no items; convert stays empty because this test binds no rows.
        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, String item) {
                    }
                };
        // One header occupies adapter position 0, so every list position should move up by one.
        adapter.addHeaderView(new View(RuntimeEnvironment.getApplication()));
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("insert " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("remove " + start + "+" + count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                // The count is left out of the move record; only from and to are compared.
                events.add("move " + from + ">" + to);
            }

            @Override
            public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                events.add("change " + start + "+" + count + " " + payload);
            }
        });

        HeaderAwareListUpdateCallback callback = new HeaderAwareListUpdateCallback(adapter);
        // onInserted(0,2) becomes an insert at 1, and onRemoved(1,1) becomes a removal at 2.
        // onMoved(0,3) becomes 1 to 4. onChanged keeps its count and payload while its start goes
        // from 2 to 3.
        callback.onInserted(0, 2);
        callback.onRemoved(1, 1);
        callback.onMoved(0, 3);
        callback.onChanged(2, 1, "p");
        assertEquals(List.of("insert 1+2", "remove 2+1", "move 1>4", "change 3+1 p"), events);
    }
}
