/*
 * Shows theme headlines as tabs: a fixed "hot" tab first, then one tab per category loaded by the
 * presenter. Each page is a HeadlineListFragment for category 0 or for its category's id.
 * Categories are requested on resume while the pager has no adapter or only one page. Each result
 * rebuilds the adapter and the tab mediator.
 */
package app.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalbenex.live.model.ThemeClassifyBean;
import com.smallnine.live.R;

import java.util.List;

import app.base2.PresenterFragment;
import app.binding.ThemeHeadlineBinding;
import app.presenter2.ThemePresenter;
import app.view.ThemeView;

public class ThemeTabFragment extends PresenterFragment<ThemePresenter> implements ThemeView {

    private ThemeHeadlineBinding binding;

    private TabLayoutMediator tabLayoutMediator;

    public static ThemeTabFragment newInstance() {
        Bundle args = new Bundle();
        ThemeTabFragment fragment = new ThemeTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = ThemeHeadlineBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        RecyclerView.Adapter adapter = binding.viewPager.getAdapter();
        // An adapter with one page means only the hot tab is showing, so categories are requested
        // again on each resume until some arrive.
        if (adapter == null || adapter.getItemCount() == 1) {
            presenter.loadThemeClassify();
        }
    }

    @Override
    public void showThemeClassify(List<ThemeClassifyBean> themes) {
        setupViewPager(themes);
    }

    @Override
    protected ThemePresenter createPresenter() {
        return new ThemePresenter(this);
    }

    /**
     * Tab positions are shifted by one against the list because of the hot tab, for example
     * position 2 shows the name of list entry 1.
     */
    private void bindTabTitle(List list, TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText(getString(R.string.theme_hot));
        } else {
            ThemeClassifyBean themeClassifyBean = (ThemeClassifyBean) list.get(position - 1);
            tab.setText(themeClassifyBean.getName());
        }
    }

    private void setupViewPager(List<ThemeClassifyBean> classifyList) {
        FragmentStateAdapter pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    // Category id 0 is used for the hot tab.
                    return HeadlineListFragment.newInstance(0);
                } else {
                    return HeadlineListFragment.newInstance(classifyList.get(position - 1).getId());
                }
            }

            @Override
            public int getItemCount() {
                // One page more than the category count for the leading hot tab, for example 3
                // categories give 4 pages.
                return classifyList.size() + 1;
            }
        };
        // The old mediator is detached before the adapter is swapped so it stops tracking the
        // replaced adapter.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // -1 is ViewPager2's default limit, so page retention is left to the pager's own caching.
        binding.viewPager.setOffscreenPageLimit(-1);
        binding.viewPager.setCurrentItem(0);

        // The mediator captures this call's list so its tab titles match the pages of the new
        // adapter.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> bindTabTitle(classifyList, tab, position));
        tabLayoutMediator.attach();
    }


}
