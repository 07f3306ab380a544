/*
 * Hosts three headline tabs for one user in a ViewPager: published headlines, headline comments
 * and themes, each built for the uid passed to newInstance. initData reads the uid, creates the
 * fragment list, finds the tab labels and the pager, and registers the tab clicks.
 * afterViewCreated then fills the list and attaches the page listener and the pager adapter. A tab
 * tap selects its page. Each page selection recolors the three labels so that only the selected
 * one gets the highlight color.
 */
package myspace;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base2.BaseLayoutFragment;
import app.match5.HeadlineThemeFragment;

import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class MySpaceHeadlineFragment extends BaseLayoutFragment implements View.OnClickListener {

    private TextView tabOne;
    private TextView tabTwo;
    private TextView tabThree;
    private ViewPager viewPager;
    /**
     * Filled in afterViewCreated; list order is page order, matching tabs one to three.
     */
    private List<Fragment> fragments;
    private int userId;

    public static MySpaceHeadlineFragment newInstance(int uid) {
        MySpaceHeadlineFragment fragment = new MySpaceHeadlineFragment();
        Bundle args = new Bundle();
        args.putInt("uid",uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_space_headline;
    }

    @Override
    protected void afterViewCreated() {
        // Relies on initData having already set userId and created this list; if it had not run,
        // fragments would still be null here.
        fragments.add(HeadlineListFragment.newInstance(userId));
        fragments.add(HeadlineTwoListFragment.newInstance(userId));
        fragments.add(HeadlineThemeFragment.newInstance(userId));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0, 1 and 2 leave the colors as they are; the adapter
                // supplies exactly three pages.
                if (position == 0) {
                    tabOne.setTextColor(getResources().getColor(R.color.c_E3AC72));
                    tabTwo.setTextColor(getResources().getColor(R.color.c_666666));
                    tabThree.setTextColor(getResources().getColor(R.color.c_666666));
                } else if (position == 1) {
                    tabOne.setTextColor(getResources().getColor(R.color.c_666666));
                    tabTwo.setTextColor(getResources().getColor(R.color.c_E3AC72));
                    tabThree.setTextColor(getResources().getColor(R.color.c_666666));
                } else if (position == 2) {
                    tabOne.setTextColor(getResources().getColor(R.color.c_666666));
                    tabTwo.setTextColor(getResources().getColor(R.color.c_666666));
                    tabThree.setTextColor(getResources().getColor(R.color.c_E3AC72));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Returns the prebuilt instances, so each page keeps the same fragment object made for
        // this uid. The child fragment manager ties these fragments to this host.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // With a limit of 3 and only three pages, every page stays within range of the current
        // one, so none is torn down while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void initData() {
        userId = getArguments().getInt("uid");
        fragments = new ArrayList<>();
        tabOne = findView(R.id.tv_one);
        tabTwo = findView(R.id.tv_two);
        tabThree = findView(R.id.tv_three);
        viewPager = findView(R.id.vp_headline);

        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);
        tabThree.setOnClickListener(this);
        
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each label maps to a fixed page index. The page listener, not this method, updates the
        // tab colors.
        switch (v.getId()) {
            case R.id.tv_one:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_two:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_three:
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
