/*
 * Hosts the search screen: a text box with clear, back and search controls above five result tabs
 * in a ViewPager2, linked to a TabLayout. It acts as SearchKeywordProvider for the tabs, which
 * read the box's current text through getKeyword. It also acts as TabJumpListener for the mixed
 * tab's go-to-more labels. search() adds a new keyword to the saved history and then tells each
 * visible, resumed tab to refresh.
 */
package com.zalbenex.live.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.base2.BaseFragment;
import app.binding.SearchBinding;
import app.binding.SearchLiveDetailBinding;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.PrefsStore;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements SearchKeywordProvider, TabJumpListener {
    private SearchLiveDetailBinding contentBinding;
    private SearchBinding headerBinding;

    private void onSearchClick(View v) {
        // An empty box does nothing here; the keyboard search action, by contrast, calls search()
        // even with empty text.
        if (TextUtils.isEmpty(headerBinding.etInput.getText())) {
            return;
        }
        search(headerBinding.etInput.getText().toString());
    }

    public static SearchFragment newInstance(
        String content
    ) {
        Bundle args = new Bundle();
        // Becomes the starting text of the box when onFirstResume runs.
        args.putString("content", content);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        contentBinding = SearchLiveDetailBinding.inflate(inflater);
        // The header views are in the same layout, so SearchBinding binds to the root just
        // inflated instead of inflating its own.
        headerBinding = SearchBinding.bind(contentBinding.getRoot());
        return contentBinding.getRoot();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        headerBinding.ivClose.setOnClickListener(this::onClearClick);
        headerBinding.ivBack.setOnClickListener(this::onBackClick);
        headerBinding.searchButton.setOnClickListener(this::onSearchClick);
        headerBinding.etInput.setOnEditorActionListener(this::onEditorAction);
        headerBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text; clearing the box hides it through
                // this same watcher.
                if (s == null || TextUtils.isEmpty(s)) {
                    headerBinding.ivClose.setVisibility(View.GONE);
                } else {
                    headerBinding.ivClose.setVisibility(View.VISIBLE);
                }
            }
        });
        // Set after the watcher is added, so the clear icon already matches the starting text.
        headerBinding.etInput.setText(ensureArguments().getString("content", ""));
        contentBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return SearchComplexFragment.newInstance();
                    case 1:
                        return FollowListFragment.newInstance();
                    case 2:
                        return SearchLiveFragment.newInstance();
                    case 3:
                        return MatchListFragment.newInstance("live");
                    case 4:
                        return SearchHeadlineFragment.newInstance();
                    default:
                        // Not reached while getItemCount returns 5.
                        return null;
                }
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // A limit of 5 keeps all five pages attached once they are created, instead of dropping
        // the ones off screen.
        contentBinding.viewPager.setOffscreenPageLimit(5);
        // The tab order follows the page order in createFragment, and these titles are what
        // selectTabByKeyword matches against.
        new TabLayoutMediator(contentBinding.tabLayout, contentBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                switch (position) {
                    case 0:
                        tab.setText(ResUtils.getAppString(R.string.complex));
                        break;
                    case 1:
                        tab.setText(R.string.anchor);
                        break;
                    case 2:
                        tab.setText(R.string.match_live);
                        break;
                    case 3:
                        tab.setText(R.string.match_schedule);
                        break;
                    case 4:
                        tab.setText(R.string.theme_headline);
                        break;
                }
            }
        }).attach();
    }

    @Override
    public String getKeyword() {
        CharSequence input = headerBinding.etInput.getText();
        // Returns an empty string rather than null when the box is empty.
        if (TextUtils.isEmpty(input)) {
            return "";
        } else {
            return input.toString();
        }
    }

    public void search(String content) {
        if (!TextUtils.isEmpty(content)) {
            // History is stored in prefs under "liveSearchWord" as a JSON array of strings; when
            // parsing returns nothing, a new list is started.
            List<String> list = JSON.parseArray(PrefsStore.getInstance().getString("liveSearchWord"), String.class);
            if (list == null) {
                list = new ArrayList<>();
            }
            // Duplicates are not stored again; a new keyword is appended at the end and the whole
            // list is written back.
            if (!list.contains(content)) {
                list.add(content);
                PrefsStore.getInstance().putString("liveSearchWord", JSON.toJSONString(list));
            }
        }
        // An empty keyword skips the history step but still reaches the tabs, where
        // FollowListFragment and the others like it only stop their spinner.
        List<Fragment> list = this.getChildFragmentManager().getFragments();
        for (Fragment fragment : list) {
            // Only fragments that are both resumed and visible are refreshed here; hidden tabs are
            // skipped.
            if (fragment.isResumed() && fragment.isVisible()) {
                if (fragment instanceof Refreshable) {
                    ((Refreshable) fragment).refresh();
                }
            }
        }
    }

    /**
     * 清除输入框内容
     *
     * @param view View
     */
    private void onClearClick(View view) {
        headerBinding.etInput.setText("");
    }

    private void onBackClick(View view) {
        requireActivity().finish();
    }

    /**
     * 软键盘搜索点击
     *
     * @param v        TextView
     * @param actionId int
     * @param event    KeyEvent
     * @return boolean
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // No empty check is made here, unlike the search button.
            String content = headerBinding.etInput.getText().toString();
            search(content);
            return true;
        }
        return false;
    }

    @Override
    public void selectTabByKeyword(String keyword) {
        for (int i = 0; i < contentBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = contentBinding.tabLayout.getTabAt(i);
            if (tab != null && tab.getText() != null) {
                // A tab is chosen when the keyword contains its title. If several titles match,
                // the last one in tab order ends up selected; if none match, the page stays as it
                // is.
                if (keyword.contains(tab.getText().toString())) {
                    contentBinding.viewPager.setCurrentItem(i);
                }
            }
        }
    }
}
