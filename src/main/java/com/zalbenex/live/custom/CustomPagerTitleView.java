package com.zalbenex.live.custom;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title of a MagicIndicator strip that hands its selected and deselected states to a
 * listener, which restyles it.
 */
public class CustomPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    public interface OnPagerTitleChangeListener {
        void onSelected(int selectedIndex, int totalCount);

        void onDeselected(int selectedIndex, int totalCount);
    }

    private OnPagerTitleChangeListener listener;

    public CustomPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        if (listener != null) {
            listener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        if (listener != null) {
            listener.onDeselected(index, totalCount);
        }
    }
}
