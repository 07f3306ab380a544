/*
 * Renders a match-prediction statistics list as typed rows: head-to-head summaries, recent-match
 * records, race-style breakdowns, and a control row with filters. Each nested item class reports a
 * fixed type number from getItemType, initItemTypes maps those numbers to layouts, and convert
 * casts each item back to its class to pick a bind method. The control row's spinner, tab group
 * and checkbox forward user choices to the MatchFilter2 listener. The listener decides what
 * happens next; the adapter only reports the choices. Images load through the supplied Glide
 * RequestManager at pixel sizes fixed when the adapter is built.
 */
package esports.predicate;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.AppManager;
import com.smallnine.live.R;

import app.ui.image2.ImageLoader2;
import app.mvp.ListItem;

import java.util.List;

@SuppressLint("SetTextI18n")
public class EsportPredicateAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {
    /**
     * Read only by bindControl, where false hides the whole headGroup of logos and names.
     */
    private final boolean showTeamLogo;
    /**
     * These pixel sizes are converted from dp once, at construction: logoSize for the control
     * row's circular logos, iconSize for the brief head, smallLogoSize for recent-match rows.
     */
    private final int logoSize = SizeUtils.dp2px(50);
    private final int iconSize = SizeUtils.dp2px(28);
    private final int smallLogoSize = SizeUtils.dp2px(24);
    /**
     * May be null; every forward to it is guarded, so a null listener simply drops filter changes.
     */
    private final MatchFilter2 listener;
    private final RequestManager glide;
    /**
     * Indexed directly by the spinner position in bindControl, so the spinner's entries must line
     * up one-to-one with this resource array.
     */
    private final String[] recentGameNames = AppManager.getInstance().getResources().getStringArray(R.array.esport_count_recent_games);
    /**
     * Six flag slots that bindRaceDetails fills in order; its loops depend on this length.
     */
    private int[] raceStatusIds = new int[]{
            R.id.ivRaceStatus1,
            R.id.ivRaceStatus2,
            R.id.ivRaceStatus3,
            R.id.ivRaceStatus4,
            R.id.ivRaceStatus5,
            R.id.ivRaceStatus6};

    public EsportPredicateAdapter(boolean showTeamLogo, RequestManager glide, List<ListItem> data, MatchFilter2 listener) {
        super(data);
        this.showTeamLogo = showTeamLogo;
        this.listener = listener;
        this.glide = glide;
        // Layouts must be registered before any row is bound, which is why this runs in the
        // constructor.
        initItemTypes();
    }

    private void initItemTypes() {
        // Each number here must equal the getItemType value of the matching nested item class, or
        // convert will cast the item to the wrong type.
        addItemType(7, R.layout.item_esport_predicate_label);
        addItemType(0, R.layout.item_esport_predicate_brief_head);
        addItemType(1, R.layout.item_esport_predicate_brief_scores);
        addItemType(2, R.layout.item_esport_predicate_brief_subdivide);
        addItemType(3, R.layout.item_esport_predicate_brief_subdivide_special);
        addItemType(4, R.layout.item_esport_predicate_recent_head);
        addItemType(5, R.layout.item_esport_predicate_recent_season_info);
        addItemType(6, R.layout.item_esport_predicate_recent_match_info);
        addItemType(8, R.layout.item_esport_predicate_empty);
        addItemType(9, R.layout.item_esport_predicate_race_head);
        addItemType(10, R.layout.item_esport_predicate_race_details);
        addItemType(11, R.layout.item_esport_predicate_race_label);
        addItemType(12, R.layout.item_esport_predicate_control);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListItem item) {
        // Dispatches on the view type, which comes from the item's getItemType. Type 8 has no
        // case, so empty rows show their layout unchanged. Any unlisted type is silently left
        // unbound.
        switch (holder.getItemViewType()) {
            case 0:
                bindBriefHead(holder, (BriefHeadItem) item);
                break;
            case 1:
                bindBriefScores(holder, (BriefScoresItem) item);
                break;
            case 2:
                bindBriefSubdivide(holder, (BriefSubdivideItem) item);
                break;
            case 3:
                bindBriefSubdivideSpecial(holder, (BriefSubdivideSpecialItem) item);
                break;
            case 4:
                bindRecentHead(holder, (RecentHeadItem) item);
                break;
            case 5:
                bindRecentSeason(holder, (RecentSeasonItem) item);
                break;
            case 6:
                bindRecentMatch(holder, (RecentMatchItem) item);
                break;
            case 7:
                bindLabel(holder, (LabelItem) item);
                break;
            case 9:
                bindRaceHead(holder, (RaceHeadItem) item);
                break;
            case 10:
                bindRaceDetails(holder, (RaceDetailsItem) item);
                break;
            case 11:
                bindRaceTeam(holder, (RaceTeamItem) item);
                break;
            case 12:
                bindControl(holder, (ControlItem) item);
                break;
        }
    }

