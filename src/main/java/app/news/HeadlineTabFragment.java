/*
 * Hosts the headline section as a single-page ViewPager2 with one fixed tab title, and works
 * either as an embedded tab or as a page of its own. In page mode the toolbar with its back button
 * is shown and the tab strip is hidden. The tab strip is padded by the status bar height: first
 * from WindowUtil when the view is created, and then again from window insets whenever they
 * arrive.
 */
package app.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.WindowUtil;
import com.smallnine.live.R;

import app.base2.PresenterFragment;
import app.binding.ThemeBinding;
import app.presenter2.TagPresenter;
import app.view.HeadlineTabView;

public class HeadlineTabFragment extends PresenterFragment<TagPresenter> implements HeadlineTabView {

    private ThemeBinding binding;

    private void setupPager() {
        // Swiping is turned off; the pager holds only one page anyway.
        binding.viewpager.setUserInputEnabled(false);
        binding.viewpager.setAdapter(new FragmentStateAdapter(HeadlineTabFragment.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return ThemeTabFragment.newInstance();
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });

        // Every tab gets the same headline title whatever its position.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, HeadlineTabFragment::bindTabTitle).attach();

        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            // Padding is reset only when the inset height changes, which avoids a layout pass on
            // each repeated inset dispatch.
            if (statusBarHeight != binding.tabLayout.getPaddingTop()) {
                binding.tabLayout.setPadding(0, statusBarHeight, 0, 0);
            }
            // Passes the insets on so child views still receive them.
            return ViewCompat.onApplyWindowInsets(v, insets);
        });
    }

    public static HeadlineTabFragment newInstance() {
        return newInstance(false);
    }

    /**
     * The flag is read back by isIndependentPage while the content view is created, so the layout
     * choice is fixed at creation.
     */
    public static HeadlineTabFragment newInstance(boolean independentPage) {
        Bundle args = new Bundle();
        HeadlineTabFragment fragment = new HeadlineTabFragment();
        args.putBoolean("independentPage", independentPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = ThemeBinding.inflate(inflater);
        int statusBarHeight = WindowUtil.getStatusBarHeight(requireActivity().getWindow());
        // Gives an initial padding before any insets arrive; the listener set later in setupPager
        // keeps it in step.
        binding.tabLayout.setPadding(0, statusBarHeight, 0, 0);
        binding.backPress.setOnClickListener(this::onBackClick);

        if (isIndependentPage()) {
            binding.toolbar.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.toolbar.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    @Override
    protected TagPresenter createPresenter() {
        return new TagPresenter(this);
    }

    @Override
    public void onFirstResume() {
        // The pager is set up here, after createContentView has assigned binding.
        super.onFirstResume();
        setupPager();
    }

    private boolean isIndependentPage() {
        // Missing arguments fall back to the embedded mode.
        Bundle arguments = ensureArguments();
        return arguments.getBoolean("independentPage", false);
    }

    private void onBackClick(View v) {
        requireActivity().finish();
    }

    private static void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(ResUtils.getAppString(R.string.theme_headline));
    }
}
