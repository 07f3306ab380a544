/*
 * Renders a row of selectable dates, giving a row the selected background when its DateBean is
 * selected. One end row shows only the tv_today label: the first row when layoutMode is 2,
 * otherwise the last. Every other row parses its date string as "yyyy MM/dd" and turns the
 * calendar day into a Monday-first index from 1 to 7, which picks a localized weekday name. It
 * then shows the part after the space as the date.
 */
package app.live.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.DateBean;
import com.smallnine.live.R;

import res.DrawableResources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class DateSelectAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {

    /**
     * A value of 2 puts the tv_today row at position 0; any other value puts it at the last
     * position.
     */
    private final int layoutMode;

    public DateSelectAdapter(@Nullable List<DateBean> data, int layoutMode) {
        super(R.layout.item_match_select_date, data);
        this.layoutMode = layoutMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DateBean item) {
        View rootView = helper.getView(R.id.rootView);
        TextView tvToday = helper.getView(R.id.tv_today);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvWeek = helper.getView(R.id.tv_weekday);
        Group group_days = helper.getView(R.id.group_days);

        if (item.isSelect()) {
            rootView.setBackground(DrawableResources.getDrawable(getContext(), R.drawable.bg_new_date_selected));
        } else {
            rootView.setBackgroundColor(rootView.getContext().getColor(R.color.transparent));
        }

        if (layoutMode == 2) {
            if (helper.getLayoutPosition() == 0) {
                tvToday.setVisibility(View.VISIBLE);
                group_days.setVisibility(View.GONE);
                return;
            }
        } else {
            if (helper.getLayoutPosition() == getItemCount() - 1) {
                tvToday.setVisibility(View.VISIBLE);
                group_days.setVisibility(View.GONE);
                return;
            }
        }
        tvToday.setVisibility(View.GONE);
        group_days.setVisibility(View.VISIBLE);

        // A value in "yyyy MM/dd" form splits at the space into the year and the MM/dd part; only
        // the second part is displayed.
        final String[] strDates = item.getDate().split(" ");
        int week = 0;
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy MM/dd");
        try {
            Date date = sdf2.parse(item.getDate());
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            week = c.get(Calendar.DAY_OF_WEEK);
            // Calendar counts Sunday as 1 and Saturday as 7; this remaps them to Monday 1 through
            // Sunday 7, so Wednesday's 4 becomes 3 and Sunday's 1 becomes 7.
            if (week != 1) {
                week--;
            } else {
                week = 7;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, week is still 0, no case matches and the weekday label is set to
        // empty text.
        String weekStr = "";
        switch (week) {
            case 1:
                weekStr = getContext().getString(R.string.monday);
                break;
            case 2:
                weekStr = getContext().getString(R.string.tuesday);
                break;
            case 3:
                weekStr = getContext().getString(R.string.wednesday);
                break;
            case 4:
                weekStr = getContext().getString(R.string.thursday);
                break;
            case 5:
                weekStr = getContext().getString(R.string.friday);
                break;
            case 6:
                weekStr = getContext().getString(R.string.saturday);
                break;
            case 7:
                weekStr = getContext().getString(R.string.sunday);
                break;
        }

        // If the string has no space, the date view is not updated and keeps whatever text it held
        // before.
        if (strDates.length >= 2) {
            tvDate.setText(strDates[1]);
        }
        tvWeek.setText(weekStr);
    }

}
