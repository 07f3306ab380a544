/*
 * Builds the list rows for a win-rate screen from match odds fetched over the network. bind stores
 * the filter, picks sport-specific labels and fetches; each setter then changes one filter field
 * and fetches again, and before bind the setters do nothing. loadWinRates replaces rateItems with
 * a summary row, a sheet header and one row per past match, coloring each row by score or result
 * code; a failed request leaves a single empty row. The view hides its loading state or finishes
 * its refresh as each request ends, and the getters hand out the lists themselves.
 */
package odds;

import android.text.TextUtils;
import android.util.Pair;

import app.base.ValueHolder;
import app.core.SessionStore;

import app.mvp.ListItem;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.retrofit.BaseObserver;
import com.smallnine.live.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import matchdata.FootballMatch;
import matchdata.MatchOdds;
import matchdata.RateInfo;

public class WinRatePresenter extends ValueHolder<WinRateView> {
    /**
     * Pattern is day-only, so formatTimestamp drops the time of day from match start times.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Labels and subtitle templates stay "-" until bind sees sport type 201 or 202; the subtitles
     * are later used as String.format templates by formatOdds.
     */
    private String winRateLabel = "-";
    private String winRate2Label = "-";
    private String bigRateLabel = "-";
    private String winRateSubtitle = "-";
    private String winRate2Subtitle = "-";
    private String bigRateSubtitle = "-";

    /**
     * Rebuilt on every loadWinRates response and returned by reference from getRateItems, so
     * whoever holds the list sees updates in place.
     */
    private final List<ListItem> rateItems = new ArrayList<>();
    /**
     * Reset to a single empty row when the loadBigRates request fails.
     */
    private final List<ListItem> altItems = new ArrayList<>();

    private final List<ListItem> detailItems = new ArrayList<>();

    /**
     * Null until bind; every setter and loader checks it and returns early, so nothing is fetched
     * before bind.
     */
    private WinRatePresenter.FilterParams params;

    public WinRatePresenter(WinRateView view) {
        super(view);
    }

    /**
     * Keeps the caller's filter object by reference, so the setters below mutate it. 201 selects
     * basketball subtitles and 202 soccer; any other value keeps whatever labels were set before,
     * "-" on a first call.
     */
    public void bind(WinRatePresenter.FilterParams filter) {
        this.params = filter;
        if (filter.sportType == 201) {
            winRateLabel = AppManager.context.getString(R.string.win_rate);
            winRate2Label = AppManager.context.getString(R.string.win_rate2);
            bigRateLabel = AppManager.context.getString(R.string.big_rate);
            winRateSubtitle = AppManager.context.getString(R.string.basketball_win_rate_subtitle);
            winRate2Subtitle = AppManager.context.getString(R.string.basketball_win_rate2_subtitle);
            bigRateSubtitle = AppManager.context.getString(R.string.basketball_big_rate_subtitle);
        } else if (filter.sportType == 202) {
            winRateLabel = AppManager.context.getString(R.string.win_rate);
            winRate2Label = AppManager.context.getString(R.string.win_rate2);
            bigRateLabel = AppManager.context.getString(R.string.big_rate);
            winRateSubtitle = AppManager.context.getString(R.string.soccer_win_rate_subtitle);
            winRate2Subtitle = AppManager.context.getString(R.string.soccer_win_rate2_subtitle);
            bigRateSubtitle = AppManager.context.getString(R.string.soccer_big_rate_subtitle);
        }
        // Labels must be set before the fetch because onSuccess reads them when building the
        // summary row.
        loadWinRates();
    }

    /**
     * Each setter follows one pattern: ignore the call before bind, update one filter field,
     * refetch. Boolean options are stored as 1 or 0.
     */
    public void setPeriod(int period) {
        if (params == null) {
            return;
        }
        params.period = period;
        loadWinRates();
    }

    public void setHostOnly(boolean hostOnly) {
        if (params == null) {
            return;
        }
        params.hostOnly = hostOnly ? 1 : 0;
        loadWinRates();
    }

    public void setSortOrder(boolean order) {
        if (params == null) {
            return;
        }
        params.sortOrder = order ? 1 : 0;
        loadWinRates();
    }

    public void setOddsType(int oddsType) {
        if (params == null) {
            return;
        }
        params.oddsType = oddsType;
        loadWinRates();
    }

    /**
     * The two flag setters refetch through loadBigRates, not loadWinRates, so they do not rebuild
     * rateItems.
     */
    public void setWinRateFlag(boolean winRate) {
        if (params == null) {
            return;
        }
        params.winRateFlag = winRate ? 1 : 0;
        loadBigRates();
    }

