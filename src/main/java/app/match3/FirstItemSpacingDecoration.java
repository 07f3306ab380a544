/*
 * Adds a dp_6 left inset only to the item at adapter position 0. Every other item keeps the
 * offsets set by the base class, and a view with no adapter position (-1) gets no inset.
 */
package app.match3;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;

public class FirstItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_6);
        }
    }
}
