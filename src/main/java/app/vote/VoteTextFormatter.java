/*
 * Formats vote data for display. It computes payout odds for a round from a list of bonus rules,
 * and builds a status line for a round from server time, its start and end timestamps and its
 * status code. Two shared date formats write the time with or without the year.
 */
package app.vote;

import android.widget.TextView;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.vote.model.BonusRule;
import app.vote.model.VoteRound;

public class VoteTextFormatter {

    private static SimpleDateFormat shortDateFormat =
        new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    private static SimpleDateFormat fullDateFormat =
        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /** 计算赔率 返回保留两位小数的double */
    public static double calculateOdds(
            VoteRound round, List<BonusRule> rules, int voteNum) {


        // voteNum is used as a list index, not matched against rule ids, so an index past the end
        // throws. The result is bonus + stepBonus * (voteNums - num - 1): bonus 1.5, step 0.1, 20
        // votes and num 10 give 2.4.
        BonusRule myRule = rules.get(voteNum);
        int ruleId = myRule.getNum();
        double stepBonus = myRule.getStepBonus();
        double lastBonus = myRule.getBonus();
         lastBonus += stepBonus * (round.getVoteNums() - ruleId - 1);
        return roundTo(lastBonus, 2);
    }

    public static double roundTo(double value, int precision) {
        double factor = 1;
        // factor becomes 10 to the power of precision; a precision of 0 or less leaves it at 1,
        // which rounds to a whole number. For example, 2.456 at precision 2 gives 245.6, then 246,
        // then 2.46.
        while (precision>0){--precision;factor *= 10;}
        return Math.round(value * factor) / factor;
    }

    public static void bindVoteStatus(TextView voteStatusText, VoteRound round, int textColorId) {
        if (round.getStatusCode() == 2) {
            // Server time and round timestamps are in seconds and are scaled to milliseconds for
            // the date formatters.
            long currentTimeInMillis = ApiClient.getCurrentServerTime() * 1000L;
            long openTimeInMillis = round.getStartTimestamp() * 1000L;
            long endTimeInMillis = 1000L * round.getEndTimestamp();

            long deltaOpen = openTimeInMillis - currentTimeInMillis;

            long deltaEnd = endTimeInMillis - currentTimeInMillis;


            // Status 2 shows the start time before opening, the end time while open, and the
            // timeout text after the end.
            if (deltaOpen > 0) { // 还没开始
                // 显示开始时间
                voteStatusText.setTextColor(AppManager.getContext().getColor(textColorId));
                setDateText(voteStatusText, openTimeInMillis, currentTimeInMillis, R.string.vote_start_time);

            } else if (deltaEnd > 0) {
                // 显示结束时间
                voteStatusText.setTextColor(AppManager.getContext().getColor(textColorId));
                setDateText(
                    voteStatusText, endTimeInMillis,
                    currentTimeInMillis, R.string.vote_end_time
                );
            } else {
                // 已过超时时间
                voteStatusText.setTextColor(AppManager.getContext().getColor(textColorId));
                voteStatusText.setText(ResUtils.getAppString(R.string.vote_out_of_time));
            }
        } else if (round.getStatusCode() > 2) {
            if (round.getStatusCode() == 6) {
                voteStatusText.setTextColor(AppManager.getContext().getColor(textColorId));
                voteStatusText.setText(ResUtils.getAppString(R.string.vote_waiting_settle));
            } else {
                voteStatusText.setTextColor(AppManager.getContext().getColor(textColorId));
                voteStatusText.setText(ResUtils.getAppString(R.string.vote_out_of_time));
            }
        } else {
            voteStatusText.setTextColor(AppManager.getContext().getColor(textColorId));
            voteStatusText.setText(ResUtils.getAppString(R.string.vote_cancelled));
        }
    }

    private static void setDateText(TextView textView, long targetTime, long currentTime, int stringResId) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        Date date = new Date(targetTime);
        cal.setTime(date);
        int yearForDate = cal.get(Calendar.YEAR);
        date.setTime(currentTime);
        cal.setTime(date);
        int yearCurrent = cal.get(Calendar.YEAR);
        // Years are compared in the default locale's calendar, so a date in the current year drops
        // the year: MM-dd HH:mm instead of yyyy-MM-dd HH:mm.
        if (yearCurrent == yearForDate) {
            textView.setText(ResUtils.getAppStringFormatted(stringResId, shortDateFormat.format(targetTime)));
        } else {
            textView.setText(ResUtils.getAppStringFormatted(stringResId, fullDateFormat.format(targetTime)));
        }
    }
}
