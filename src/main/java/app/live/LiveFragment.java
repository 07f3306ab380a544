/*
 * Hosts the live tab: a TabLayout over a ViewPager2 of categories from LiveCategoryAdapter, plus a
 * search bar and a daily-task icon. onCreate reads two sets of tab colors from styles.
 * onFirstResume builds the pager and asks AnchorListPresenter to load more categories, and
 * showUsers appends what comes back. Selecting the recommend page switches the tabs, the search
 * bar background and the status bar icons to the recommend look, and leaving it restores the
 * normal one. selectedCategory remembers which look applies, so onResumeFinished can restore the
 * status bar.
 */
package app.live;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base2.PresenterFragment;
import app.binding.LiveFragmentBinding;
import app.presenter.AnchorListPresenter;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalbenex.live.ui.mine.task.MyTaskActivity;
import com.zalbenex.live.ui.search.SearchSelectionActivity;
import com.zalbenex.live.util.AppLog;
import com.zalbenex.live.util.WindowUtil;
import com.smallnine.live.R;

import java.util.List;
import java.util.Objects;

import live.detail.UserListView;

import ui.host.RecyclerHolderProvider;

public class LiveFragment extends PresenterFragment<AnchorListPresenter> implements UserListView, RecyclerHolderProvider, TabViewProvider {

    private final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    private LiveFragmentBinding binding;
    private LiveCategoryAdapter mAdapter;
    /**
     * Starts as the recommend label because setupTabs opens the pager on position 1, which is the
     * recommend category.
     */
    private String selectedCategory = LiveCategoryAdapter.recommendLabel;
    // 普通movement下标题颜色
    private int normalTextColor;
    // 普通movement下选中标题颜色
    private int normalSelectedTextColor;
    // 普通movement下下划线颜色
    private int normalIndicatorColor;
    // recommend movement下标题颜色
    private int recommendTextColor;
    // recommend movement下选中标题颜色
    private int recommendSelectedTextColor;
    // recommend movement下下划线颜色
    private int recommendIndicatorColor;

    public static LiveFragment newInstance() {
        Bundle args = new Bundle();
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ResourceType")
    private void applyRecommendStyle() {
        binding.tabLayout.setTabTextColors(recommendTextColor, recommendSelectedTextColor);
        binding.tabLayout.setSelectedTabIndicatorColor(recommendIndicatorColor);
        View decorView = requireActivity().getWindow().getDecorView();
        WindowInsetsControllerCompat compat = WindowCompat.getInsetsController(requireActivity().getWindow(), decorView);
        // false asks for light status bar icons, matching the OnDark text colors used as fallbacks
        // for the recommend style.
        compat.setAppearanceLightStatusBars(false);
        binding.topSearchBar.setBackgroundResource(R.drawable.bg_new_live_recommend_search);
    }

    @SuppressLint("ResourceType")
    private void applyNormalStyle() {
        binding.tabLayout.setTabTextColors(normalTextColor, normalSelectedTextColor);
        binding.tabLayout.setSelectedTabIndicatorColor(normalIndicatorColor);
        View decorView = requireActivity().getWindow().getDecorView();
        WindowInsetsControllerCompat compat = WindowCompat.getInsetsController(requireActivity().getWindow(), decorView);
        // true gives dark status bar icons, the opposite of applyRecommendStyle.
        compat.setAppearanceLightStatusBars(true);
        binding.topSearchBar.setBackgroundResource(R.drawable.bg_new_live_normal_search);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = LiveFragmentBinding.inflate(inflater);
        // Places the content below the status bar using the height known at inflation;
        // applyWindowInsets corrects it once real insets arrive.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.mainLayout.getLayoutParams();
        layoutParams.topMargin = WindowUtil.getStatusBarHeight(requireActivity().getWindow());
        binding.mainLayout.setLayoutParams(layoutParams);
        return binding.getRoot();
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        WindowInsetsControllerCompat compat = WindowCompat.getInsetsController(requireActivity().getWindow(), requireActivity().getWindow().getDecorView());
        // The window is shared with other screens, so each resume reapplies the icon style for the
        // current page: light icons on recommend, dark icons otherwise.
        compat.setAppearanceLightStatusBars(!Objects.equals(selectedCategory, LiveCategoryAdapter.recommendLabel));
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Caps how many recycled views of each layout type the shared pool keeps. The live card
        // layout keeps up to 50, and the others keep one to five.
        viewPool.setMaxRecycledViews(R.layout.item_banner, 1);
        viewPool.setMaxRecycledViews(R.layout.item_recommend_match_list, 1);
        viewPool.setMaxRecycledViews(R.layout.layout_recommend_hot_achors, 5);
        viewPool.setMaxRecycledViews(R.layout.item_recommend_live_card, 50);

        binding.topSearchBar.setOnClickListener(this::openSearch);
        binding.everydayTaskIcon.setOnClickListener(this::openTasks);

        setupTabs();

        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), this::applyWindowInsets);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of this array fixes the indexes used below: 0 is the indicator, 1 the selected
        // text and 2 the normal text. Each getColor falls back to an app color when the style
        // lacks that attribute.
        int[] tabTextColors = new int[]{com.google.android.material.R.attr.tabIndicatorColor, com.google.android.material.R.attr.tabSelectedTextColor, com.google.android.material.R.attr.tabTextColor};
        {
            TypedArray typedArray = requireContext().obtainStyledAttributes(R.style.TabLayout_Line_Live, tabTextColors);
            normalTextColor = typedArray.getColor(2, androidx.core.content.ContextCompat.getColor(requireContext(), R.color.textColorSecondary));
            normalSelectedTextColor = typedArray.getColor(1, androidx.core.content.ContextCompat.getColor(requireContext(), R.color.colorAccent));
            normalIndicatorColor = typedArray.getColor(0, androidx.core.content.ContextCompat.getColor(requireContext(), R.color.colorAccent));
            // recycle returns the TypedArray to the framework, so it must not be read afterwards.
            typedArray.recycle();
        }
        {
            TypedArray typedArray = requireContext().obtainStyledAttributes(R.style.TabLayout_Line_Live_Recommend, tabTextColors);
            recommendTextColor = typedArray.getColor(2, androidx.core.content.ContextCompat.getColor(requireContext(), R.color.textColorPrimaryOnDark));
            recommendSelectedTextColor = typedArray.getColor(1, androidx.core.content.ContextCompat.getColor(requireContext(), R.color.textColorPrimaryOnDark));
            recommendIndicatorColor = typedArray.getColor(0, androidx.core.content.ContextCompat.getColor(requireContext(), R.color.textColorPrimaryOnDark));
            typedArray.recycle();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the cached views before the view hierarchy is torn down, so the pool holds no
        // views from the destroyed layout.
        viewPool.clear();
        super.onDestroyView();
    }

