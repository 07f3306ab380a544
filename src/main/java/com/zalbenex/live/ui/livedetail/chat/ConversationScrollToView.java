/*
 * Floating chat-list control that inflates a scroll-to-bottom button and a new-message button with
 * a badge. It shows the first button when there are no unread messages and the other two
 * otherwise, and clicks on either button go to one shared listener.
 */
package com.zalbenex.live.ui.livedetail.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.smallnine.live.R;

public final class ConversationScrollToView extends FrameLayout {

    private final View scrollToBottomView;
    private final View newMessageView;
    private final View newMessageBadge;
    private final Animation fadeInAnimation;
    private final Animation fadeOutAnimation;

    public ConversationScrollToView(Context context) {
        this(context, null);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Clicks are routed to both child buttons rather than to this frame, so the listener fires
        // for whichever button is showing.
        scrollToBottomView.setOnClickListener(l);
        newMessageView.setOnClickListener(l);
    }

    public void setShown(boolean shown) {
        if (shown) {
            setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the view's layout space while it is hidden.
            setVisibility(View.INVISIBLE);
        }
    }

    public void setUnreadCount(int unreadCount) {
        // Any positive count, such as 3, hides the bottom button and shows the new-message button
        // and badge; 0 or a negative count does the reverse.
        scrollToBottomView.setVisibility(unreadCount > 0 ? View.GONE : View.VISIBLE);
        newMessageView.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        newMessageBadge.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    public ConversationScrollToView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationScrollToView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // All three public constructors end here, so the child views exist before any setter runs.
        inflate(context, R.layout.conversation_scroll_to, this);

        scrollToBottomView = findViewById(R.id.conversation_scroll_to_bottom);
        newMessageView = findViewById(R.id.conversation_scroll_to_new_message);
        newMessageBadge = findViewById(R.id.conversation_scroll_to_new_message_badge);

        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_scale_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_scale_out);

        // Fade-in lasts 100 ms and fade-out 50 ms, overriding the durations in the animation
        // resources.
        fadeInAnimation.setDuration(100L);
        fadeOutAnimation.setDuration(50L);
    }
}
