/*
 * Receives a picked emoji together with the Context it was picked in.
 */
package emoji;

import android.content.Context;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

public interface EmojiconPickListener {
    void onEmojiconSelected(Context context, Emojicon emojicon);
}
