/*
 * Runs the task screen: a tab strip and pager holding the daily task fragment, a diamond balance
 * and a sign-in calendar. initData fills the titles and fragments lists, refreshes the balance and
 * only then builds the tabs, because the tab and pager adapters read those lists. When a token
 * exists, tapping the calendar signs in for today through the presenter and requests the check-in
 * list. onDailyCheckLoaded turns that list into marked dates and asks for the current date, and
 * openCalendar opens a dialog built from those dates and the last diamond count. Picking a date
 * signs in for it, and onSignInResult reports the outcome and refreshes the balance.
 */
package com.zalbenex.live.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;
import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.Calendar;
import app.core.SessionStore;
import com.zalbenex.live.fragment.DailyTaskFragments;
import com.zalbenex.live.presenter.task.MyTaskPresenter;
import com.zalbenex.live.model.dailytask.DailyCheckBean;
import com.zalbenex.live.util.CreatorNavigator;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.calendar.WidgetCalendarPage;
import com.zalbenex.live.view.task.MyTaskView;
import com.smallnine.live.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.joda.time.DateTime;

public class MyTaskActivity extends MvpActivity<MyTaskPresenter> implements MyTaskView, View.OnClickListener {

    private MagicIndicator indicator;
    private ViewPager viewPager;
    private List<String> titles;
    private List<Fragment> fragments;
    private TextView diamondCountView;//钻石数量
    private ImageView calendarButton;//日历

