/*
 * Builds one chat line as styled text: a prefix, a badge, the user name and the message body are
 * joined in a SpannableStringBuilder and set on this view. setMessage picks the layout from the
 * message kind: prefixed notice, action notice or chat message; any other kind hides the view.
 * createBadge picks an anchor, designation or level style and reads icons and colors from
 * index-matched arrays, clamping every index into range. Chat bodies are parsed from HTML and web
 * links become clickable. The text color follows the sender's role and level.
 */
package com.zalbenex.live.ui.livedetail.chat;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SizeUtils;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.message.ChatMessage;
import com.zalbenex.live.message.DefaultMessageColors;
import com.smallnine.live.R;
import app.core.SessionStore;
import spanner.HtmlSpanner;

public class MessageTextView extends AppCompatTextView {

    /**
     * Indexed directly by level, with slot 0 repeating slot 1, so a negative level clamped to 0
     * still shows the level-1 icon. The 11 entries reach level 10.
     */
    int[] levelIcons = new int[]{
            R.drawable.ic_level_1, R.drawable.ic_level_1,
            R.drawable.ic_level_2, R.drawable.ic_level_3,
            R.drawable.ic_level_4, R.drawable.ic_level_5,
            R.drawable.ic_level_6, R.drawable.ic_level_7,
            R.drawable.ic_level_8, R.drawable.ic_level_9, R.drawable.ic_level_10};

    /**
     * Indexed by the designation index after clamping into 0..9, and slots 0 and 1 hold the same
     * icon.
     */
    int[] designationIcons = new int[]{
            R.drawable.ic_designaton_1, R.drawable.ic_designaton_1,
            R.drawable.ic_designaton_2, R.drawable.ic_designaton_3,
            R.drawable.ic_designaton_4, R.drawable.ic_designaton_5,
            R.drawable.ic_designaton_6, R.drawable.ic_designaton_7,
            R.drawable.ic_designaton_8, R.drawable.ic_designaton_9};

    /**
     * The static color tables are resolved once, when the class is first loaded. Border colors
     * follow the same 0..9 designation index as designationIcons.
     */
    private static final int[] borderColors = new int[]{
            AppManager.j().getColor(R.color.designation0_border_color),
            AppManager.j().getColor(R.color.designation1_border_color),
            AppManager.j().getColor(R.color.designation2_border_color),
            AppManager.j().getColor(R.color.designation3_border_color),
            AppManager.j().getColor(R.color.designation4_border_color),
            AppManager.j().getColor(R.color.designation5_border_color),
            AppManager.j().getColor(R.color.designation6_border_color),
            AppManager.j().getColor(R.color.designation7_border_color),
            AppManager.j().getColor(R.color.designation8_border_color),
            AppManager.j().getColor(R.color.designation9_border_color)};

    private static final int[] backgroundColors = new int[]{
            AppManager.j().getColor(R.color.designation0_bg_color),
            AppManager.j().getColor(R.color.designation1_bg_color),
            AppManager.j().getColor(R.color.designation2_bg_color),
            AppManager.j().getColor(R.color.designation3_bg_color),
            AppManager.j().getColor(R.color.designation4_bg_color),
            AppManager.j().getColor(R.color.designation5_bg_color),
            AppManager.j().getColor(R.color.designation6_bg_color),
            AppManager.j().getColor(R.color.designation7_bg_color),
            AppManager.j().getColor(R.color.designation8_bg_color),
            AppManager.j().getColor(R.color.designation9_bg_color)};

    private static final int[] textColors = new int[]{
            AppManager.j().getColor(R.color.designation0_text_color),
            AppManager.j().getColor(R.color.designation1_text_color),
            AppManager.j().getColor(R.color.designation2_text_color),
            AppManager.j().getColor(R.color.designation3_text_color),
            AppManager.j().getColor(R.color.designation4_text_color),
            AppManager.j().getColor(R.color.designation5_text_color),
            AppManager.j().getColor(R.color.designation6_text_color),
            AppManager.j().getColor(R.color.designation7_text_color),
            AppManager.j().getColor(R.color.designation8_text_color),
            AppManager.j().getColor(R.color.designation9_text_color)};


    /**
     * The anchor colors are per instance and are read when each view is constructed.
     */
    private final int anchorTextColor = AppManager.j().getColor(R.color.designation_anchor_text_color);
    private final int anchorBorderColor = AppManager.j().getColor(R.color.designation_anchor_border_color);
    private final int anchorBackgroundColor = AppManager.j().getColor(R.color.designation_anchor_bg_color);

