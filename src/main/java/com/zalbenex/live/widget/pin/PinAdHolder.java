/*
 * Shows a pinned in-room ad made of an HTML-styled message and an optional link row whose jump
 * button passes a stored URL to copyText. setPinData puts this holder's root view into the shared
 * pinView when pinView reports a different pin. It then sets the visibility of the message, link
 * row, anchor image and expand button from the data. The expand button's selected state is shared
 * between toggleExpand and setPinData: while it is selected the message is cut to one line or
 * hidden, and setPinData leaves those views as the user set them.
 */
package com.zalbenex.live.widget.pin;

import android.animation.LayoutTransition;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.zalbenex.live.model.inroom.InRoomData;
import com.zalbenex.live.model.inroom.InRoomExtra;
import com.zalbenex.live.model.inroom.InRoomLink;
import com.smallnine.live.R;

import java.util.List;
import java.util.Objects;

import spanner.HtmlSpanner;

class PinAdHolder extends BasePinView {


    public PinAdHolder(PinView pinView) {
        super(pinView);
    }

    /**
     * Last flattened message that was rendered; it starts null, so the first non-empty message is
     * always parsed, and a repeat of the same text skips the HTML parse.
     */
    private String lastText;

    private final ImageView anchorImage = (ImageView) findView(R.id.pin_ads_pretty_anchor);
    private final ConstraintLayout linkContainer;
    private final ConstraintLayout linkLayout;
    private final TextView marqueeText;
    private final TextView linkText;
    private final TextView linkJumpButton;
    private final ImageView expandButton;

    {
        anchorImage.setClipToOutline(true);
        anchorImage.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the view's current size, so the rounded corners of
                // radius margin follow any resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), margin);
            }
        });
        linkContainer = (ConstraintLayout) findView(R.id.pin_ad_link_container);
        linkLayout = (ConstraintLayout) findView(R.id.pin_link_layout);
        marqueeText = (TextView) findView(R.id.pin_ads_marquee_message);
        expandButton = (ImageView) findView(R.id.pin_expand);
        expandButton.setOnClickListener(this::toggleExpand);
        linkText = (TextView) findView(R.id.pin_ad_link_text);
        linkJumpButton = (TextView) findView(R.id.pin_ad_link_jump);
        linkJumpButton.setOnClickListener(this::onLinkJumpClick);
    }

    /**
     * Selecting clears the avatar drawable, then cuts the message to one line when there is no
     * link row or hides it when there is one. Unselecting restores the avatar and two lines or
     * visibility. Example: with the link row visible, a first tap hides the message and a second
     * tap shows it again.
     */
    private void toggleExpand(View v) {
        if (!expandButton.isSelected()) {
            expandButton.setSelected(true);
            anchorImage.setImageDrawable(null);
            if (linkLayout.getVisibility() == View.GONE) {
                marqueeText.setMaxLines(1);
            } else {
                marqueeText.setVisibility(View.GONE);
            }
        } else {
            expandButton.setSelected(false);
            anchorImage.setVisibility(View.VISIBLE);
            anchorImage.setImageResource(R.drawable.ic_pin_anchor_avatar);
            if (linkLayout.getVisibility() == View.GONE) {
                marqueeText.setMaxLines(2);
                marqueeText.setVisibility(View.VISIBLE);
            } else {
                marqueeText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Compares the pixel width of the whole flattened string, as passed in rather than as styled,
     * with the view's width. Example: 480 px of text in a 300 px view shows the expand controls. A
     * width of 0 before layout would make any non-empty text count as too wide.
     */
    private void updateExpandVisibility(String newText) {
        if (marqueeText.getPaint().measureText(newText, 0, newText.length()) >
                marqueeText.getWidth()) {
            anchorImage.setVisibility(View.VISIBLE);
            expandButton.setVisibility(View.VISIBLE);
        } else {
            anchorImage.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        super.onPause(owner);
        if (marqueeText.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(marqueeText.getText())) {
            }
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        if (marqueeText.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(marqueeText.getText())) {
            }
        }
    }

    @Override
    public void setPinData(InRoomData inRoomData) {
        if (pinView.getPin() != this) {
            pinView.removeAllViews();
            pinView.addView(rootView);
        }
        InRoomExtra extra = inRoomData.getExtra();
        String pinData = inRoomData.getPinData();
        String newText = flattenText(pinData);
        if (!TextUtils.isEmpty(newText)) {
            linkContainer.setVisibility(View.VISIBLE);
            // A message the user has collapsed stays hidden when new data arrives.
            if (!expandButton.isSelected()) {
                marqueeText.setVisibility(View.VISIBLE);
            }
            if (!Objects.equals(lastText, newText)) {
                lastText = newText;
                marqueeText.setText(HtmlSpanner.fromHtml(newText, marqueeText));
            }
        } else {
            marqueeText.setVisibility(View.GONE);
        }
        // Only the first link is used; extra is dereferenced without a null check.
        List<InRoomLink> beans = extra.getBeans();
        InRoomLink inRoomLink = null;
        if (beans != null && !beans.isEmpty()) {
            inRoomLink = beans.get(0);
        }
        if (inRoomLink != null) {
            linkContainer.setVisibility(View.VISIBLE);
            linkLayout.setVisibility(View.VISIBLE);
            linkText.setText(inRoomLink.getTextLink());
            String linkUrl = flattenText(inRoomLink.getTextLinkUrl());
            // The tag carries the URL to onLinkJumpClick.
            linkJumpButton.setTag(linkUrl);
            if (!expandButton.isSelected()) {
                // With a link row shown, the expand controls appear only when there is also
                // message text to fold.
                if (TextUtils.isEmpty(newText)) {
                    anchorImage.setVisibility(View.GONE);
                    expandButton.setVisibility(View.GONE);
                } else {
                    anchorImage.setVisibility(View.VISIBLE);
                    expandButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            linkLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(newText)) {
                // With neither message nor link, the selected state is cleared, so the next
                // content starts in the unselected layout.
                expandButton.setSelected(false);
                linkContainer.setVisibility(View.GONE);
            } else {
                linkContainer.setVisibility(View.VISIBLE);
                if (!expandButton.isSelected()) {
                    // Measure once the text view has been laid out
                    marqueeText.post(() -> updateExpandVisibility(newText));
                }
            }
        }
        // The transition is installed only once, so later visibility changes animate.
        if (pinView.getLayoutTransition() == null) {
            pinView.setLayoutTransition(new LayoutTransition());
        }
    }

    private void onLinkJumpClick(View v) {
        copyText(getPinContext(), linkJumpButton.getTag());
    }


    @Override
    View createView(ViewGroup parent) {
        // With attachToRoot true, inflate adds the layout to parent and returns parent, not the
        // inflated root.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_pin_type_2, parent, true);
    }
}
