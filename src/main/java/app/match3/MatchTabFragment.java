/*
 * The match tab screen: a toolbar with search and filter buttons above a TabLayout tied to a
 * ViewPager2 of match pages. The toolbar's top padding tracks the status bar, first from
 * WindowUtil and later from window insets. The filter button opens one of two filter screens
 * depending on the current page, and their results return through onActivityResult to the matching
 * page.
 */
package app.match3;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import app.base2.PresenterFragment;
import app.binding.MatchBinding;
import app.match.list.MatchPagerAdapter;
import app.presenter.sport.SportPresenter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalbenex.live.activity.MatchFilterActivity;
import com.zalbenex.live.ui.search.SearchMatchActivity;
import com.zalbenex.live.util.WindowUtil;
import com.smallnine.live.R;

import views.SportView;

public class MatchTabFragment extends PresenterFragment<SportPresenter> implements SportView {

    private MatchBinding binding;

    public static MatchTabFragment newInstance() {
        Bundle bundle = new Bundle();
        MatchTabFragment fragment = new MatchTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SportPresenter createPresenter() {
        return new SportPresenter(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = MatchBinding.inflate(inflater);

        // Padding is set now so the toolbar clears the status bar before any insets arrive.
        int statusBarHeight = WindowUtil.getStatusBarHeight(requireActivity().getWindow());
        // 设置正确的 Toolbar 高度（状态栏高度 + 其他 Toolbar 高度）
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0);
        return binding.getRoot();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        binding.ivSearch.setOnClickListener(this::onSearchClick);
        binding.ivFilter.setOnClickListener(this::onFilterClick);

        setupTabs();

        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(),  this::onApplyWindowInsets);

    }

    private void onFilterClick(View view) {
        // Only pages 1 and 2 have a filter; on any other page the button does nothing.
        if(binding.viewpager.getCurrentItem() == 1){
            MatchFilterActivity.openMatchFilter(this);
        }else if(binding.viewpager.getCurrentItem() == 2) {
            MatchFilterActivity.openAreaFilter(this);
        }
    }


    private void setupTabs() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tabLayout.getLayoutParams();
        // On tablets the tab strip reaches the parent's end edge; on phones it stops at the search
        // icon. In ConstraintLayout, 0 is the parent id and -1 leaves a constraint unset.
        if (com.blankj.utilcode.util.DeviceUtils.isTablet()) {
            params.endToEnd = 0;
            params.endToStart = -1;
            binding.tabLayout.setLayoutParams(params);
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        } else {
            params.endToEnd = -1;
            params.endToStart = R.id.iv_search;
            binding.tabLayout.setLayoutParams(params);
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        }

        MatchPagerAdapter pagerAdapter = new MatchPagerAdapter(this);
        // 设置 ViewPager2 的适配器
        binding.viewpager.setAdapter(pagerAdapter);
        // -1 is ViewPager2's default limit, so pages beyond the visible one are not created ahead
        // of time.
        binding.viewpager.setOffscreenPageLimit(-1);
        // Opens on page 1 with no scroll animation.
        binding.viewpager.setCurrentItem(1, false);


        // Attach TabLayout to ViewPager2
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, (tab, position) -> bindTab(pagerAdapter, tab, position)).attach();
    }

    private WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // 获取状态栏的高度
        int topInset = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars()).top;
        // Re-pads only when the inset differs, which avoids a needless layout pass.
        if (topInset != binding.toolbar.getPaddingTop()) {
            binding.toolbar.setPadding(0, topInset, 0, 0);
        }

        return ViewCompat.onApplyWindowInsets(view, insets);
    }

    private static void bindTab(MatchPagerAdapter pagerAdapter, TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getPageTitle(position));
    }

    /**
     * The filter screen answers 209 with the checked competition ids; the page it was opened from
     * (207 football, 208 basketball) then lists only those competitions.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 209 with data is handled, and request code 207 maps to page 1 while any
        // other code maps to page 2.
        if (resultCode == 209 && data != null) {
            // FragmentStateAdapter tags each page "f" and its item id, here its position.
            Fragment page = getChildFragmentManager().findFragmentByTag("f" + (requestCode == 207 ? 1 : 2));
            // If that page has not been created yet or is of another type, the filter id is
            // dropped.
            if (page instanceof MatchHostFragment) {
                ((MatchHostFragment) page).applyFilter(data.getStringExtra("id"));
            }
        }
    }

    private void onSearchClick(View view) {
        SearchMatchActivity.start(getContext());
    }

}
