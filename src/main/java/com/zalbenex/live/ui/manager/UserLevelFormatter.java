/*
 * Builds a user label for chat: a level tag with an icon and colours chosen by level, a 4dp blank
 * spacer, then the nickname in the shared user-name colour. Level styles come from three parallel
 * tables indexed by level, and out-of-range levels are clamped to the nearest end.
 */
package com.zalbenex.live.ui.manager;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.SizeUtils;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.message.DefaultMessageColors;
import com.zalbenex.live.ui.livedetail.chat.ColorBlockSpan;
import com.zalbenex.live.ui.livedetail.chat.TagSpan;
import com.smallnine.live.R;

/**
 * 用户等级外观类
 */
public class UserLevelFormatter {

    /**
     * Index 0 repeats level 1 so that the index equals the level number; all three tables must
     * stay the same length, 11 entries for levels 1 to 10.
     */
    int[] levelIcons = new int[]{
            R.drawable.ic_level_1,
            R.drawable.ic_level_1,
            R.drawable.ic_level_2,
            R.drawable.ic_level_3,
            R.drawable.ic_level_4,
            R.drawable.ic_level_5,
            R.drawable.ic_level_6,
            R.drawable.ic_level_7,
            R.drawable.ic_level_8,
            R.drawable.ic_level_9,
            R.drawable.ic_level_10,
    };

    /**
     * Colours are resolved once, when the class is initialized, so the application context from
     * AppManager must be available before first use.
     */
    private final static int[] levelTextColors = new int[]{
            AppManager.getContext().getColor(R.color.level1_text_color),
            AppManager.getContext().getColor(R.color.level1_text_color),
            AppManager.getContext().getColor(R.color.level2_text_color),
            AppManager.getContext().getColor(R.color.level3_text_color),
            AppManager.getContext().getColor(R.color.level4_text_color),
            AppManager.getContext().getColor(R.color.level5_text_color),
            AppManager.getContext().getColor(R.color.level6_text_color),
            AppManager.getContext().getColor(R.color.level7_text_color),
            AppManager.getContext().getColor(R.color.level8_text_color),
            AppManager.getContext().getColor(R.color.level9_text_color),
            AppManager.getContext().getColor(R.color.level10_text_color),
    };

    private final static int[] levelBgColors = new int[]{
            AppManager.getContext().getColor(R.color.level1_bg_color),
            AppManager.getContext().getColor(R.color.level1_bg_color),
            AppManager.getContext().getColor(R.color.level2_bg_color),
            AppManager.getContext().getColor(R.color.level3_bg_color),
            AppManager.getContext().getColor(R.color.level4_bg_color),
            AppManager.getContext().getColor(R.color.level5_bg_color),
            AppManager.getContext().getColor(R.color.level6_bg_color),
            AppManager.getContext().getColor(R.color.level7_bg_color),
            AppManager.getContext().getColor(R.color.level8_bg_color),
            AppManager.getContext().getColor(R.color.level9_bg_color),
            AppManager.getContext().getColor(R.color.level10_bg_color),
    };

    /**
     * Wraps a single space in a ColorBlockSpan built with the given width in pixels, used as the
     * gap between the tag and the nickname.
     */
    private static SpannableString createSpacer(int width) {
        ColorBlockSpan colorBlockSpan = new ColorBlockSpan(width);
        SpannableString spacer = new SpannableString(" ");
        spacer.setSpan(colorBlockSpan, 0, spacer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spacer;
    }

    public CharSequence buildLabel(int level, String nick) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        TagSpan span = new TagSpan();
        span.paddingLeft = SizeUtils.dp2px(6);
        span.paddingRight = SizeUtils.dp2px(6);

        // Zero or negative levels are shown and styled as level 1, so the tag never reads "Lv.0".
        if (level <= 0) {
            level = 1;
        }
        String levelText = "Lv." + level;

        // The clamp keeps the index in 0..10: level 15 still shows "Lv.15" but uses the level 10
        // icon and colours, while level 3 uses index 3.
        span.iconRes = levelIcons[Math.min(Math.max(0, level), levelIcons.length - 1)];
        span.textColor = levelTextColors[Math.min(Math.max(0, level), levelTextColors.length - 1)];
        span.fillColor = levelBgColors[Math.min(Math.max(0, level), levelBgColors.length - 1)];

        SpannableString lv = new SpannableString(levelText);
        lv.setSpan(span, 0, levelText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(lv);

        builder.append(createSpacer(SizeUtils.dp2px(4)));
        // A null or empty nick becomes two spaces; without this, a null nick would fail at
        // nick.length() below.
        if (TextUtils.isEmpty(nick)) {
            nick = "  ";
        }
        builder.append(nick);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(DefaultMessageColors.userNameColor);
        // The colour range is the last nick.length() characters: with "Lv.3", one spacer and
        // "abc", it runs from 5 to 8.
        builder.setSpan(colorSpan, builder.length() - nick.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }


}
