/*
 * Turns a millisecond timestamp into a label relative to server time. It uses today or yesterday
 * plus HH:mm, a weekday name plus HH:mm within the same week, MM-dd HH:mm elsewhere in the same
 * year, and the full date for other years. Both instants are compared by default-locale Calendar
 * fields, not by elapsed time.
 */
package app.relate.comment;

import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RelativeTimeFormatter {

    private final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * This Date and the three formatters are reused by every call, so overlapping calls on one
     * instance from several threads must be avoided.
     */
    private final Date date = new Date();

    public String formatTime(long time) {
        // Server time is scaled by 1000L to match the millisecond input.
        long nowTime = ApiClient.getCurrentServerTime() * 1000L;
        Calendar savedTimeCa = Calendar.getInstance(Locale.getDefault());
        date.setTime(time);
        savedTimeCa.setTime(date);
        int savedYear = savedTimeCa.get(Calendar.YEAR);
        // Week numbers follow the default locale's first day of week.
        int savedWeek = savedTimeCa.get(Calendar.WEEK_OF_YEAR);
        int savedDay = savedTimeCa.get(Calendar.DAY_OF_YEAR);
        int savedWeekDay = savedTimeCa.get(Calendar.DAY_OF_WEEK);

        Calendar nowTimeCa = Calendar.getInstance(Locale.getDefault());
        date.setTime(nowTime);
        nowTimeCa.setTime(date);
        int nowYear = nowTimeCa.get(Calendar.YEAR);
        int nowDay = nowTimeCa.get(Calendar.DAY_OF_YEAR);
        int nowWeek = nowTimeCa.get(Calendar.WEEK_OF_YEAR);
        if (nowYear == savedYear) {
            if (nowDay == savedDay) {
                return ResUtils.getAppString(R.string.today) + " " + timeFormat.format(time);
            } else if (nowDay - savedDay == 1) {
                return ResUtils.getAppString(R.string.yesterday) + " " + timeFormat.format(time);
            } else if (nowWeek == savedWeek) {
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so savedWeekDay 4 yields the Wednesday
                // string, and Sunday falls to the short date.
                switch (savedWeekDay) {
                case 2:
                    return ResUtils.getAppString(R.string.monday) + " " + timeFormat.format(time);
                case 3:
                    return ResUtils.getAppString(R.string.tuesday) + " " + timeFormat.format(time);
                case 4:
                    return ResUtils.getAppString(R.string.wednesday) + " " + timeFormat.format(time);
                case 5:
                    return ResUtils.getAppString(R.string.thursday) + " " + timeFormat.format(time);
                case 6:
                    return ResUtils.getAppString(R.string.friday) + " " + timeFormat.format(time);
                case 7:
                    return ResUtils.getAppString(R.string.saturday) + " " + timeFormat.format(time);
                default:
                    return shortDateFormat.format(time);
                }
            } else {
                return shortDateFormat.format(time);
            }
        } else {
            // Any year difference, earlier or later, prints the full date.
            return fullDateFormat.format(time);
        }
    }
}
