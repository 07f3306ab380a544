package app.related.view;

import com.zalbenex.live.model.Channel;

import java.util.List;

import app.base2.ActivityCallback;

/**
 * The live search entry: the hot channels offered as keywords.
 */
public interface HotChannelView extends ActivityCallback {
    void showChannels(List<Channel> channels);
}
