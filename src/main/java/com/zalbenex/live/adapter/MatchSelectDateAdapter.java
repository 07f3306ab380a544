/*
 * Draws a strip of selectable dates in which the selected entry gets the highlight background and
 * darker text. One end of the strip shows a "today" label instead of a date. Every other entry
 * shows its month/day over a weekday name worked out by parsing the date string.
 */
package com.zalbenex.live.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.DateBean;
import com.smallnine.live.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class MatchSelectDateAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {

    /**
     * Mode 2 puts the today label at position 0; any other value puts it at the last position.
     */
    private final int mode;

    public MatchSelectDateAdapter(int layoutResId, @Nullable List<DateBean> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    protected void convert(BaseViewHolder helper, DateBean item) {
        ConstraintLayout rootView = helper.getView(R.id.rootView);
        TextView tvToday = helper.getView(R.id.tv_today);
        TextView tvDate = helper.getView(R.id.tv_date);
        // Colors and background are set in both branches because rows are recycled.
        if (item.isSelect()) {
            tvToday.setTextColor(mContext.getResources().getColor(R.color.c_12141B));
            tvDate.setTextColor(mContext.getResources().getColor(R.color.c_12141B));
            rootView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_match_select_date));
        } else {
            tvToday.setTextColor(mContext.getResources().getColor(R.color.c_6612141B));
            tvDate.setTextColor(mContext.getResources().getColor(R.color.c_6612141B));
            rootView.setBackground(null);
        }
        if (mode == 2) {
            // The early return changes only visibility on this row and leaves the date text as it
            // was.
            if (helper.getLayoutPosition() == 0) {
                tvToday.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.GONE);
                return;
            }
        } else {
            if (helper.getLayoutPosition() == getItemCount() - 1) {
                tvToday.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.GONE);
                return;
            }
        }
        tvToday.setVisibility(View.GONE);
        tvDate.setVisibility(View.VISIBLE);
        // The date is expected as "yyyy MM/dd": a year, a space, then month/day, so split[1] is
        // the month/day part shown on the first line.
        String[] split = item.getDate().split(" ");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM/dd");
        int i = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(item.getDate()));
            // Calendar numbers Sunday 1 and Monday 2, so subtracting one maps Monday to 1 through
            // Saturday to 6, and Sunday is set to 7 by hand. For example, a Wednesday gives
            // DAY_OF_WEEK 4, so i is 3.
            if (calendar.get(Calendar.DAY_OF_WEEK) != 1) {
                i = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            } else {
                i = 7;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str = "";
        switch (i) {
            case 0:
                break;
            case 1:
                str = mContext.getString(R.string.monday);
                break;
            case 2:
                str = mContext.getString(R.string.tuesday);
                break;
            case 3:
                str = mContext.getString(R.string.wednesday);
                break;
            case 4:
                str = mContext.getString(R.string.thursday);
                break;
            case 5:
                str = mContext.getString(R.string.friday);
                break;
            case 6:
                str = mContext.getString(R.string.saturday);
                break;
            case 7:
                str = mContext.getString(R.string.sunday);
                break;
        }
        tvDate.setText(split[1] + "\n" + str);
    }

}
