/*
 * Adds a 12dp gap above each headline list item, and no offset while the RecyclerView has no
 * adapter.
 */
package app.news;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.live.util.DensityUtils;

public class HeadlineSpacingDecoration extends RecyclerView.ItemDecoration {


    public HeadlineSpacingDecoration() {

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter the rect keeps its incoming values and no gap is added.
        if (adapter == null) {
            return;
        }

        ThemeMultiItemAdapter themeMultiItemAdapter = (ThemeMultiItemAdapter) adapter;

        outRect.top = DensityUtils.dpToPxInt(12);

    }
}