    public void setBigRateFlag(boolean bigRate) {
        if (params == null) {
            return;
        }
        params.bigRateFlag = bigRate ? 1 : 0;
        loadBigRates();
    }

    /**
     * A null or empty count becomes "?" so the subtitle still shows a placeholder.
     */
    private String nullToQuestionMark(String value) {
        if (TextUtils.isEmpty(value)) {
            return "?";
        }
        return value;
    }

    private String nullToDefault(String value, String defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value;
    }

    /**
     * rawValue holds epoch seconds as text and is multiplied by 1000 to get the milliseconds that
     * format expects; "1500" becomes 1500000 ms. Null, non-numeric text and "0" all give "-".
     */
    private String formatTimestamp(String rawValue) {
        long timestamp = 0;
        try {
            long val = Long.valueOf(rawValue);
            timestamp = val * 1000;
        } catch (NumberFormatException e) {
        }
        if (timestamp == 0) {
            return "-";
        }
        return dateFormat.format(timestamp);
    }

    /**
     * new BigDecimal(double) takes the exact binary value before rounding half up; 0.125 is stored
     * exactly and rounds to 0.13 at two places.
     */
    private double roundTo(double value, int decimals) {
        BigDecimal bd = new BigDecimal(value);
        return bd.setScale(decimals, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Turns a fraction into a whole percent: 0.67 becomes 67.0, which rounds half up to 67 and is
     * shown as "67%".
     */
    private String formatPercent(double percent) {
        double scaled = percent * 100.0;
        int rounded = (int) roundTo(scaled, 0);
        return rounded + "%";
    }

    /**
     * rate.rate is a fraction as text. Null info, empty text and a parse failure all show "0%".
     * Otherwise the value is rounded to two places and then to a whole percent: "0.6666" gives
     * 0.67 and then "67%".
     */
    private String formatRate(RateInfo rate) {
        if (rate == null || TextUtils.isEmpty(rate.rate)) {
            return "0%";
        }
        double value;
        try {
            value = Double.valueOf(rate.rate);
        } catch (NumberFormatException e) {
            return "0%";
        }
        double rounded = roundTo(value, 2);
        return formatPercent(rounded);
    }

    /**
     * Fills the template's first three arguments with the won, drawn and lost counts in that
     * order; null info fills all three with "?". If the template is still the "-" default, the
     * arguments are ignored and "-" comes back.
     */
    private String formatOdds(String template, RateInfo rate) {
        if (rate != null) {
            return String.format(template, nullToQuestionMark(rate.wonCount),
                    nullToQuestionMark(rate.drawnCount), nullToQuestionMark(rate.lostCount));
        } else {
            return String.format(template, nullToQuestionMark(""),
                    nullToQuestionMark(""), nullToQuestionMark(""));
        }
    }

    /**
     * 胜率
     */
    private void loadWinRates() {
        if (params == null) {
            return;
        }
        // The request carries league, sport type, period, hostOnly and bigRateFlag, plus the
        // channel code from SessionStore; the observer below turns the MatchOdds reply into rows.
        addSubscription(getApi().getSportsFight(params.leagueId, params.sportType, params.period, params.hostOnly, params.bigRateFlag,
                SessionStore.getChannelCode()), new BaseObserver<MatchOdds>() {

                    @Override
                    public void onSuccess(MatchOdds oddsData, String msg) {
                        // Cleared first so that repeated fetches replace the rows rather than
                        // append to them.
                        rateItems.clear();
                        RateInfo winLoseRate = oddsData.winRate;
                        RateInfo handicapRate = oddsData.handicapRate;
                        RateInfo bigSmallRate = oddsData.scoreRate;
                        // First row: three columns for the win/lose, handicap and score rate data,
                        // each with a label, a count subtitle and a percent.
                        PredicateAdapter.BriefingRateItem topRateItem = new PredicateAdapter.BriefingRateItem();
                        topRateItem.title1 = winRateLabel;
                        topRateItem.subtitle1 = formatOdds(winRateSubtitle, winLoseRate);
                        topRateItem.title2 = winRate2Label;
                        topRateItem.subtitle2 = formatOdds(winRate2Subtitle, handicapRate);
                        topRateItem.title3 = bigRateLabel;
                        topRateItem.subtitle3 = formatOdds(bigRateSubtitle, bigSmallRate);
                        topRateItem.rate1 = formatRate(winLoseRate);
                        topRateItem.rate2 = formatRate(handicapRate);
                        topRateItem.rate3 = formatRate(bigSmallRate);
                        rateItems.add(topRateItem);
                        // 201 builds basketball rows; every other sport type, 202 included, gets
                        // the soccer layout.
                        if (params.sportType == 201) {
                            PredicateAdapter.BasketballSheetTitleItem title = new PredicateAdapter.BasketballSheetTitleItem();
                            rateItems.add(title);
                            List<FootballMatch> items = oddsData.matches;
                            // A null or empty match list still gets the header, followed by one
                            // empty row.
                            if (items == null || items.isEmpty()) {
                                rateItems.add(new PredicateAdapter.EmptyItem());
                            } else {
                                for (int i = 0; i < items.size(); i++) {
                                    FootballMatch match = items.get(i);
                                    PredicateAdapter.BasketballPastItem pastItem =
                                            new PredicateAdapter.BasketballPastItem();
                                    // seriesName fills the date cell and falls back to "-" when
                                    // empty; the formatted day goes into time.
                                    pastItem.date = nullToDefault(match.seriesName, "-");
                                    pastItem.time = formatTimestamp(match.matchStartTime);
                                    pastItem.homeName = match.homeName;
                                    // The home cell shows the win color when the home score is
                                    // higher, the lose color when it is lower and the normal color
                                    // on a tie; the score cell uses the same rule.
                                    pastItem.homeColor = getScoreColor(match);
                                    pastItem.scoreBoard = match.homeScore + ":" + match.awayScore;
                                    pastItem.scoreColor = getScoreColorAlt(match);
                                    pastItem.awayName = match.awayName;
                                    // The away cell uses the reverse comparison, so it shows the
                                    // win color when the away side scored more.
                                    pastItem.awayColor = getOrderColor(match);
                                    pastItem.handicapLabel = match.handicapCount;
                                    // Handicap and total results are codes: 1 and 2 pick distinct
                                    // text and the win or lose color, and any other code gives "-"
                                    // and the normal color.
                                    pastItem.handicapContent = winLoseText(match.handicapResult);
                                    pastItem.handicapColor = getResultColor(match);
                                    pastItem.totalLabel = match.goalCount;
                                    pastItem.totalContent = bigSmallText(match.goalResult);
                                    pastItem.totalColor = getStatusColor(match);
                                    rateItems.add(pastItem);
                                }
                            }
                        } else {
                            PredicateAdapter.SoccerSheetTitleItem sheetTitle = new PredicateAdapter.SoccerSheetTitleItem();
                            rateItems.add(sheetTitle);
                            List<FootballMatch> items = oddsData.matches;
                            if (items == null || items.isEmpty()) {
                                rateItems.add(new PredicateAdapter.EmptyItem());
                            } else {
                                for (int i = 0; i < items.size(); i++) {
                                    FootballMatch match = items.get(i);
                                    PredicateAdapter.SoccerPastItem pastItem = new PredicateAdapter.SoccerPastItem();
                                    pastItem.date = nullToDefault(match.seriesName, "-");
                                    pastItem.time = formatTimestamp(match.matchStartTime);
                                    pastItem.homeName = match.homeName;
                                    // Soccer rows reuse the same color rules through the ...For
                                    // wrappers.
                                    pastItem.homeColor = getScoreColorFor(match);
                                    pastItem.scoreBoard = match.homeScore + ":" + match.awayScore;
                                    pastItem.scoreColor = getScoreColorAltFor(match);
                                    pastItem.awayName = match.awayName;
                                    pastItem.awayColor = getOrderColorFor(match);
                                    pastItem.goalLabel = match.goalCount;
                                    pastItem.goalContent = bigSmallText(match.goalResult);
                                    pastItem.goalColor = getStatusColorFor(match);
                                    // The corner column shows the raw count and score, in a fixed
                                    // color that does not depend on the match.
                                    pastItem.cornerKickLabel = match.cornerCount;
                                    pastItem.cornerKickContent = match.cornerScore;
                                    pastItem.cornerKickColor = getNeutralColor(match);
                                    pastItem.handicapLabel = match.handicapCount;
                                    pastItem.handicapContent = winLoseText(match.handicapResult);
                                    pastItem.handicapColor = getResultColorFor(match);
                                    rateItems.add(pastItem);
                                }
                            }
                        }
                    }

                    @Override
                    public void onException(Pair<Integer, String> error) {
                        // On an exception or a server error the list becomes a single empty row,
                        // which drops any earlier results.
                        rateItems.clear();
                        rateItems.add(new PredicateAdapter.EmptyItem());
                    }

                    @Override
                    public void onServerError(int code, String message) {
                        rateItems.clear();
                        rateItems.add(new PredicateAdapter.EmptyItem());
                    }

                    @Override
                    public void onFinished() {
                        // Ends the view's loading state once the request finishes.
                        postShowLoading().hideLoading();
                    }
                });
    }

    private void loadBigRates() {
        if (params == null) {
            return;
        }
        // Calls getSportsRecent with winRateFlag and bigRateFlag where the other request sends
        // hostOnly, and reports completion through finishRefresh instead of hideLoading.
        addSubscription(getApi().getSportsRecent(params.leagueId, params.sportType, params.period, params.winRateFlag, params.bigRateFlag,
                SessionStore.getChannelCode()), new BaseObserver<MatchOdds>() {
                    @Override
                    public void onSuccess(MatchOdds oddsData, String msg) {

                    }

                    @Override
                    public void onException(Pair<Integer, String> error) {
                        altItems.clear();
                        altItems.add(new PredicateAdapter.EmptyItem());
                    }

                    @Override
                    public void onServerError(int code, String message) {
                        altItems.clear();
                        altItems.add(new PredicateAdapter.EmptyItem());
                    }

                    @Override
                    public void onFinished() {
                        postShowLoading().finishRefresh();
                    }
                });
    }

    /**
     * Mutable filter shared between the caller and the presenter. Boolean options are held as 1 or
     * 0, and this class treats sportType 201 as basketball and anything else as soccer when
     * building rows.
     */
    static class FilterParams {
        public int leagueId;
        public int sportType;
        public int period;
        public int hostOnly;
        public int sortOrder;
        public int oddsType;
        public int winRateFlag;
        public int bigRateFlag;
    }

    /**
     * Away-side color: a lower home score means the away side won and gets the win color.
     */
    private int getOrderColor(FootballMatch match) {
        if (match.homeScore < match.awayScore) {
            return R.color.predicate_win_color;
        } else if (match.homeScore > match.awayScore) {
            return R.color.predicate_lose_color;
        }
        return R.color.predicate_normal_color;
    }

    /**
     * handicapResult 1 gives the win color, 2 the lose color, and any other code the normal color.
     */
    private int getResultColor(FootballMatch match) {

        if (match.handicapResult == 1) {
            return R.color.predicate_win_color;
        } else if (match.handicapResult == 2) {
            return R.color.predicate_lose_color;
        }
        return R.color.predicate_normal_color;
    }

    private int getScoreColor(FootballMatch match) {
        if (match.homeScore > match.awayScore) {
            return R.color.predicate_win_color;
        } else if (match.homeScore < match.awayScore) {
            return R.color.predicate_lose_color;
        }
        return R.color.predicate_normal_color;
    }

    /**
     * Applies the same comparison as getScoreColor, so the score cell and the home cell always
     * match.
     */
    private int getScoreColorAlt(FootballMatch match) {
        if (match.homeScore > match.awayScore) {
            return R.color.predicate_win_color;
        } else if (match.homeScore < match.awayScore) {
            return R.color.predicate_lose_color;
        }
        return R.color.predicate_normal_color;
    }

    /**
     * goalResult 1 gives the win color, 2 the lose color, and any other code the normal color.
     */
    private int getStatusColor(FootballMatch match) {
        if (match.goalResult == 1) {
            return R.color.predicate_win_color;
        } else if (match.goalResult == 2) {
            return R.color.predicate_lose_color;
        }
        return R.color.predicate_normal_color;
    }

    /**
     * The ...For methods delegate to the basketball helpers, so both layouts color their cells
     * alike.
     */
    private int getOrderColorFor(FootballMatch match) {
        return getOrderColor(match);
    }

    /**
     * Ignores the match and always returns the same color.
     */
    private int getNeutralColor(FootballMatch match) {
        return R.color.c_999999;
    }

    private int getStatusColorFor(FootballMatch match) {
        return getStatusColor(match);
    }

    private int getResultColorFor(FootballMatch match) {
        return getResultColor(match);
    }

    private int getScoreColorFor(FootballMatch match) {
        return getScoreColor(match);
    }

    private int getScoreColorAltFor(FootballMatch match) {
        return getScoreColorAlt(match);
    }

    /**
     * Maps goalResult codes 1 and 2 to two fixed labels; other codes, 0 included, give "-".
     */
    private String bigSmallText(int rate) {
        String ret;
        if (1 == rate) {
            ret = "\u5927";
        } else if (2 == rate) {
            ret = "\u5c0f";
        } else {
            ret = "-";
        }
        return ret;
    }

    /**
     * Maps handicapResult codes 1 and 2 to two fixed labels; other codes give "-".
     */
    private String winLoseText(int rate) {
        String ret;
        if (1 == rate) {
            ret = "\u8d62";
        } else if (2 == rate) {
            ret = "\u8f93";
        } else {
            ret = "-";
        }
        return ret;
    }

    /**
     * The getters return the live lists, not copies, so callers see later clears and additions.
     */
    public List<ListItem> getDetailItems() {
        return detailItems;
    }

    public List<ListItem> getRateItems() {
        return rateItems;
    }

    public List<ListItem> getAltItems() {
        return altItems;
    }
}
