/*
 * Receives each emoji the panel inputs, once per tap or long-press repeat.
 */
package emoji;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

public interface EmojiconInputListener {
    void onEmojiconInput(Emojicon emojicon);
}
