/*
 * Shows a pinned message in one of two layouts, picked on each bind by the bean's pin type: plain
 * text for "0", or for "1" a message with an optional inline link plus up to three text-link rows
 * that collapse to the first. initViews inflates both layouts once and caches their children, and
 * bindPin swaps which one is attached and fills it. The expanded flag is shared by bindTextLinks
 * and toggleExpand. The expand button reports the tap time through the time listener, and a tap on
 * the inline link passes its text to the link listener.
 */
package com.zalbenex.live.custom;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbenex.live.model.LiveInRoomBean;
import com.zalbenex.live.model.LiveInRoomTextBean;
import com.smallnine.live.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 展示置顶信息
 */
public class PinView extends ConstraintLayout {

    private View pinType1View;
    private View pinType2View;

    private TextView pinText;

    private ConstraintLayout layout1;
    private ConstraintLayout layout2;
    private ConstraintLayout layout3;

    private TextView text1;
    private TextView textLink1;
    private TextView text2;
    private TextView textLink2;
    private TextView text3;
    private TextView textLink3;
    private TextView message;
    private TextView expandText;
    private ImageView expandIcon;
    private LinearLayout expandButton;

    /**
     * This persists across bindPin calls, so a rebind while expanded with two or more entries keeps
     * the current state of rows two and three.
     */
    private boolean expanded=false;
    /**
     * Both listeners start as no-op lambdas, so accept can be called before either setter runs.
     */
    private Consumer<String> onLinkClick = s -> {
    };

    private Consumer<Long> onTimeClick = integer -> {
    };

    public PinView(Context context) {
        super(context);
        initViews();
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    // pin类型 0 赋值文字
    private void bindPinText(LiveInRoomBean mBean) {
        pinText.setText(mBean.getPinData());
    }

    // pin类型赋值 1 文字链接
    private void bindTextLinks(LiveInRoomBean mBean) {
        List<LiveInRoomTextBean> textLinks = mBean.getBean().getBeans();
        String pinData = mBean.getPinData();
        if (!TextUtils.isEmpty(pinData) && pinData.contains("<p style") && pinData.contains("</p>")) {
            // For "Hi <p style=\"c\">Go</p> now", first becomes "Hi  " (text before the tag plus a
            // space), second is "Go" (text after the first '>' of the tag), last is "  now", and
            // the span covers offsets 4 to 6 of "Hi  Go  now".
            int s = pinData.indexOf("<p style");
            int e = pinData.indexOf("</p>");
            String messageTmp = pinData.substring(s,e);
            String first = pinData.substring(0, s);
            first = first + " ";
            String second = messageTmp.substring(messageTmp.indexOf(">") + 1);
            String last = " ";
            // When "</p>" ends the string, laststr is empty, so last stays " ".
            try {
                String laststr = pinData.substring(e + 4);
                last = last + laststr;
            } catch (Exception e2) {

            }
            // The span captures this final copy, so a tap reports exactly the highlighted text;
            // any exception from the listener is swallowed.
            final String finalSecond = second;
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                        try {
                            PinView.this.onLinkClick.accept(finalSecond);
                        } catch (Exception e) {
                        }
                }
            };

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(first).append(second).append(last);
            builder.setSpan(span,first.length(), first.length() + second.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(this.getContext().getColor(R.color.c_C41D48)),
                    first.length(), first.length() + second.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod routes touches on the TextView to the ClickableSpan; without it
            // the span is drawn but never receives clicks.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            message.setText(builder);
        } else {
            // Without both tag markers the raw pin text is shown as is, with no link.
            message.setText(mBean.getPinData());
        }
        if (textLinks == null || textLinks.isEmpty()) {
            layout1.setVisibility(GONE);
            layout2.setVisibility(GONE);
            layout3.setVisibility(GONE);
            message.setVisibility(VISIBLE);
        }
        if (textLinks != null && !textLinks.isEmpty()) {
            layout1.setVisibility(VISIBLE);
            // Only indexes 0 to 2 are bound, so entries past the third are ignored, and rows with
            // no entry keep their earlier text while hidden.
            for (int i = 0; i < textLinks.size(); i++) {
                switch (i) {
                    case 0:
                        text1.setText(textLinks.get(i).getTextLink());
                        textLink1.setText(textLinks.get(i).getTextLinkUrl());
                        break;
                    case 1:
                        text2.setText(textLinks.get(i).getTextLink());
                        textLink2.setText(textLinks.get(i).getTextLinkUrl());
                        break;
                    case 2:
                        text3.setText(textLinks.get(i).getTextLink());
                        textLink3.setText(textLinks.get(i).getTextLinkUrl());
                        break;
                }
            }
            // With a single entry only the first row shows, whatever the expanded flag says.
            if (textLinks.size() < 2) {
                layout2.setVisibility(GONE);
                layout3.setVisibility(GONE);
                message.setVisibility(VISIBLE);
            }
            // 未展开时隐藏第二、三条，点击展开按钮后再显示
            if (textLinks.size() >= 2 && !expanded) {
                layout2.setVisibility(GONE);
                layout3.setVisibility(GONE);
                message.setVisibility(VISIBLE);
            }


        }
        // The listener is replaced on every bind so toggleExpand acts on the latest list; taps
        // still report the time even when the list is empty.
        expandButton.setOnClickListener(view -> {
            toggleExpand(textLinks,view);
        });
    }

