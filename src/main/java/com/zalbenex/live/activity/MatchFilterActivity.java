/*
 * Hosts a match filter fragment in a ViewPager under two tabs, match and area. The intent's "type"
 * (0 or 1) picks the highlighted tab and is passed to the fragment it builds. The two static
 * openers start this screen for a result from a fragment, each with its own request code, so the
 * calling fragment can tell the match and area filters apart in its onActivityResult.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.presenter.sport.BasketballPresenter;

import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import app.match5.MatchFilterFragment;

import views.MatchFilterView;

import java.util.ArrayList;
import java.util.List;

public class MatchFilterActivity
        extends MvpActivity<BasketballPresenter>
        implements MatchFilterView, View.OnClickListener {

    /**
     * Pager pages; the list is created in initViews and filled in initListeners before the adapter
     * is attached.
     */
    private List<Fragment> fragments;

    private TextView matchTab;
    private TextView areaTab;

    private ViewPager filterPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_filter;
    }

    @Override
    protected BasketballPresenter createPresenter() {
        return new BasketballPresenter(this);
    }

    @Override
    protected void initViews() {
        fragments = new ArrayList<>();

        matchTab = findViewById(R.id.tv_match);
        areaTab = findViewById(R.id.tv_area);

        filterPager = findViewById(R.id.vp_filter);

        matchTab.setOnClickListener(this);
        areaTab.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        // A type of 1 highlights the area tab; any other value, including a missing extra (0),
        // highlights the match tab.
        int type = getIntent().getIntExtra("type", 0);

        matchTab.setSelected(type != 1);
        areaTab.setSelected(type == 1);

        // One fragment is built from the same type.
        fragments.add(MatchFilterFragment.newInstance(type));

        setupViewPager();
    }

    private void setupViewPager() {
        filterPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // Page count and pages are read from the fragments list on each call.
        filterPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_match:
                // Tapping the tab that is already selected returns early and leaves the pager
                // alone.
                if (matchTab.isSelected()) {
                    return;
                }
                matchTab.setSelected(true);
                areaTab.setSelected(false);
                // false jumps straight to the page without a scroll animation.
                filterPager.setCurrentItem(0, false);
                break;
            case R.id.tv_area:
                if (areaTab.isSelected()) {
                    return;
                }
                matchTab.setSelected(false);
                areaTab.setSelected(true);
                filterPager.setCurrentItem(1, false);
                break;
            default:
                break;
        }
    }

    /**
     * Started through the fragment, so the result goes to that fragment's onActivityResult with
     * request code 207; openAreaFilter uses 208.
     */
    public static void openMatchFilter(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), MatchFilterActivity.class);
        intent.putExtra("type", 0);
        fragment.startActivityForResult(intent, 207);
    }

    public static void openAreaFilter(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), MatchFilterActivity.class);
        intent.putExtra("type", 1);
        fragment.startActivityForResult(intent, 208);
    }
}
