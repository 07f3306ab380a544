/*
 * Item decoration that puts 8dp above every item, no bottom gap, and 5dp side gaps chosen from the
 * adapter position and the span count given to the constructor.
 */
package app.decor2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.live.util.DensityUtils;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;

    public SpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = DensityUtils.dpToPxInt(8);
        outRect.bottom = 0;

        // Even positions get only a right gap. Odd positions get only a left gap when they end a
        // row ((position + 1) % spanCount == 0) and both gaps otherwise. With spanCount 3,
        // position 1 gets both gaps, position 2 right only, and position 5 left only.
        if (position % 2 == 0) {
            outRect.right = DensityUtils.dpToPxInt(5);
        } else {
            if ((position + 1) % spanCount == 0) {
                outRect.left = DensityUtils.dpToPxInt(5);
            } else {
                outRect.right = DensityUtils.dpToPxInt(5);
                outRect.left = DensityUtils.dpToPxInt(5);
            }
        }
    }

}