    /**
     * Only the two known tab ids map to a category: rbRecent sends 0 and rbHistory sends 1. Any
     * other id does nothing.
     */
    private void onTabChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbRecent) {
            if (listener != null)
                listener.setCategory(0);
        }

        if (checkedId == R.id.rbHistory) {
            if (listener != null)
                listener.setCategory(1);
        }
    }

    private void bindLabel(BaseViewHolder holder, LabelItem item) {
        holder.setText(R.id.tvLabelName, item.labelName);
    }

    /**
     * 对抗赛部分的影响赛头
     */
    private void bindBriefHead(BaseViewHolder holder, BriefHeadItem item) {
        holder.setText(R.id.tvHomeName, item.homeName).setText(R.id.tvAwayName, item.awayName);
        ImageLoader2.loadImage(glide, item.awayLogo, holder.getView(R.id.ivAwayIcon), iconSize, iconSize);
        ImageLoader2.loadImage(glide, item.homeLogo, holder.getView(R.id.ivHomeIcon), iconSize, iconSize);
    }

    /**
     * 对抗赛部分的历史比分
     */
    private void bindBriefScores(BaseViewHolder holder, BriefScoresItem item) {
        // Appending "" turns each int count into text; setText with a bare int would be taken as a
        // string resource id.
        holder.setText(R.id.tvHomeLoseCount, item.homeLose + "")
                .setText(R.id.tvHomeWinCount, item.homeWin + "");

        holder.setText(R.id.tvAwayWinCount, item.awayWin + "")
                .setText(R.id.tvAwayLoseCount, item.awayLose + "");
    }

    /**
     * 对抗赛部分的分类
     */
    private void bindBriefSubdivide(BaseViewHolder holder, BriefSubdivideItem item) {
        holder.setText(R.id.tvHomeRate, item.homeText).setText(R.id.tvAwayRate, item.awayText);
        TextView tvSubject = (TextView) holder.getView(R.id.tvSubject);
        tvSubject.setText(item.title);

        View spbHomeRate = holder.getView(R.id.spbHomeRate);
        LinearLayout.LayoutParams lpHomeRate = (LinearLayout.LayoutParams) spbHomeRate.getLayoutParams();
        // The value is a fraction scaled to a percent-like weight and truncated: homeValue 0.555
        // gives weight 55. The two bars then share the row in proportion to their weights.
        lpHomeRate.weight = (int) (item.homeValue * 100);
        spbHomeRate.setLayoutParams(lpHomeRate);
        // Colours are reapplied on every bind, so recycled rows always show the home and away bar
        // colours.
        spbHomeRate.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.live_esports_data_home_team_color)));

        View spbAwayRate = holder.getView(R.id.spbAwayRate);
        LinearLayout.LayoutParams lpAwayRate = (LinearLayout.LayoutParams) spbAwayRate.getLayoutParams();
        lpAwayRate.weight = (int) (item.awayValue * 100);
        spbAwayRate.setLayoutParams(lpAwayRate);
        spbAwayRate.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.live_esports_data_away_team_color)));
    }

    /**
     * 对抗赛部分的特殊分类
     */
    private void bindBriefSubdivideSpecial(BaseViewHolder holder, BriefSubdivideSpecialItem item) {
        holder.setText(R.id.tvHomeRate, item.firstText)
                .setText(R.id.tvAwayRate, item.secondText)
                .setText(R.id.tvHomeSub, item.firstTitle)
                .setText(R.id.tvAwaySub, item.secondTitle);
    }

    /**
     * 近期比赛的印象战队
     */
    private void bindRecentHead(BaseViewHolder holder, RecentHeadItem item) {
        ImageLoader2.loadImage(glide, item.logo, holder.getView(R.id.ivTeamLogo), -1, -1);
        holder.setText(R.id.tvWinCount, item.win + "")
                .setText(R.id.tvLoseCount, item.lose + "")
                .setText(R.id.tvTeamName, item.name)
                .setText(R.id.tvWinRate, item.winRateText);
        // The background is chosen on every bind because a recycled row keeps whatever home or
        // away background it last had.
        int bgRes = item.isHome ? R.drawable.bg_esports_predicate_head_home : R.drawable.bg_esports_predicate_head_away;
        holder.itemView.setBackground(getContext().getDrawable(bgRes));
    }

    /**
     * 近期比赛部分的赛季信息
     */
    private void bindRecentSeason(BaseViewHolder holder, RecentSeasonItem item) {
        holder.setText(R.id.tvLeagueName, item.leagueName);
    }


    /**
     * 近期比赛部分的比赛信息
     */
    private void bindRecentMatch(BaseViewHolder holder, RecentMatchItem item) {
        holder.setText(R.id.tvMatchName, item.bestOf)
                .setText(R.id.tvMatchTime, item.date)
                .setText(R.id.tvHomeName, item.teamName)
                .setText(R.id.tvAwayName, item.competitorName)
                .setText(R.id.tvAwayScore, (int) item.competitorScore + "")
                .setText(R.id.tvHomeScore, (int) item.teamScore + "")
                .setText(R.id.tvHomePercent, item.teamRateText)
                .setText(R.id.tvAwayPercent, item.competitorRateText)
        ;
        ImageLoader2.loadImage(glide, item.teamLogo, holder.getView(R.id.rivHomeLogo), smallLogoSize, smallLogoSize);
        ImageLoader2.loadImage(glide, item.competitorLogo, holder.getView(R.id.rivAwayLogo), smallLogoSize, smallLogoSize);
        // Result 1 highlights the home score, name and win flag, and result 2 highlights the away
        // side. Any other value leaves both sides unselected with both flags invisible.
        holder.getView(R.id.tvHomeScore).setSelected(isHomeWinner(item.result));
        holder.getView(R.id.tvAwayScore).setSelected(isAwayWinner(item.result));
        holder.getView(R.id.tvHomeName).setSelected(isHomeWinner(item.result));
        holder.getView(R.id.tvAwayName).setSelected(isAwayWinner(item.result));
        // INVISIBLE rather than GONE keeps the flag's space, so the row layout does not shift
        // between winners and losers.
        holder.getView(R.id.ivHomeWinFlg).setVisibility(isHomeWinner(item.result) ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.ivAwayWinFlg).setVisibility(isAwayWinner(item.result) ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * 竞速赛部分的上方印象战队信息
     */
    private void bindRaceHead(BaseViewHolder holder, RaceHeadItem item) {
        holder.setTextColor(R.id.tvRaceHomeName, item.teamColor)
                .setTextColor(R.id.tvRaceAwayName, item.competitorColor);
        holder.setText(R.id.tvRaceHomeName, item.teamName)
                .setText(R.id.tvRaceAwayName, item.competitorName)
                .setText(R.id.tvRaceTimeLeague, item.date + "  " + item.leagueName);
    }


    /**
     * 竞速赛部分的的明细
     */
    private void bindRaceDetails(BaseViewHolder holder, RaceDetailsItem item) {
        holder.setText(R.id.tvRaceSpendTime, item.label)
                .setText(R.id.tvRaceScoreBroadHome, item.killText)
                .setText(R.id.tvRaceScoreBroadAway, item.competitorKillText);
        holder.setTextColor(R.id.tvRaceScoreBroadHome, item.colors[0])
                .setTextColor(R.id.tvRaceScoreBroadAway, item.colors[1]);
        // The counter is declared outside the first loop so the second loop carries on from the
        // first unused slot.
        int i;
        for (i = 0; i < item.flagIcons.length; i++) {
            // Slots are made visible explicitly because a recycled row may have hidden them.
            // flagIcons must not hold more entries than raceStatusIds, which has six.
            holder.setVisible(raceStatusIds[i], true);
            holder.setBackgroundResource(raceStatusIds[i], item.flagIcons[i]);
        }
        // hide the remaining status views
        for (; i < raceStatusIds.length; i++) {
            // Example: three flags fill slots 0 to 2 and hide slots 3 to 5, so flags from a
            // previous binding never linger.
            holder.setVisible(raceStatusIds[i], false);
        }

        holder.setImageResource(R.id.ivRaceSpendTime, item.icon);
    }

    /**
     * 竞速赛部分的战队
     */
    private void bindRaceTeam(BaseViewHolder holder, RaceTeamItem item) {
        ImageLoader2.loadImage(glide, item.logo, (ImageView) holder.getView(R.id.ivRaceTeamLogo), -1, -1);
        holder.setText(R.id.tvRaceTeamName, item.name);
        int bgRes = item.isHome ? R.drawable.bg_esports_predicate_head_home : R.drawable.bg_esports_predicate_head_away;
        holder.itemView.setBackgroundResource(bgRes);
    }

    private void bindControl(BaseViewHolder holder, ControlItem item) {
        // setGone with !showTeamLogo removes the header entirely when logos are not wanted, rather
        // than leaving blank space.
        holder.setGone(R.id.headGroup, !showTeamLogo);
        ImageLoader2.loadImageCircle(glide, item.homeLogo, holder.getView(R.id.rivHomeLogo), logoSize, logoSize);
        ImageLoader2.loadImageCircle(glide, item.awayLogo, holder.getView(R.id.rivAwayLogo), logoSize, logoSize);
        holder.setText(R.id.tvHomeName, item.homeName);
        holder.setText(R.id.tvAwayName, item.awayName);
        // Only the ratio between the two values matters. Example: homeValue 3 and awayValue 1 give
        // total 4, so home gets 75 and away 25, used both as bar weights and as the "75%" and
        // "25%" labels.
        double total = item.homeValue + item.awayValue;
        // Both zero would make the division below 0/0, which is NaN. This branch avoids it by
        // splitting the bar evenly at 50/50 while labelling both sides 0%.
        if (total == 0) {
            setWeight(holder.getView(R.id.flHomeWinRate), 50);
            setWeight(holder.getView(R.id.flAwayWinRate), 50);
            holder.setText(R.id.tvHomeWinRate, 0 + "%");
            holder.setText(R.id.tvAwayWinRate, 0 + "%");
        } else {
            // Each side is rounded on its own through MatchStatsPresenter.roundTo with 0 places,
            // so the two percentages are not forced to add up to 100.
            int homeWinRate = (int) MatchStatsPresenter.roundTo(item.homeValue * 100 / total, 0);
            int awayWinRate = (int) MatchStatsPresenter.roundTo(item.awayValue * 100 / total, 0);
            setWeight(holder.getView(R.id.flHomeWinRate), homeWinRate);
            setWeight(holder.getView(R.id.flAwayWinRate), awayWinRate);
            holder.setText(R.id.tvHomeWinRate, homeWinRate + "%");
            holder.setText(R.id.tvAwayWinRate, awayWinRate + "%");
        }
        Spinner spCountRecentGames = (Spinner) holder.getView(R.id.spCountRecentGames);
        // A new listener replaces the old one on each bind, so callbacks always refer to this
        // holder.
        spCountRecentGames.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private void onGameSelected(int position) {
                if (listener != null)
                    listener.setMatchNum(recentGameNames[position]);
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Posting defers the forward to a later pass of the view's message queue, after
                // the current selection callback returns.
                holder.itemView.post(() -> onGameSelected(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ((RadioGroup) holder.getView(R.id.rgTabStatistics)).setOnCheckedChangeListener(this::onTabChecked);
        ((CheckBox) holder.getView(R.id.cbOnlyRecentGame)).setOnCheckedChangeListener(this::onOnlyRecentChanged);
    }

    /**
     * Works only for views inside a LinearLayout; setLayoutParams is called again so the new
     * weight triggers a fresh layout.
     */
    private void setWeight(View view, int weight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = weight;
        view.setLayoutParams(layoutParams);
    }

    private boolean isHomeWinner(int result) {
        return result == 1;
    }

    private boolean isAwayWinner(int result) {
        return result == 2;
    }

    /**
     * Forwards the checkbox state unchanged; a null listener ignores it.
     */
    private void onOnlyRecentChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null)
            listener.setLeagueOnly(isChecked);
    }


    /**
     * Each item class below returns the constant that initItemTypes registered for its layout. The
     * public fields are filled by whoever builds the list and read directly by the bind methods.
     */
    public static class LabelItem implements ListItem {
        public String labelName;

        @Override
        public int getItemType() {
            return 7;
        }
    }

    /**
     * 对抗赛部分的影响赛头
     */
    public static class BriefHeadItem implements ListItem {
        public String homeLogo;
        public String homeName;//主队名
        public String awayLogo;//客队icon
        public String awayName;

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * 对抗赛部分的历史比分
     */
    public static class BriefScoresItem implements ListItem {
        public int homeLose;//主队负场
        public int homeWin;//主队胜场
        public int awayLose;//客队负场
        public int awayWin;//客队胜场

        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * 对抗赛部分的分类
     */
    public static class BriefSubdivideItem implements ListItem {
        public double homeValue;//主队百分比
        public String homeText;//主队百分比文本
        public double awayValue;//客队百分比
        public String awayText;//客队百分比文本
        public String title;//分类名

        @Override
        public int getItemType() {
            return 2;
        }
    }

    /**
     * 对抗赛部分的特殊分类
     */
    public static class BriefSubdivideSpecialItem implements ListItem {
        public double firstRate;//主队百分比
        public String firstText;//主队百分比文本
        public double secondRate;//客队百分比
        public String secondText;//客队百分比文本
        public String firstTitle;
        public String secondTitle;

        @Override
        public int getItemType() {
            return 3;
        }
    }

    /**
     * 近期比赛的印象战队
     */
    public static class RecentHeadItem implements ListItem {
        public boolean isHome;//印象战队是否在主场
        public String name;//印象战队名
        public String logo;//印象战队logo
        public int win;//胜场数
        public int lose;//负场数
        public double winRate;
        public String winRateText;//胜率

        @Override
        public int getItemType() {
            return 4;
        }
    }

    /**
     * 近期比赛部分的赛季信息
     */
    public static class RecentSeasonItem implements ListItem {
        public String leagueName;//赛季名

        @Override
        public int getItemType() {
            return 5;
        }
    }

    /**
     * 近期比赛部分的比赛信息
     */
    public static class RecentMatchItem implements ListItem {
        public String bestOf;//联赛名
        public String date;//开赛时间
        public String teamLogo;//主队logo
        public String teamName;//主队名
        public String competitorLogo;//客队logo
        public String competitorName;//客队名
        public double teamScore;//主队总分
        public double competitorScore;//客队总分
        public double teamRate;
        public String teamRateText;
        public double competitorRate;
        public String competitorRateText;
        public int result; //1 主队 2 客队

        @Override
        public int getItemType() {
            return 6;
        }
    }

    public static class RaceHeadItem implements ListItem {
        public String teamName;
        public int teamColor;
        public String competitorName;
        public int competitorColor;
        public String date;//开赛时间
        public String leagueName;//联赛

        @Override
        public int getItemType() {
            return 9;
        }
    }

    public static class RaceDetailsItem implements ListItem {
        public String label;//花费时间
        public String killText;//主队成绩
        public String competitorKillText;//客队成绩
        /**
         * bindRaceDetails reads indexes 0 and 1 as the home and away text colours, so at least two
         * entries are required.
         */
        public int[] colors;
        public int icon;//时间图标
        /**
         * Holds drawable resource ids, one per visible status slot, at most six.
         */
        public Integer[] flagIcons;

        @Override
        public int getItemType() {
            return 10;
        }
    }

    public static class RaceTeamItem implements ListItem {
        public String logo;//队标
        public String name;//队名
        public boolean isHome;

        @Override
        public int getItemType() {
            return 11;
        }
    }

    /**
     * Registered with its own layout but has no bind method; its layout is shown as inflated.
     */
    public static class EmptyItem implements ListItem {
        @Override
        public int getItemType() {
            return 8;
        }
    }

    /**
     * Only the ratio of homeValue to awayValue is shown; see bindControl for the zero-total case.
     */
    static class ControlItem implements ListItem {
        public double homeValue;
        public double awayValue;
        public String homeLogo;//主队logo
        public String homeName;
        public String awayLogo;
        public String awayName;

        @Override
        public int getItemType() {
            return 12;
        }
    }
}
