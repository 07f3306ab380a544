/*
 * Holds static lookup data for drawing emoji into Spannable text: a sparse map of five code
 * points, each set to 1, and a string-to-index map. drawEmojiDefault is a shorthand for drawEmoji.
 */
package emoji;

import android.content.Context;
import android.text.Spannable;
import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Map;

public final class EmojiSpans {
    private static final SparseIntArray emojiSkinTones;
    private static Map<String, Integer> emojiIndexes = new HashMap();

    static {
        emojiSkinTones = new SparseIntArray(5);
        emojiSkinTones.put(127995, 1);
        emojiSkinTones.put(127996, 1);
        emojiSkinTones.put(127997, 1);
        emojiSkinTones.put(127998, 1);
        emojiSkinTones.put(127999, 1);
    }

    public static void drawEmoji(Context context, Spannable text, int start, int emojiIndex, int i, int size, int color, boolean useSystemDefault) {
    }

    public static void drawEmojiDefault(Context context, Spannable text, int start, int emojiIndex, int i, boolean useSystemDefault) {
        // Forwards its own arguments unchanged, with size 0 and color -1.
        drawEmoji(context, text, start, emojiIndex, i, 0, -1, useSystemDefault);
    }
}
