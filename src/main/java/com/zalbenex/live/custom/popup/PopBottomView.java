/*
 * Shows a bottom sheet of strings in a PopupWindow that is 480 dp tall and as wide as its parent,
 * with a title, a cancel button and a snapping RecyclerView backed by BottomListAdapter. initView
 * builds everything once in the constructor, and setItems and setListener may be called before or
 * after show. Showing dims the host Activity window to half opacity. Any dismissal, whether by
 * cancel, a row tap or a touch outside, restores full opacity through the dismiss listener.
 * Selecting a row reports only its index to OnItemSelectListener and then closes the popup.
 */
package com.zalbenex.live.custom.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.zalbenex.live.util.DensityUtils;
import com.smallnine.live.R;

import java.util.List;

public class PopBottomView {

    private Context context;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private TextView titleView;
    private BottomListAdapter adapter;
    private OnItemSelectListener listener;

    public PopBottomView(Context context) {
        this.context = context;
        initView();
    }

    /**
     * context is cast to Activity here and in initView, so the constructor needs an Activity. An
     * alpha of 1f is opaque and 0.5f is half transparent.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }

    public void dismiss() {
        // Guarded so that calling it while hidden, or twice, does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @SuppressLint("InflateParams")
    public void initView() {
        View v = ((Activity) context).getLayoutInflater().inflate(R.layout.pop_bottom_view, null);
        v.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        titleView = (TextView) v.findViewById(R.id.title_tv);
        recyclerView = (RecyclerView) v.findViewById(R.id.data_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // LinearSnapHelper makes a fling come to rest with a row centered.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new BottomListAdapter(context, new BottomListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The listener is null until setListener is called; the popup still closes either
                // way.
                if (listener != null) {
                    listener.onItemSelect(position);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the width follows the window.
        popupWindow = new PopupWindow(v, -1, DensityUtils.dpToPxInt(480));
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    public void show(View view) {
        // measure(0, 0) uses UNSPECIFIED specs, giving the content its natural size before it is
        // shown.
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Anchored to the bottom of the window that holds view. The dimming follows so the dismiss
        // listener has a state to restore.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.5f);
    }

    public void setItems(List<String> items) {
        adapter.setItems(items);
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }
}