    /**
     * Marked check-in days shown in the calendar dialog; replaced as a whole each time a check-in
     * list arrives.
     */
    private ArrayList<Calendar> schemeDates = new ArrayList<>();
    /**
     * Read once when the activity object is built. The calendar button and refreshDiamondCount
     * read the token again on each call.
     */
    private String userToken = SessionStore.getCurrentToken();//判断是否登录
    /**
     * Last shown balance, passed to the calendar dialog; it stays "0" until the first answer
     * arrives and is reset to "0" when no token is present.
     */
    private String diamondCount = "0";

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyTaskActivity.class));
    }

    private void setupTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if the navigator asks for a count before titles is set; setupTabs is
                // called only after initData fills it.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a clip title wrapped in a badge container, and clicking it moves
                // the pager to that tab's index.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setTextColor(Color.WHITE);
                // Converts 14dp to whole pixels.
                clipPagerTitleView.setTextSize(DensityUtils.dpToPxInt(14));
                clipPagerTitleView.setClipColor(Color.parseColor("#FCF5F2"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                clipPagerTitleView.setBackgroundResource(R.drawable.shape_stroke_white_50dp);
                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles.
                return null;
            }
        });
        // Adjust mode spreads the titles over the full width.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The creator entry shows only on page 2, and only for a session user whose
                // is_writer is not 1. Without session user info its visibility is left unchanged,
                // and every other page hides it.
                if (i == 2) {
                    if (SessionStore.getUserInfo() != null) {
                        if (SessionStore.getUserInfo().getIs_writer() == 1) {
                            findViewById(R.id.fl_creator).setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.fl_creator).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    findViewById(R.id.fl_creator).setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setAdapter(new n(getSupportFragmentManager()) {
            @Override
            public int e() {
                return fragments.size();
            }

            @Override
            public Fragment v(int i) {
                return fragments.get(i);
            }
        });

        // Binds the indicator to the pager's scroll and selection events so the highlighted title
        // follows the page.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void showDiamondCount(String diamond) {//初始化钻石数量
        // Strips trailing zeros after a decimal point and then a bare trailing point: "12.50"
        // becomes "12.5", and "12.00" becomes "12." and then "12". Strings with no point past
        // index 0, such as "100", are left alone.
        if (!TextUtils.isEmpty(diamond) && diamond.indexOf(".") > 0) {
            diamond = diamond.replaceAll("0+?$", "");
            diamond = diamond.replaceAll("[.]$", "");
        }
        diamondCount = diamond;
        diamondCountView.setText(String.format(getString(R.string.get_diamond_count), diamond));
    }

    @Override
    protected MyTaskPresenter createPresenter() {
        return new MyTaskPresenter(this);
    }

    //刷新钻石数量
    public void refreshDiamondCount() {
        // Without a token no request is made and the balance shows "0"; otherwise the presenter's
        // answer arrives in showDiamondCount.
        if (TextUtils.isEmpty(SessionStore.getCurrentToken())) {
            diamondCount = "0";
            diamondCountView.setText(String.format(getString(R.string.get_diamond_count), diamondCount));
        } else {
            mvpPresenter.getDiamondCount();
        }
    }


    @Override
    public void onDailyCheckLoaded(List<DailyCheckBean> checkDateList) {
        ArrayList<Calendar> dates = new ArrayList<>();
        if (checkDateList != null && checkDateList.size() > 0) {
            String[] date;
            Calendar day;
            for (DailyCheckBean bean : checkDateList) {
                try {
                    // Dates are expected as year, month and day joined by "-"; an entry whose
                    // parts are not numbers throws NumberFormatException and is skipped.
                    date = bean.getDate().split("-");
                    day = new Calendar();
                    day.setYear(Integer.parseInt(date[0]));
                    day.setMonth(Integer.parseInt(date[1]));
                    day.setDay(Integer.parseInt(date[2]));
                    // Every parsed day gets the same marker color.
                    day.setSchemeColor(Color.parseColor("#EC6A50"));
                    dates.add(day);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        schemeDates = new ArrayList<>();
        schemeDates.addAll(dates);
        // Runs only after schemeDates has been replaced, so any dialog opened afterwards reads the
        // new marks.
        mvpPresenter.getCurrentDate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_creator:
                CreatorNavigator.open(this);
                break;
        }
    }

    @Override
    public void openCalendar(String today) {
        showCalendarDialog(today);
    }

    @Override
    public void onSignInResult(boolean success) {
        // Both outcomes show a toast and refresh the balance; only the message differs.
        ToastUtils.showShortToast(getString(success ? R.string.sign_in_success : R.string.sign_in_success_2));
        refreshDiamondCount();
    }

    //显示日历
    private void showCalendarDialog(String today) {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_calendar);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        final WidgetCalendarPage calendarPage = (WidgetCalendarPage) dialog.findViewById(R.id.calendar);
        // The dialog reads schemeDates and diamondCount as they are at the moment it opens.
        calendarPage.setData(schemeDates, today, diamondCount);
        calendarPage.setOnDateSelectedListener(new Consumer<Calendar>() {
            @Override
            public void accept(Calendar calendar) {
                // Picking a date closes the dialog and then signs in for that date with the flag
                // false, whereas the calendar button passes true for today.
                dialog.dismiss();
                // Builds the date without zero padding, the same shape the calendar button builds
                // for today.
                String date = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                mvpPresenter.signIn(date, false);
            }
        });
        dialog.show();
    }

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add(getString(R.string.daily_task));
        fragments.add(DailyTaskFragments.newInstance());

        // The balance is requested before setupTabs, and both rely on views bound in initView.
        refreshDiamondCount();
        setupTabs();
        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the token on each tap rather than the value stored at construction.
                if (TextUtils.isEmpty(SessionStore.getCurrentToken())) {
                    ToastUtils.showShortToast(getString(R.string.please_login));
                    return;
                }
                DateTime today = DateTime.now();
                // getMonthOfYear runs from 1 to 12, so months here are not zero-based.
                String todayStr = today.getYear() + "-" + today.getMonthOfYear() + "-" + today.getDayOfMonth();
                mvpPresenter.signIn(todayStr, true);
                mvpPresenter.getCheckList();
            }
        });
    }

    @Override
    protected void initView() {
        indicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        diamondCountView = (TextView) findViewById(R.id.tv_diamond_count);
        calendarButton = (ImageView) findViewById(R.id.image_calendar);
        // The creator entry is routed to this activity's onClick, which handles it by id.
        findViewById(R.id.fl_creator).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_task;
    }

}
