/*
 * Turns the session state and the emoji API response into flat list items for EmojiView. Without a
 * session it sends one login item spanning the full row. Otherwise it fetches the grouped emojis
 * for the current channel and emits each group name as a full-width title, followed by that
 * group's GIFs at one column each.
 */
package com.zalbenex.live.ui.emoji;

import app.core.SessionStore;
import app.mvp.BaseListPresenter;
import app.mvp.ListItem;

import com.zalbenex.live.model.EmojiModel;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.ui.provider.EmojiGifProvider;
import com.zalbenex.live.ui.provider.EmojiLoginProvider;
import com.zalbenex.live.ui.provider.RecommendTitleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmojiPresenter extends BaseListPresenter<EmojiView> {
    public EmojiPresenter(EmojiView view) {
        super(view);
    }

    public void loadEmojis(Object tag) {
        // The early return skips the network request entirely while logged out.
        if (SessionStore.isNotLoggedIn()) {
            ArrayList<ListItem<?>> items = new ArrayList<>();
            EmojiLoginProvider.EmojiLoginItem loginItem = new EmojiLoginProvider.EmojiLoginItem();
            loginItem.setSpanSize(getView().getSpanCount());
            items.add(loginItem);
            getView().setData(items, tag);
            return;
        }
        addSubscription(getApi().getEmojiList(SessionStore.getChannelCode()),
                new BaseObserver<Map<String, List<EmojiModel>>>() {
                    @Override
                    public void onSuccess(Map<String, List<EmojiModel>> data, String msg) {
                        ArrayList<ListItem<?>> listItems = new ArrayList<>();
                        // Group order follows the key iteration order of the returned map, and an
                        // empty map yields an empty list.
                        for (String key : data.keySet()) {
                            RecommendTitleProvider.RecommendTitleItem recommendTitleItem = new RecommendTitleProvider.RecommendTitleItem(key);
                            recommendTitleItem.setSpanSize(getView().getSpanCount());
                            listItems.add(recommendTitleItem);
                            for (EmojiModel emoji : data.get(key)) {
                                EmojiGifProvider.EmojiGifItem emojiGifItem = new EmojiGifProvider.EmojiGifItem(emoji);
                                emojiGifItem.setSpanSize(1);
                                listItems.add(emojiGifItem);
                            }
                        }
                        // The tag given to loadEmojis is handed back unchanged, in both branches.
                        getView().setData(listItems, tag);
                    }
                });
    }
}
