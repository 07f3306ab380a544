package views;

import com.zalbenex.live.model.Channel;

import java.util.List;

/**
 * Gets the hot channels and the football and basketball channels of api/hot_match/initial_list.
 */
public interface HotChannelView {
    void onChannelsLoaded(List<Channel> selectedChannels, List<Channel> footballChannels,
                          List<Channel> basketballChannels);
}
