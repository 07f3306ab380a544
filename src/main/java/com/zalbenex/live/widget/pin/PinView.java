/*
 * A ConstraintLayout that hosts exactly one BasePinView at a time, starting with NoPinView.
 * setPinData chooses the variant from the room data, replacing the current pin only when its class
 * differs, and then hands it the data. Detach, pause, resume and system messages are all forwarded
 * to whichever pin is current.
 */
package com.zalbenex.live.widget.pin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.JsonObject;
import com.zalbenex.live.message.ChatMessage;
import com.zalbenex.live.model.inroom.InRoomData;

/**
 * 聊天室置顶视图
 * 用于显示聊天室顶部的置顶消息或系统消息
 */
public class PinView extends ConstraintLayout implements PinController {
    /**
     * Runs after the ConstraintLayout constructor in every constructor, so the placeholder layout
     * is inflated into this view at creation.
     */
    private BasePinView currentPin = new NoPinView(this);

    /**
     * 构造函数
     */
    public PinView(Context context) {
        super(context);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 获取置顶条高度
     */
    public int getPinHeight() {
        int h = getHeight();
        if (h <= 0) {
            // Before layout, when height is 0, SizeUtils.dp2px(8) is returned instead.
            h = SizeUtils.dp2px(8);
        }
        return h;
    }

    /**
     * 视图从窗口分离时取消所有待处理的操作
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the current pin's animator and any pending hide of its system message.
        currentPin.cancelPending();
    }

    /**
     * 设置置顶数据
     */
    @Override
    public void setPinData(InRoomData inRoomData) {
        // 如果房间数据为空，直接返回
        if (inRoomData == null) {
            return;
        }

        // 处理聊天室置顶内容形式
        if (inRoomData.getPinType() == 0 && inRoomData.getPinObj() != null && inRoomData.getPinObj() instanceof JsonObject && !((JsonObject) inRoomData.getPinObj()).isEmpty()) {
            // 处理房间json样式置顶消息
            if (!(currentPin instanceof TopPinView)) {
                // Children are cleared first because the new pin inflates its layout into this
                // view while it is being constructed.
                removeAllViews();
                currentPin = new TopPinView(this);
            }
            currentPin.setPinData(inRoomData);
            return;
        }

        // Reached for pinType 0 with no usable JSON object as well as for other types; an empty
        // pinData selects the placeholder.
        if (TextUtils.isEmpty(inRoomData.getPinData())) {
            // 没有置顶数据
            if (!(currentPin instanceof NoPinView)) {
                removeAllViews();
                currentPin = new NoPinView(this);
            }
            currentPin.setPinData(inRoomData);
            return;
        }
        // Any other pinType with non-empty pinData leaves the current pin and its view unchanged.
        if (1 == inRoomData.getPinType()) {
            // 处理类型为1的置顶消息
            if (!(currentPin instanceof PinAdHolder)) {
                removeAllViews();
                currentPin = new PinAdHolder(this);
            }
            currentPin.setPinData(inRoomData);
        }
    }

    /**
     * 显示系统消息
     */
    public void showSystemMessage(ChatMessage message, int duration) {
        // Each pin finds its system message container in its own layout, so the message goes to
        // the one currently shown.
        currentPin.showMessage(message, duration);
    }

    /**
     * 获取当前置顶视图
     */
    BasePinView getPin() {
        return currentPin;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        currentPin.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        currentPin.onResume(owner);
    }
}