    // 绑定元素
    private void initViews() {
        // pin类型0 的布局
        pinType1View = LayoutInflater.from(getContext()).inflate(R.layout.view_pin_type_1, this, false);
        // pin类型1 的布局
        pinType2View = LayoutInflater.from(getContext()).inflate(R.layout.view_pin_type_2, this, false);
        // Both layouts are inflated with attachToRoot false, so neither is attached until bindPin
        // picks one; these lookups run once and are reused on every bind.
        pinText = pinType1View.findViewById(R.id.tv_pin);
        layout1 = pinType2View.findViewById(R.id.cl_text_1);
        layout2 = pinType2View.findViewById(R.id.cl_text_2);
        layout3 = pinType2View.findViewById(R.id.cl_text_3);
        text1 = pinType2View.findViewById(R.id.text_1);
        textLink1 = pinType2View.findViewById(R.id.text_link_1);
        text2 = pinType2View.findViewById(R.id.text_2);
        textLink2 = pinType2View.findViewById(R.id.text_link_2);
        text3 = pinType2View.findViewById(R.id.text_3);
        textLink3 = pinType2View.findViewById(R.id.text_link_3);
        message = pinType2View.findViewById(R.id.message);
        expandText = pinType2View.findViewById(R.id.tv_expand);
        expandButton = pinType2View.findViewById(R.id.ll_expand_btn);
        expandIcon = pinType2View.findViewById(R.id.iv_expand);
    }
    /**
     * Reports the tap time in whole seconds first (5,999 ms gives 5), then flips expanded together
     * with the arrow icon and label; the flip happens with one entry too, but rows two and three
     * change only when there are two or more entries.
     */
    private void toggleExpand(List<LiveInRoomTextBean> textLinks,View v){
        try {
            onTimeClick.accept(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        } catch (Exception e) {
        }
        // Returning here before the flip leaves expanded unchanged when there are no entries.
        if (textLinks == null || textLinks.isEmpty()) return;
        int textLinksSize= textLinks.size();
        if (!expanded) {
            expanded = true;
            expandIcon.setImageResource(R.drawable.ic_arrow_up);
            expandText.setText(getContext().getString(R.string.pin_recover));
            // 至少两条时才切换第二、三条的显示
            if (textLinksSize >= 2) {
                layout2.setVisibility(VISIBLE);
                // With exactly two entries the third row stays hidden.
                layout3.setVisibility(textLinksSize >= 3 ? VISIBLE : GONE);

            }
        } else {
            expanded = false;
            expandIcon.setImageResource(R.drawable.ic_arrow_down3);
            expandText.setText(getContext().getString(R.string.pin_expand));
            // 至少两条时才切换第二、三条的显示
            if (textLinksSize >= 2) {
                layout2.setVisibility(GONE);
                layout3.setVisibility(GONE);
            }
        }
    }
    public void bindPin(LiveInRoomBean mBean) {

        // Empty or null pin data hides the whole view but leaves the current child attached and
        // expanded as it was.
        if (TextUtils.isEmpty(mBean.getPinData())) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            // getPinType must be non-null; a type other than "0" or "1" makes the view visible
            // while keeping whatever child and content the previous bind left.
            if (mBean.getPinType().equals("0")) {
                // A view can have only one parent, so children are removed first; adding a child
                // that is still attached here would throw.
                removeAllViews();
                addView(pinType1View);
                this.bindPinText(mBean);
            } else if (mBean.getPinType().equals("1")) {
                removeAllViews();
                addView(pinType2View);
                this.bindTextLinks(mBean);
            }
        }

    }

    public void setTimeListener(Consumer<Long> c) {
        onTimeClick = c;
    }

    public void setLinkListener(Consumer<String> c) {
        onLinkClick = c;
    }
}
