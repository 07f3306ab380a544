/*
 * Feeds ViewPager2 one fragment per live category. Seven fixed categories are built in the
 * constructor, and server categories can be appended later. The classify entry (id -1) opens a
 * match list, recommend (id -2) opens the recommend page, and every other id opens a MatchFragment
 * for that id. Both the page and the tab label for position N come from categories.get(N).
 */
package app.live;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.match2.MatchListFragment;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.ui.main.live.match.MatchFragment;
import com.zalbenex.live.ui.main.live.recommend.RecommendFragment;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class LiveCategoryAdapter extends FragmentStateAdapter {
    /**
     * Both labels are read once from resources when the class is initialized, and are compared
     * against category names here and in LiveFragment.
     */
    public static final String classifyLabel = ResUtils.getContextString(AppManager.getContext(), R.string.live_classify);
    public static final String recommendLabel = ResUtils.getContextString(AppManager.getContext(), R.string.live_recommend);


    private final List<LiveCategory> categories;

    public LiveCategoryAdapter(Fragment fragment) {
        super(fragment);
        categories = new ArrayList<>();
        categories.clear();
        categories.add(new LiveCategory(classifyLabel, -1));
        categories.add(new LiveCategory(recommendLabel, -2));
        categories.add(new LiveCategory(ResUtils.getContextString(AppManager.getContext(), R.string.anchor), 8));//主播
        categories.add(new LiveCategory(ResUtils.getContextString(AppManager.getContext(), R.string.live_football), 0));//足球
        categories.add(new LiveCategory(ResUtils.getContextString(AppManager.getContext(), R.string.live_basketball), 1));//篮球
        categories.add(new LiveCategory(ResUtils.getContextString(AppManager.getContext(), R.string.live_gaming), 3));//电竞
        categories.add(new LiveCategory(ResUtils.getContextString(AppManager.getContext(), R.string.blockchain), 4));//区块链
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LiveCategory category = categories.get(position);
        // Name and id must both match, so a category that shares the label but not the id still
        // gets a MatchFragment.
        if (classifyLabel.equals(category.getCategoryName()) && -1 == category.getCategoryId()) {
            return MatchListFragment.newInstance();
        }
        if (recommendLabel.equals(category.getCategoryName()) && -2 == category.getCategoryId()) {
            return RecommendFragment.newInstance();
        }
        return MatchFragment.newInstance(category.getCategoryId());
    }

    public void addCategories(List<LiveCategory> list) {
        if (list == null) return;


        // Drops from the caller's own list every entry whose id is already present, relying on
        // LiveCategory.equals. Example: with seven categories and a list holding ids 0 and 5, id 0
        // is removed, id 5 lands at position 7, and notifyItemRangeInserted(7, 1) is sent.
        list.removeIf(categories::contains);
        if (list.isEmpty()) return;
        int count = categories.size();
        categories.addAll(list);
        notifyItemRangeInserted(count, list.size());
    }

    @NonNull
    public String getCategoryTitle(int position) {
        String title = categories.get(position).getCategoryName();
        // A null or empty name shows as "unknown".
        return TextUtils.isEmpty(title) ? "unknown" : title;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

}
