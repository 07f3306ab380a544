/*
 * Shows a match-statistics screen whose lower part is a two-page ViewPager, a goal-distribution
 * page and a corner-distribution page, with a title and a row of bar indicators that follow the
 * selected page. getLayoutId, initData and afterViewCreated override BaseLayoutFragment. initData
 * binds views from the layout. afterViewCreated builds the page list, pager listener, adapter and
 * indicator bars. afterViewCreated reads viewPager and indicatorLayout, which only initData
 * assigns, so initData must run first.
 */
package app.football.stats;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base2.BaseLayoutFragment;
import com.zalbenex.live.util.DensityUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class FootballStatsFragment extends BaseLayoutFragment implements View.OnClickListener {

    /**
     * One bar per page, with the same index as its page, so onPageSelected can restyle the bar at
     * the selected position; filled at the end of afterViewCreated.
     */
    private List<ImageView> indicatorViews;
    /**
     * Pager pages in display order: index 0 goals, index 1 corners. Page count, offscreen limit
     * and indicator count are all taken from this list's size.
     */
    private List<Fragment> fragments;

    private TextView totalText;
    private TextView goalCountText;
    private TextView averageGoalCountText;
    private TextView homeWinRateText;
    private TextView awayWinRateText;
    private TextView drawText;

    /**
     * Title above the pager, rewritten on each page selection to name the page shown.
     */
    private TextView statisticText;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;

    private ImageView winHomeLogo;
    private TextView winHomeName;
    private TextView winRateHome;
    private ImageView winAwayLogo;
    private TextView winAwayName;
    private TextView winRateAway;

    private ImageView attackHomeLogo;
    private TextView attackHomeName;
    private TextView attackRateHome;
    private ImageView attackAwayLogo;
    private TextView attackAwayName;
    private TextView attackRateAway;

    private ImageView defenseHomeLogo;
    private TextView defenseHomeName;
    private TextView defenseRateHome;
    private ImageView defenseAwayLogo;
    private TextView defenseAwayName;
    private TextView defenseRateAway;

    /**
     * Attaches an empty arguments bundle; no parameters are passed in.
     */
    public static FootballStatsFragment newInstance() {
        FootballStatsFragment fragment = new FootballStatsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void afterViewCreated() {
        // The list must be filled before the adapter, offscreen limit and indicator loop below,
        // since each of them reads its size.
        this.fragments = new ArrayList<>();
        this.fragments.add(GoalStatsFragment.newInstance());
        this.fragments.add(FootballDataStatusCornerFragment.newInstance());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Only positions 0 and 1 have a title; a third page would leave the previous title
                // showing.
                if (position == 0) {

                    statisticText.setText(getString(R.string.match_distribution_of_goals));
                } else if (position == 1) {
                    statisticText.setText(getString(R.string.match_corner_number_distribution));
                }

                // Restyles every bar, not just the two that changed: the selected one is 12dp wide
                // in the accent colour, the rest 6dp in line_color. For example, moving to page 1
                // shrinks bar 0 to 6dp and widens bar 1 to 12dp.
                for (int i = 0; i < indicatorViews.size(); i++) {
                    ImageView imageView = indicatorViews.get(i);

                    int width = DensityUtils.dpToPxInt(6);

                    if (i == position) {
                        width = DensityUtils.dpToPxInt(12);
                        imageView.setBackgroundColor(getResources().getColor(R.color.c_E3AC72));
                    } else {
                        imageView.setBackgroundColor(getResources().getColor(R.color.line_color));
                    }

                    // Fresh params replace the old ones each time; height 3dp and margin 8dp must
                    // match the creation loop or the bars jump in size on the first swipe.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, DensityUtils.dpToPxInt(3));
                    layoutParams.rightMargin = DensityUtils.dpToPxInt(8);

                    imageView.setLayoutParams(layoutParams);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Uses the child fragment manager so the pages are nested in this fragment; getItem
        // returns the prebuilt instances from the list rather than creating new ones.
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
        // A limit equal to the page count keeps both pages alive, so swiping back does not rebuild
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());

        // Built after the listener is registered; the listener only reads the list when a page is
        // selected, by which time the loop below has filled it.
        indicatorViews = new ArrayList<>();


        for (int i = 0; i < this.fragments.size(); i++) {


            ImageView imageView = new ImageView(getContext());

            int width = DensityUtils.dpToPxInt(6);

            // Draws page 0 as selected up front, because onPageSelected is not called for the
            // pager's initial page.
            if (i == 0) {
                width = DensityUtils.dpToPxInt(12);
                imageView.setBackgroundColor(getResources().getColor(R.color.c_E3AC72));
            } else {
                imageView.setBackgroundColor(getResources().getColor(R.color.line_color));
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, DensityUtils.dpToPxInt(3));
            layoutParams.rightMargin = DensityUtils.dpToPxInt(8);

            imageView.setLayoutParams(layoutParams);

            indicatorViews.add(imageView);
            // Bars are added to the layout in list order, so on-screen order matches page order.
            indicatorLayout.addView(imageView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_data_status;
    }

    @Override
    protected void initData() {
        // Binds every view field this fragment uses; afterViewCreated depends on viewPager,
        // statisticText and indicatorLayout being set here.
        totalText = ((TextView) findView(R.id.tv_total));
        goalCountText = ((TextView) findView(R.id.tv_goal_count));
        averageGoalCountText = ((TextView) findView(R.id.tv_average_goal_count));
        homeWinRateText = ((TextView) findView(R.id.tv_home_win_rate));
        awayWinRateText = ((TextView) findView(R.id.tv_away_win_rate));
        drawText = ((TextView) findView(R.id.tv_draw));

        viewPager = ((ViewPager) findView(R.id.view_pager));
        statisticText = ((TextView) findView(R.id.tv_statistic));
        indicatorLayout = ((LinearLayout) findView(R.id.ll_indicator));

        winHomeLogo = ((ImageView) findView(R.id.iv_win_home_logo));
        winHomeName = ((TextView) findView(R.id.tv_win_home_name));
        winRateHome = ((TextView) findView(R.id.tv_win_rate_home));
        winAwayLogo = ((ImageView) findView(R.id.iv_win_away_logo));
        winAwayName = ((TextView) findView(R.id.tv_win_away_name));
        winRateAway = ((TextView) findView(R.id.tv_win_rate_away));

        attackHomeLogo = ((ImageView) findView(R.id.iv_attack_home_logo));
        attackHomeName = ((TextView) findView(R.id.tv_attack_home_name));
        attackRateHome = ((TextView) findView(R.id.tv_attack_rate_home));
        attackAwayLogo = ((ImageView) findView(R.id.iv_attack_away_logo));
        attackAwayName = ((TextView) findView(R.id.tv_attack_away_name));
        attackRateAway = ((TextView) findView(R.id.tv_attack_rate_away));

        defenseHomeLogo = ((ImageView) findView(R.id.iv_defense_home_logo));
        defenseHomeName = ((TextView) findView(R.id.tv_defense_home_name));
        defenseRateHome = ((TextView) findView(R.id.tv_defense_rate_home));
        defenseAwayLogo = ((ImageView) findView(R.id.iv_defense_away_logo));
        defenseAwayName = ((TextView) findView(R.id.tv_defense_away_name));
        defenseRateAway = ((TextView) findView(R.id.tv_defense_rate_away));
    }

    @Override
    public void onClick(View v) {
    }
}
