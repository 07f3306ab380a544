/*
 * Exposes a list of selected channels to code holding this interface.
 */
package app.match3;

import com.zalbenex.live.model.Channel;

import java.util.List;

public interface SelectedChannelsProvider {
    List<Channel> getSelectedChannels();
}
