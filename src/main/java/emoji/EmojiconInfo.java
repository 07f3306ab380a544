/*
 * Getter-only holder for an emoji group's type, enabled flag, span size per row and emoji array.
 */
package emoji;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

@SuppressWarnings("UnusedDeclaration")
public class EmojiconInfo {

    // 数据类型
    private int type;
    // 是否可用
    private boolean enabled;
    // 每行占用的span
    private int spanSize;
    // 数据
    private Emojicon[] emojicons;

    public Emojicon[] getEmojicons() {
        return emojicons;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
