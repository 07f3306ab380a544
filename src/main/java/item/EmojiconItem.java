package item;

import com.smallnine.live.R;

import app.mvp.ListItem;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * One system emoji of the emoji panel; its row type is the emojicon library's item layout.
 */
public class EmojiconItem implements ListItem<Emojicon> {

    public static final int TYPE = R.layout.emojicon_item;

    private final Emojicon emojicon;

    public EmojiconItem(Emojicon emojicon) {
        this.emojicon = emojicon;
    }

    public Emojicon getEmojicon() {
        return emojicon;
    }

    @Override
    public Emojicon getData() {
        return emojicon;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
