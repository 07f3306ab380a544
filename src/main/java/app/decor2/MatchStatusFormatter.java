package app.decor2;

import com.smallnine.live.R;
import com.zalbenex.live.util.ResUtils;

/**
 * Turns a match status code into its label. Type 0 is football and type 3 esports (0 not started,
 * 1 playing, 2 finished, as the esports list rows read them); every other type uses the
 * basketball codes, one per quarter and quarter break, so the same number can mean another state
 * (8 is the fourth quarter there but finished in football).
 */
public final class MatchStatusFormatter {

    private static final int[] FOOTBALL = {
            0, R.string.match_not_start, R.string.match_first_half, R.string.match_middle,
            R.string.match_second_half, R.string.match_overtime, 0, R.string.match_penalty_shootout,
            R.string.match_finish, R.string.match_delay, R.string.match_break, R.string.match_cut,
            R.string.match_cancel
    };

    private static final int[] BASKETBALL = {
            0, R.string.match_not_start, R.string.part_one, R.string.part_one_finish, R.string.part_two,
            R.string.part_two_finish, R.string.part_three, R.string.part_three_finish, R.string.part_four,
            R.string.match_overtime, R.string.match_finish, R.string.match_break, R.string.match_cancel,
            R.string.match_delay, R.string.match_cut, R.string.match_pending
    };

    private static final int[] ESPORTS = {
            R.string.match_not_start, R.string.match_started, R.string.match_finish
    };

    private MatchStatusFormatter() {
    }

    /** Football shows "pending" for 6 and any unknown code; basketball and esports show "error" for an unknown code. */
    public static String getStatusText(int type, int state) {
        int[] labels = type == 0 ? FOOTBALL : type == 3 ? ESPORTS : BASKETBALL;
        int label = state >= 0 && state < labels.length ? labels[state] : 0;
        if (label == 0) {
            label = type == 0 ? R.string.match_pending : R.string.match_error;
        }
        return ResUtils.getAppString(label);
    }

    public static String format(int type, int state) {
        return getStatusText(type, state);
    }
}