    private void setupTabs() {
        // Tablets and phones get different tab gravity values.
        if (DeviceUtils.isTablet()) {
            binding.tabLayout.setTabGravity(1);
        } else {
            binding.tabLayout.setTabGravity(2);
        }
        mAdapter = new LiveCategoryAdapter(this);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                String catName = mAdapter.getCategoryTitle(position);
                if (LiveCategoryAdapter.recommendLabel.equals(catName)) {
                    applyRecommendStyle();
                } else if (Objects.equals(selectedCategory, LiveCategoryAdapter.recommendLabel)) {
                    applyNormalStyle();
                }
                selectedCategory = catName;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                AppLog.debug("LiveFragment", "positionOffset:" + positionOffset + "  positionOffsetPixels:" + positionOffsetPixels);
            }
        });
        binding.viewPager.setAdapter(mAdapter);
        // Keeps every page present at this point alive off screen; categories appended later by
        // showUsers are not counted in this limit.
        binding.viewPager.setOffscreenPageLimit(mAdapter.getItemCount());
        // Position 1 is recommend in the adapter's fixed list; false skips the scroll animation.
        binding.viewPager.setCurrentItem(1, false);

        // custom tab title
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::bindTabTitle).attach();
        // The result arrives through showUsers. TabLayoutMediator, attached just above, rebuilds
        // the tab titles when the adapter reports the inserted range.
        presenter.loadAnchors();
    }

    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        int statusBarInsetHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.mainLayout.getLayoutParams();
        // Reassigns the layout params only when the inset changed, so not every insets dispatch
        // triggers a relayout.
        if (statusBarInsetHeight != layoutParams.topMargin) {
            layoutParams.topMargin = statusBarInsetHeight;
            binding.mainLayout.setLayoutParams(layoutParams);
        }
        // Passes the insets on to the view's default handling, so its children still receive them.
        return ViewCompat.onApplyWindowInsets(v, insets);
    }

    private void bindTabTitle(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(mAdapter.getCategoryTitle(position));
    }

    private void openSearch(View view) {
        SearchSelectionActivity.start(requireContext());
    }


    private void openTasks(View view) {
        MyTaskActivity.start(requireContext());
    }

    @Override
    public void showUsers(List<LiveCategory> list) {
        // UserListView callback. The list goes to addCategories, which drops ids already shown and
        // may modify the list it is given.
        mAdapter.addCategories(list);
    }

    @Override
    public RecyclerView.RecycledViewPool getViewHolder() {
        // Returns the pool sized in onFirstResume, so any lists that ask for it share recycled
        // views.
        return viewPool;
    }

    @Override
    public View getTabView() {
        // Exposes the TabLayout as the tab strip.
        return binding.tabLayout;
    }

    @Override
    protected AnchorListPresenter createPresenter() {
        return new AnchorListPresenter(this);
    }


}