    /**
     * The level color tables mirror levelIcons: 11 entries, slots 0 and 1 equal, indexed by the
     * same clamped level.
     */
    private static final int[] levelTextColors = new int[]{
            AppManager.j().getColor(R.color.level1_text_color),
            AppManager.j().getColor(R.color.level1_text_color),
            AppManager.j().getColor(R.color.level2_text_color),
            AppManager.j().getColor(R.color.level3_text_color),
            AppManager.j().getColor(R.color.level4_text_color),
            AppManager.j().getColor(R.color.level5_text_color),
            AppManager.j().getColor(R.color.level6_text_color),
            AppManager.j().getColor(R.color.level7_text_color),
            AppManager.j().getColor(R.color.level8_text_color),
            AppManager.j().getColor(R.color.level9_text_color),
            AppManager.j().getColor(R.color.level10_text_color)
    };

    private static final int[] levelBackgroundColors = new int[]{
            AppManager.j().getColor(R.color.level1_bg_color),
            AppManager.j().getColor(R.color.level1_bg_color),
            AppManager.j().getColor(R.color.level2_bg_color),
            AppManager.j().getColor(R.color.level3_bg_color),
            AppManager.j().getColor(R.color.level4_bg_color),
            AppManager.j().getColor(R.color.level5_bg_color),
            AppManager.j().getColor(R.color.level6_bg_color),
            AppManager.j().getColor(R.color.level7_bg_color),
            AppManager.j().getColor(R.color.level8_bg_color),
            AppManager.j().getColor(R.color.level9_bg_color),
            AppManager.j().getColor(R.color.level10_bg_color)
    };

    public MessageTextView(Context context) {
        super(context);
    }

