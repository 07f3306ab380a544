/*
 * Shows basketball status data: header statistics, win, attack and defense cards for the home and
 * away teams, and a two-page ViewPager holding BasketballStatusSingerFragment and
 * BasketballStatusGapFragment. initData looks up every view, and afterViewCreated then builds the
 * pages, the pager adapter and a row of indicator bars, so it depends on viewPager and llIndicator
 * already being found. Swiping to a page retitles the statistic label and redraws the indicator
 * row so the current page's bar is wider and accent-colored.
 */
package basketball.data;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalbenex.live.util.DensityUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import app.base2.BaseLayoutFragment;

public class BasketballStatusFragment extends BaseLayoutFragment implements View.OnClickListener {
    private TextView tvTotal;
    private TextView tvHomeWinRate;
    private TextView tvAwayWinRate;
    private TextView tvDraw;
    private TextView tvTotalPoint;
    private TextView tvRebound;
    private TextView tvAssist;
    private TextView tvSteal;
    private TextView tvBlock;
    private ViewPager viewPager;
    private TextView tvStatistic;
    /**
     * The two pager pages, created once. The adapter hands out these same instances in this order.
     */
    private List<Fragment> pages;
    private LinearLayout llIndicator;
    /**
     * One indicator bar per page, at the same index as its page.
     */
    private List<ImageView> indicatorViews;

    private ImageView ivWinHomeLogo;
    private TextView tvWinHomeName;
    private TextView tvWinRateHome;
    private ImageView ivWinAwayLogo;
    private TextView tvWinAwayName;
    private TextView tvWinRateAway;

    private ImageView ivAttackHomeLogo;
    private TextView tvAttackHomeName;
    private TextView tvAttackRateHome;
    private ImageView ivAttackAwayLogo;
    private TextView tvAttackAwayName;
    private TextView tvAttackRateAway;

    private ImageView ivDefenseHomeLogo;
    private TextView tvDefenseHomeName;
    private TextView tvDefenseRateHome;
    private ImageView ivDefenseAwayLogo;
    private TextView tvDefenseAwayName;
    private TextView tvDefenseRateAway;

    /**
     * Attaches an empty arguments Bundle, and nothing in this fragment reads arguments.
     */
    public static BasketballStatusFragment newInstance() {
        BasketballStatusFragment fragment = new BasketballStatusFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_data_status;
    }

    @Override
    protected void afterViewCreated() {
        // The order here fixes page indices: 0 is the single-score page and 1 the gap page,
        // matching the titles in onPageSelected.
        pages = new ArrayList<>();
        pages.add(BasketballStatusSingerFragment.newInstance());
        pages.add(BasketballStatusGapFragment.newInstance());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets the single-score label and page 1 the total-score label. Any other
                // position would leave the text as it was.
                if (position == 0) {
                    tvStatistic.setText(getString(R.string.match_single_score_count));
                } else if (position == 1) {
                    tvStatistic.setText(getString(R.string.match_total_score_count));
                }
                // Each bar gets fresh layout params: 12dp wide and accent-colored for the selected
                // page, 6dp and line-colored otherwise, 3dp high with an 8dp gap. This sizing must
                // match the initial row built below.
                for (int i = 0; i < indicatorViews.size(); i++) {
                    ImageView view = indicatorViews.get(i);
                    int w = DensityUtils.dpToPxInt(6);
                    if (i == position) {
                        w = DensityUtils.dpToPxInt(12);
                        view.setBackgroundColor(getResources().getColor(R.color.c_E3AC72));
                    } else {
                        view.setBackgroundColor(getResources().getColor(R.color.line_color));
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, DensityUtils.dpToPxInt(3));
                    lp.rightMargin = DensityUtils.dpToPxInt(8);
                    view.setLayoutParams(lp);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // getItem returns instances from pages rather than creating new ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // With 2 pages, a limit of 2 keeps the other page loaded while one is shown, so neither
        // page is torn down while swiping.
        viewPager.setOffscreenPageLimit(pages.size());
        /* 指示器 */
        indicatorViews = new ArrayList<>();
        // Builds the initial indicator row to match page 0, the pager's starting page, because
        // onPageSelected does not fire for the first page.
        for (int i = 0; i < pages.size(); i++) {
            ImageView view = new ImageView(getContext());
            int w = DensityUtils.dpToPxInt(6);
            if (i == 0) {
                w = DensityUtils.dpToPxInt(12);
                view.setBackgroundColor(getResources().getColor(R.color.c_E3AC72));
            } else {
                view.setBackgroundColor(getResources().getColor(R.color.line_color));
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, DensityUtils.dpToPxInt(3));
            lp.rightMargin = DensityUtils.dpToPxInt(8);
            view.setLayoutParams(lp);
            // Kept in indicatorViews for onPageSelected and added to llIndicator in page order, so
            // bar i sits at position i.
            indicatorViews.add(view);
            llIndicator.addView(view);
        }
    }

    /**
     * Finds every view on this screen. afterViewCreated needs viewPager, tvStatistic and
     * llIndicator from here.
     */
    @Override
    protected void initData() {
        tvTotal = (TextView) findView(R.id.tv_total);
        tvHomeWinRate = (TextView) findView(R.id.tv_home_win_rate);
        tvAwayWinRate = (TextView) findView(R.id.tv_away_win_rate);
        tvDraw = (TextView) findView(R.id.tv_draw);
        tvTotalPoint = (TextView) findView(R.id.tv_total_point);
        tvRebound = (TextView) findView(R.id.tv_rebound);
        tvAssist = (TextView) findView(R.id.tv_assist);
        tvSteal = (TextView) findView(R.id.tv_steal);
        tvBlock = (TextView) findView(R.id.tv_block);
        viewPager = (ViewPager) findView(R.id.view_pager);
        tvStatistic = (TextView) findView(R.id.tv_statistic);
        llIndicator = (LinearLayout) findView(R.id.ll_indicator);
        ivWinHomeLogo = (ImageView) findView(R.id.iv_win_home_logo);
        tvWinHomeName = (TextView) findView(R.id.tv_win_home_name);
        tvWinRateHome = (TextView) findView(R.id.tv_win_rate_home);
        ivWinAwayLogo = (ImageView) findView(R.id.iv_win_away_logo);
        tvWinAwayName = (TextView) findView(R.id.tv_win_away_name);
        tvWinRateAway = (TextView) findView(R.id.tv_win_rate_away);

        ivAttackHomeLogo = (ImageView) findView(R.id.iv_attack_home_logo);
        tvAttackHomeName = (TextView) findView(R.id.tv_attack_home_name);
        tvAttackRateHome = (TextView) findView(R.id.tv_attack_rate_home);
        ivAttackAwayLogo = (ImageView) findView(R.id.iv_attack_away_logo);
        tvAttackAwayName = (TextView) findView(R.id.tv_attack_away_name);
        tvAttackRateAway = (TextView) findView(R.id.tv_attack_rate_away);

        ivDefenseHomeLogo = (ImageView) findView(R.id.iv_defense_home_logo);
        tvDefenseHomeName = (TextView) findView(R.id.tv_defense_home_name);
        tvDefenseRateHome = (TextView) findView(R.id.tv_defense_rate_home);
        ivDefenseAwayLogo = (ImageView) findView(R.id.iv_defense_away_logo);
        tvDefenseAwayName = (TextView) findView(R.id.tv_defense_away_name);
        tvDefenseRateAway = (TextView) findView(R.id.tv_defense_rate_away);
    }

    @Override
    public void onClick(View v) {

    }
}
