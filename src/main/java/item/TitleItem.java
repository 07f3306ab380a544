/*
 * Wraps a group title string as a list row whose item type is the title layout id, so the emoji
 * panel's adapter can pick that layout for it.
 */
package item;

import com.smallnine.live.R;

import app.mvp.ListItem;

/**
 * The title row of a group of the emoji panel.
 */
public class TitleItem implements ListItem<String> {

    public static final int TYPE = R.layout.item_emoji_title;

    private final String title;

    public TitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getData() {
        return title;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
