/*
 * Lets EmojiconAdapter hand each raw touch on an emoji cell, with its position, to its owner.
 */
package emoji;

import android.view.MotionEvent;
import android.view.View;

interface EmojiTouchListener {
    void onEmojiTouch(EmojiconAdapter adapter, final int position, View view, MotionEvent event);
}