    private static void appendText(CharSequence text, SpannableStringBuilder sb) {
        // An empty name becomes two spaces, so the color span still covers a non-empty range.
        if (TextUtils.isEmpty(text)) {
            text = "  ";
        }
        sb.append(text);
        // The span covers only the appended text. With the builder at length 10 and the text
        // "Bob", it runs from 13 - 3 = 10 to 13.
        sb.setSpan(new ForegroundColorSpan(DefaultMessageColors.userNameColor), sb.length() - text.length(),
                sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private static SpannableString createSpacer(int width) {
        // A single space carries the width span, so each gap in the line is one character long.
        ColorBlockSpan spacer = new ColorBlockSpan(width);
        final SpannableString spannable = new SpannableString(" ");
        spannable.setSpan(spacer, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private SpannableString createBadge(ChatMessage message) {
        final TagSpan span = new TagSpan();
        // The 6 dp padding on both sides applies to all three badge styles.
        span.paddingLeft = SizeUtils.dp2px(6);
        span.paddingRight = SizeUtils.dp2px(6);

        SpannableString spannable;
        // The anchor style takes priority over any designation or level, and its label text comes
        // from DefaultMessageColors.
        if (message.isAnchor()) {
            span.iconRes = R.drawable.ic_level_anchor;
            span.textColor = this.anchorTextColor;
            span.strokeColor = this.anchorBorderColor;
            span.fillColor = this.anchorBackgroundColor;
            String text = DefaultMessageColors.anchorLabel;
            spannable = new SpannableString(text);
            spannable.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannable;
        } else if (!TextUtils.isEmpty(message.getUserInfo().getDesignationName())) {
            // The designation index is clamped into 0..9 for each table, so an index of -2 uses
            // slot 0 and an index of 15 uses slot 9.
            span.iconRes = designationIcons[Math.min(Math.max(0,message.getUserInfo().getDesignationIndex()), designationIcons.length - 1)];
            span.textColor = textColors[Math.min(Math.max(0,message.getUserInfo().getDesignationIndex()), textColors.length - 1)];
            span.strokeColor = borderColors[Math.min(Math.max(0,message.getUserInfo().getDesignationIndex()), borderColors.length - 1)];
            span.fillColor = backgroundColors[Math.min(Math.max(0,message.getUserInfo().getDesignationIndex()), backgroundColors.length - 1)];
            String text = message.getUserInfo().getDesignationName();
            spannable = new SpannableString(text);
            spannable.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannable;
        } else {
            int level = message.getUserInfo().getLevel();
            // Level 0 is shown as Lv.1. A level of 14 keeps the text "Lv.14" but uses slot 10 for
            // its icon and colors.
            if (level == 0) {
                level = 1;
            }
            String text = "Lv." + level;
            // This branch sets no strokeColor, so the TagSpan keeps its own value.
            span.iconRes = levelIcons[Math.min(Math.max(0,level), levelIcons.length - 1)];
            span.textColor = levelTextColors[Math.min(Math.max(0,level), levelTextColors.length - 1)];
            span.fillColor = levelBackgroundColors[Math.min(Math.max(0,level), levelBackgroundColors.length - 1)];
            spannable = new SpannableString(text);
            spannable.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannable;
        }
    }

    public void setMessage(ChatMessage message) {
        CharSequence text = message.getUserName();
        final SpannableStringBuilder content = new SpannableStringBuilder();
        // Prefixed notice: the prefix, a 4 dp gap, an optional badge with a gap, the colored name,
        // a gap and a fixed suffix. The line takes the notice color, while the name keeps its span
        // color.
        if (message.isPrefixedNotice()) {
            content.append(message.getNoticePrefix());
            content.append(createSpacer(SizeUtils.dp2px(4)));
            if (!message.isBadgeHidden()) {
                content.append(createBadge(message));
                content.append(createSpacer(SizeUtils.dp2px(4)));
            }
            appendText(text, content);
            content.append(createSpacer(SizeUtils.dp2px(4)));
            content.append(DefaultMessageColors.noticeSuffix);
            setText(content);
            setTextColor(DefaultMessageColors.noticeTextColor);
        } else if (message.isActionNotice()) {
            content.append(DefaultMessageColors.actionPrefix);
            content.append(createSpacer(SizeUtils.dp2px(4)));
            content.append(createBadge(message));
            content.append(createSpacer(SizeUtils.dp2px(4)));
            appendText(text, content);
            content.append(createSpacer(SizeUtils.dp2px(4)));
            content.append(DefaultMessageColors.actionText);
            content.append(message.getActionTarget());
            setText(content);
            setTextColor(DefaultMessageColors.noticeTextColor);
        } else if (message.isChatMessage()) {
            // In a chat message, only item types 4, 6 and 10 get a badge, and only when the badge
            // is not hidden.
            if ((4 == message.getItemType()
                    || 6 == message.getItemType()
                    || 10 == message.getItemType())
                    && !message.isBadgeHidden()) {
                content.append(createBadge(message));
                content.append(createSpacer(SizeUtils.dp2px(4)));
            }
            // Types 4 and 10 are the ones that append a body below, so a non-empty name gets a
            // full-width colon after it.
            if ((4 == message.getItemType() || 10 == message.getItemType())
                    && !TextUtils.isEmpty(text)) {
                text = text + "：";
            }
            if (!TextUtils.isEmpty(text)) {
                appendText(text, content);
            }
            // Other chat types show only the badge and name, styled as ChatItem_UserName2 in the
            // default color.
            if (4 != message.getItemType()
                    && 10 != message.getItemType()) {
                setTextAppearance(R.style.ChatItem_UserName2);
                setTextColor(DefaultMessageColors.defaultTextColor);
            } else {
                String textString = message.getContent();
                if (message.isLineBreakNeeded()) {
                    // The optional newline puts the body on its own line instead of right after
                    // the colon.
                    content.append("\n");
                }
                if (!TextUtils.isEmpty(textString)) {
                    // HtmlSpanner turns the body's HTML into spans and receives this view along
                    // with the text.
                    CharSequence one = HtmlSpanner.fromHtml(textString, this);
                    content.append(one);
                }
                setTextAppearance(R.style.ChatItem_UserName);
                // The auto-link mask takes effect because setText runs afterwards, at the end of
                // this branch.
                setAutoLinkMask(Linkify.WEB_URLS);
                setLinkTextColor(DefaultMessageColors.linkTextColor);
                int level = message.getUserInfo().getLevel();
                // Anchors and designated users get the assistant color. Others at level 7 or above
                // get a per-level color from the session config, and lower levels get the default
                // color.
                if (message.isAnchor() || !TextUtils.isEmpty(message.getUserInfo().getDesignationName())) {
                    setTextColor(SessionStore.getConfig().getChatMsgAssistantColor());
                } else {
                    if (level >= 7) {
                        setTextColor(SessionStore.getConfig().getChatMsgLevelColor(level));
                    } else {
                        setTextColor(DefaultMessageColors.defaultTextColor);
                    }
                }
            }
            setText(content);
        } else {
            // Any other message kind hides the line without setting any text.
            setVisibility(GONE);
        }
    }


    public MessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
