/*
 * Placeholder pin that inflates view_no_pin and has no data to show. PinView builds one in its
 * field initializer, so every PinView starts with this layout inside it.
 */
package com.zalbenex.live.widget.pin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbenex.live.model.inroom.InRoomData;
import com.smallnine.live.R;

/**
 * 无置顶消息视图
 * 用于显示没有置顶消息的占位视图
 */
class NoPinView extends BasePinView {
    /**
     * 构造函数
     */
    public NoPinView(PinView pinView) {
        super(pinView);
    }

    /**
     * 设置置顶数据
     * 确保视图是当前显示的视图
     */
    @Override
    public void setPinData(InRoomData inRoomData) {
        // 如果当前不是展示该view的时候才去刷新一下ui
        if (pinView.getPin() != this) {
            pinView.removeAllViews();
            pinView.addView(rootView);
        }
    }

    /**
     * 创建视图
     * 使用view_no_pin布局作为占位视图
     */
    @Override
    View createView(ViewGroup parent) {
        // With attachToRoot true the layout goes straight into the PinView during construction,
        // which is why PinView clears its children before building a different pin.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_no_pin, parent, true);
    }
}
