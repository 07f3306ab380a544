/*
 * A LinearLayout that inflates a merge layout holding a ViewSwitcher and an applause image, and
 * plays a GIF in that image. Each constructor calls initView. setSystemMessage writes the message
 * into the switcher's hidden child and flips to it, so the in and out animations run on every new
 * message. setDuration changes the length of both animations for the following switches.
 */
package com.zalbenex.live.widget.pin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.bumptech.glide.Glide;
import com.zalbenex.live.message.ChatMessage;
import com.zalbenex.live.ui.livedetail.chat.MessageTextView;
import com.smallnine.live.R;

/**
 * 系统消息布局
 * 用于显示系统消息的容器
 */
public class SystemMessageLayout extends LinearLayout {
    private ViewSwitcher messageSwitcher;

    /**
     * 构造函数
     */
    public SystemMessageLayout(Context context) {
        super(context);
        initView();
    }

    public SystemMessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SystemMessageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The merge layout's children are attached directly to this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.merge_system_message_container, this, true);
        messageSwitcher = findViewById(R.id.pin_system_message_switcher);
        messageSwitcher.setInAnimation(getContext(), R.anim.anim_system_message_in);
        messageSwitcher.setOutAnimation(getContext(), R.anim.anim_system_message_out);

        // 初始化鼓掌动画
        ImageView messageApplaud = findViewById(R.id.message_applaud);
        // Glide loads the raw resource as an animated GIF, tied to the image view's lifecycle.
        Glide
                .with(messageApplaud)
                .asGif()
                .load(R.raw.applaud)
                .into(messageApplaud);
    }

    /**
     * 设置动画持续时间
     */
    public void setDuration(int animationDuration) {
        // The duration is set on the Animation objects the switcher holds, so it applies from the
        // next showNext.
        if (messageSwitcher.getInAnimation() != null) {
            messageSwitcher.getInAnimation().setDuration(animationDuration);
        }
        if (messageSwitcher.getOutAnimation() != null) {
            messageSwitcher.getOutAnimation().setDuration(animationDuration);
        }
    }

    /**
     * 设置系统消息
     */
    public void setSystemMessage(ChatMessage message) {
        // getNextView is the child not shown now, so the two children alternate: showing child 0,
        // child 1 is filled and shown, and the next call fills child 0; both must be
        // MessageTextView.
        MessageTextView messageTextView = (MessageTextView) messageSwitcher.getNextView();
        messageTextView.setMessage(message);
        messageSwitcher.showNext();
    }
}
