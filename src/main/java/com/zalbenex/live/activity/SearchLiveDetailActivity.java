/*
 * Shows search results for one keyword across six tabbed pages: complex, anchor, match live, match
 * schedule, theme headline and theme community. Each page is created with the keyword that start
 * passes in the "content" extra. initView reads that extra and looks up the views. initData then
 * fills titles and fragments in matching order and calls setupTabs last, because setupTabs needs
 * both lists filled. A new query typed here is added to the shared "liveSearchWord" history and
 * pushed into every existing fragment, instead of the pages being rebuilt.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;
import androidx.viewpager.widget.ViewPager;

import com.zalbenex.live.custom.CustomPagerTitleView;
import com.zalbenex.live.fragment.AnchorFragment;
import com.zalbenex.live.fragment.ComplexFragment;
import com.zalbenex.live.fragment.MatchLiveFragment;
import com.zalbenex.live.fragment.MatchScheduleFragment;
import com.zalbenex.live.fragment.ThemeCommunityFragment;
import com.zalbenex.live.fragment.ThemeHeadlineFragment;
import com.zalbenex.live.presenter.live.SearchLiveDetailPresenter;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.live.SearchLiveDetailView;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a;

public class SearchLiveDetailActivity extends MvpActivity<SearchLiveDetailPresenter> implements SearchLiveDetailView, View.OnClickListener {

    private MagicIndicator indicator;
    private ViewPager pager;
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Holds the current query: it comes from the intent at first and is replaced by each later
     * search.
     */
    private String keyword;
    private ImageView closeButton;
    private EditText searchInput;

    /**
     * The keyword travels as the "content" extra, which initView reads back. If the extra is
     * missing, keyword is null and the fragments are created with null.
     */
    public static void start(Context context, String content) {
        Intent intent = new Intent(context, SearchLiveDetailActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.c_C41D48);
        keyword = getIntent().getStringExtra("content");
        searchInput = findViewById(R.id.et_input);
        closeButton = findViewById(R.id.iv_close);
        indicator = findViewById(R.id.magicIndicator);
        pager = findViewById(R.id.viewpager);
        closeButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    /**
     * Builds the tab strip and the pager from titles and fragments. Both lists must hold the same
     * number of entries in the same order, because the title at a position labels the fragment at
     * that position.
     */
    private void setupTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new a() {
            @Override
            public int a() {
                return titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c b(Context context) {
                return null;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2 c(Context context, int position) {
                // Each title uses the c_99FFFFFF color normally and white when selected, at text
                // size 14. The select and deselect callbacks attached below do nothing.
                CustomPagerTitleView simplePagerTitleView = new CustomPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c_99FFFFFF));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setText(titles.get(position));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CustomPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onPagerTitleSelected(int index, int totalCount) {
                    }

                    @Override
                    public void onPagerTitleDeselected(int index, int totalCount) {
                    }
                });
                // Tapping a title moves the pager to that title's position. The null check skips
                // the move if the pager view was not found.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pager != null) {
                            pager.setCurrentItem(position);
                        }
                    }
                });
                return simplePagerTitleView;
            }
        });
        commonNavigator.setAdjustMode(true);
        pager.addOnPageChangeListener(new ViewPager.j_2() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The offscreen limit equals the fragment count, six here, so every page can stay alive
        // once created and none is torn down while swiping between tabs.
        pager.setOffscreenPageLimit(fragments.size());
        // Pages are served from the fragments list by position, and the page count is the list's
        // size.
        pager.setAdapter(new n(a1()) {
            @Override
            public int e() {
                return fragments.size();
            }

            @Override
            public Fragment v(int position) {
                return fragments.get(position);
            }
        });
        indicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.c.a(indicator, pager);

    }

    /**
     * Unlike the start screen's search, this stays on the same screen. Empty input is ignored.
     * Otherwise keyword is updated, and the query is added to the stored history only if it is
     * new; there is no history list on this screen to refresh. Then every fragment in the list
     * receives the query.
     */
    private void search(String content) {
        if (!TextUtils.isEmpty(content)) {
            closeButton.setVisibility(View.VISIBLE);
            keyword = content;
            String string = PrefsStore.getInstance().getString("liveSearchWord");
            // A null result from e.a.a.a.parseArray is replaced by an empty list on the next line
            // before contains is called.
            List<String> keywords = e.a.a.a.parseArray(string, String.class);
            if (keywords == null) keywords = new ArrayList<>();
            if (!keywords.contains(content)) {
                keywords.add(content);
                String s = e.a.a.a.toJSONString(keywords);
                PrefsStore.getInstance().putString("liveSearchWord", s);
            }
            // Pass the new keyword on to every result page
            if (fragments != null) {
                // Each page type has its own search method, so each type is checked and cast
                // separately. A new page type added to initData also needs a branch here, or it
                // will not receive later queries.
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) instanceof ComplexFragment) {
                        ((ComplexFragment) fragments.get(i)).search(content);
                    }
                    if (fragments.get(i) instanceof AnchorFragment) {
                        ((AnchorFragment) fragments.get(i)).search(content);
                    }
                    if (fragments.get(i) instanceof MatchLiveFragment) {
                        ((MatchLiveFragment) fragments.get(i)).search(content);
                    }
                    if (fragments.get(i) instanceof MatchScheduleFragment) {
                        ((MatchScheduleFragment) fragments.get(i)).search(content);
                    }
                    if (fragments.get(i) instanceof ThemeHeadlineFragment) {
                        ((ThemeHeadlineFragment) fragments.get(i)).search(content);
                    }
                    if (fragments.get(i) instanceof ThemeCommunityFragment) {
                        ((ThemeCommunityFragment) fragments.get(i)).search(content);
                    }
                }
            }
        }
    }


    @Override
    protected void initData() {
        // Only the keyboard search action runs search and is consumed. Other actions fall through
        // with false.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchInput.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // Shows the incoming keyword in the box. This relies on initView having already read it
        // from the intent.
        searchInput.setText(keyword);
        // Titles and fragments are appended in the same order, so index i of each belongs
        // together. For example, index 2 is the match live title and MatchLiveFragment.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add(getString(R.string.complex));
        titles.add(getString(R.string.anchor));
        titles.add(getString(R.string.match_live));
        titles.add(getString(R.string.match_schedule));
        titles.add(getString(R.string.theme_headline));
        titles.add(getString(R.string.theme_community));
        fragments.add(ComplexFragment.newInstance(keyword));
        fragments.add(AnchorFragment.newInstance(keyword));
        fragments.add(MatchLiveFragment.newInstance(keyword));
        fragments.add(MatchScheduleFragment.newInstance(keyword));
        fragments.add(ThemeHeadlineFragment.newInstance(keyword));
        fragments.add(ThemeCommunityFragment.newInstance(keyword));
        setupTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_live_detail;
    }

    @Override
    protected SearchLiveDetailPresenter createPresenter() {
        return new SearchLiveDetailPresenter(this);
    }

    /**
     * Positions at or beyond the fragment count are ignored. With six fragments, position 6 does
     * nothing and position 5 selects the theme community tab.
     */
    public void selectTab(int position) {
        if (pager != null && fragments.size() > position) {
            pager.setCurrentItem(position);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // iv_close only empties the box here. The button stays visible and the current results are
        // left as they are.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                searchInput.setText("");
                break;
        }
    }
}
