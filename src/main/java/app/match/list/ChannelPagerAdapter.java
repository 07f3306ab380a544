/*
 * Supplies one MatchListFragment page per channel in the host's selected list, reading that list
 * on every call so the count, titles and ids follow its current contents. Each page's item id is
 * its channel's hashCode, and containsItem checks against the same ids, which lets
 * FragmentStateAdapter keep or drop saved page state as the selection changes. One
 * RecycledViewPool is handed out to callers through RecyclerHolderProvider.
 */
package app.match.list;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.match3.MatchChannelFragment;
import app.match3.MatchListFragment;
import app.match3.SelectedChannelsProvider;

import ui.host.RecyclerHolderProvider;

public class ChannelPagerAdapter extends FragmentStateAdapter implements RecyclerHolderProvider {

    private final SelectedChannelsProvider host;
    RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    public ChannelPagerAdapter(@NonNull MatchChannelFragment fragment) {
        super(fragment);
        this.host = fragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // A position outside the current list gets a blank Fragment instead of an index error. For
        // example, position 3 with three channels selected.
        if (position >= host.getSelectedChannels().size() || position < 0) {
            return new Fragment();
        }

        return MatchListFragment.newInstance(host.getSelectedChannels().get(position));
    }

    @Override
    public RecyclerView.RecycledViewPool getViewHolder() {
        return recycledViewPool;
    }

    public String getPageTitle(int position) {
        return host.getSelectedChannels().get(position).short_name_zh;
    }

    @Override
    public int getItemCount() {
        return host.getSelectedChannels().size();
    }

    @Override
    public long getItemId(int position) {
        // Must be computed exactly as in containsItem, or pages would be treated as removed and
        // recreated.
        return host.getSelectedChannels().get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (int i = 0; i < host.getSelectedChannels().size(); i++) {
            if (host.getSelectedChannels().get(i).hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

}
