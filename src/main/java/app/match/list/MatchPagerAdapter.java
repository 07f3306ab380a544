/*
 * Fixed four-page pager. Page 0 is the hot channel fragment, and pages 1 to 3 are
 * MatchHostFragment instances created with arguments 2, 1 and 4. Titles come from string resources
 * in the same order. createFragment, getPageTitle and the count of 4 must change together, or
 * pages and titles drift apart.
 */
package app.match.list;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.match3.MatchChannelFragment;
import app.match3.MatchHostFragment;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

public class MatchPagerAdapter extends FragmentStateAdapter {
    public MatchPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position outside 1 to 3 falls to the default case and gets the channel fragment.
        switch (position){
            case 1:
                return MatchHostFragment.newInstance(2);
            case 2:
                return MatchHostFragment.newInstance(1);
            case 3:
                return MatchHostFragment.newInstance(4);
            case 0:
            default:
                return MatchChannelFragment.newInstance();
        }
    }

    public String getPageTitle(int position) {

        // Same position order as createFragment; unmatched positions get the hot title.
        switch (position) {
            case 1:
                return ResUtils.getContextString(AppManager.getContext(), R.string.match_football);
            case 2:
                return ResUtils.getContextString(AppManager.getContext(), R.string.match_basketball);
            case 3:
                return ResUtils.getContextString(AppManager.getContext(), R.string.match_esports);
            case 0:
            default:
                return ResUtils.getContextString(AppManager.getContext(), R.string.match_hot);
        }
    }

    @Override
    public int getItemCount() {
        // Must equal the number of cases handled in createFragment and getPageTitle.
        return 4;
    }

}
