/*
 * Compound view that inflates a chat button layout into itself, keeps references to its page,
 * message and badge views, and sets the message text from an XML attribute.
 */
package com.zalbenex.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.smallnine.live.R;

public class WidgetChatButton extends ConstraintLayout {

    private ConstraintLayout messagePage;
    private TextView messageText;
    private TextView badgeView;

    public WidgetChatButton(Context context) {
        super(context);
        initView(null);
    }

    public WidgetChatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public WidgetChatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * 获取布局中的View
     */
    @SuppressLint("Recycle")
    private void initView(AttributeSet attrs){
        // Because the layout is attached to this view, the returned view is this layout, so the
        // lookups search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_chat_button, this, true);
        messagePage = view.findViewById(R.id.message_page);
        messageText = view.findViewById(R.id.message);
        badgeView = view.findViewById(R.id.badge);
        try {
            // Index 0 is the first attribute of the WidgetChatButton styleable; any exception here
            // leaves the message text as the layout set it.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WidgetChatButton);
            messageText.setText(typedArray.getString(0));
            typedArray.recycle();
        }catch (Exception ignored){}
    }



}
