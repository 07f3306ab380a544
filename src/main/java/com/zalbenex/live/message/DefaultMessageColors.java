package com.zalbenex.live.message;

import android.graphics.Color;

/**
 * Colours and words of chat lines where the remote config sets none.
 */
public final class DefaultMessageColors {

    /** Text colour of a chat message without a configured colour. */
    public static final int DEFAULT_COLOR = Color.parseColor("#333333");
    public static final int defaultTextColor = DEFAULT_COLOR;
    public static final int userNameColor = Color.parseColor("#7A8599");
    public static final int noticeTextColor = Color.parseColor("#FF8A00");
    public static final int linkTextColor = Color.parseColor("#1E88E5");

    /** The words of a welcome notice before the user's name. */
    public static final String DEFAULT_TEXT = "欢迎";
    public static final String noticeSuffix = "进入直播间";
    public static final String anchorLabel = "主播";
    public static final String actionPrefix = "恭喜";
    public static final String actionText = "参与了";

    private DefaultMessageColors() {
    }
}
