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

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.AppManager;
import com.smallnine.live.R;

import app.ui.image2.ImageLoader2;
import app.mvp.ListItem;

import java.util.List;

@SuppressLint("SetTextI18n")
public class EsportPredicateAdapter extends com.chad.library.adapter.base.a_2<ListItem, BaseViewHolder> {
    private final boolean showTeamLogo;
    private final int logoSize = com.blankj.utilcode.util.f_2.c(50);
    private final int iconSize = com.blankj.utilcode.util.f_2.c(28);
    private final int smallLogoSize = com.blankj.utilcode.util.f_2.c(24);
    private final MatchFilter2 listener;
    private final com.bumptech.glide.k_2 glide;
    private final String[] recentGameNames = AppManager.getInstance().getResources().getStringArray(R.array.esport_count_recent_games);
    /**
     * These are six status slots. bindRaceDetails shows one slot per entry of RaceDetailsItem.f,
     * so f must never hold more than six entries.
     */
    private int[] raceStatusIds = new int[]{
            R.id.ivRaceStatus1,
            R.id.ivRaceStatus2,
            R.id.ivRaceStatus3,
            R.id.ivRaceStatus4,
            R.id.ivRaceStatus5,
            R.id.ivRaceStatus6};

    public EsportPredicateAdapter(boolean showTeamLogo, com.bumptech.glide.k_2 glide, List<ListItem> data, MatchFilter2 listener) {
        super(data);
        this.showTeamLogo = showTeamLogo;
        this.listener = listener;
        this.glide = glide;
        initItemTypes();
    }

    private void initItemTypes() {
        // Each number must equal the getItemType of the matching item class below. Type 8
        // (EmptyItem) is listed here, but x has no case for it, so those rows are never bound.
        C0(7, R.layout.item_esport_predicate_label);
        C0(0, R.layout.item_esport_predicate_brief_head);
        C0(1, R.layout.item_esport_predicate_brief_scores);
        C0(2, R.layout.item_esport_predicate_brief_subdivide);
        C0(3, R.layout.item_esport_predicate_brief_subdivide_special);
        C0(4, R.layout.item_esport_predicate_recent_head);
        C0(5, R.layout.item_esport_predicate_recent_season_info);
        C0(6, R.layout.item_esport_predicate_recent_match_info);
        C0(8, R.layout.item_esport_predicate_empty);
        C0(9, R.layout.item_esport_predicate_race_head);
        C0(10, R.layout.item_esport_predicate_race_details);
        C0(11, R.layout.item_esport_predicate_race_label);
        C0(12, R.layout.item_esport_predicate_control);
    }

    @Override
    protected void x(BaseViewHolder holder, ListItem item) {
        // These casts hold because every item class returns one fixed number. Giving a second
        // class the same number would throw ClassCastException here.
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
     * rbRecent maps to category 0 and rbHistory to 1. Any other id is ignored, and with a null
     * listener the tabs do nothing.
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
        holder.setText(R.id.tvLabelName, item.a);
    }

    /**
     * 对抗赛部分的影响赛头
     */
    private void bindBriefHead(BaseViewHolder holder, BriefHeadItem item) {
        // In BriefHeadItem, a and c are the home and away icon sources, and b and d are the names.
        holder.setText(R.id.tvHomeName, item.b).setText(R.id.tvAwayName, item.d);
        ImageLoader2.loadImage(glide, item.c, holder.getView(R.id.ivAwayIcon), iconSize, iconSize);
        ImageLoader2.loadImage(glide, item.a, holder.getView(R.id.ivHomeIcon), iconSize, iconSize);
    }

    /**
     * 对抗赛部分的历史比分
     */
    private void bindBriefScores(BaseViewHolder holder, BriefScoresItem item) {
        // The fields are ordered a lose, b win for home, then c lose, d win for away. Appending ""
        // turns the counts into text.
        holder.setText(R.id.tvHomeLoseCount, item.a + "")
                .setText(R.id.tvHomeWinCount, item.b + "");

        holder.setText(R.id.tvAwayWinCount, item.d + "")
                .setText(R.id.tvAwayLoseCount, item.c + "");
    }

    /**
     * 对抗赛部分的分类
     */
    private void bindBriefSubdivide(BaseViewHolder holder, BriefSubdivideItem item) {
        holder.setText(R.id.tvHomeRate, item.b).setText(R.id.tvAwayRate, item.d);
        TextView tvSubject = (TextView) holder.getView(R.id.tvSubject);
        tvSubject.setText(item.e);

        View spbHomeRate = holder.getView(R.id.spbHomeRate);
        LinearLayout.LayoutParams lpHomeRate = (LinearLayout.LayoutParams) spbHomeRate.getLayoutParams();
        // The weight is the value times 100, truncated: a = 0.625 gives 62. Only the ratio between
        // the two bar weights decides the split.
        lpHomeRate.weight = (int) (item.a * 100);
        spbHomeRate.setLayoutParams(lpHomeRate);
        spbHomeRate.setBackground(new ColorDrawable(E().getResources().getColor(R.color.live_esports_data_home_team_color)));

        View spbAwayRate = holder.getView(R.id.spbAwayRate);
        LinearLayout.LayoutParams lpAwayRate = (LinearLayout.LayoutParams) spbAwayRate.getLayoutParams();
        lpAwayRate.weight = (int) (item.c * 100);
        spbAwayRate.setLayoutParams(lpAwayRate);
        spbAwayRate.setBackground(new ColorDrawable(E().getResources().getColor(R.color.live_esports_data_away_team_color)));
    }

    /**
     * 对抗赛部分的特殊分类
     */
    private void bindBriefSubdivideSpecial(BaseViewHolder holder, BriefSubdivideSpecialItem item) {
        holder.setText(R.id.tvHomeRate, item.b)
                .setText(R.id.tvAwayRate, item.d)
                .setText(R.id.tvHomeSub, item.e)
                .setText(R.id.tvAwaySub, item.f);
    }

    /**
     * 近期比赛的印象战队
     */
    private void bindRecentHead(BaseViewHolder holder, RecentHeadItem item) {
        ImageLoader2.loadImage(glide, item.c, holder.getView(R.id.ivTeamLogo), -1, -1);
        holder.setText(R.id.tvWinCount, item.d + "")
                .setText(R.id.tvLoseCount, item.e + "")
                .setText(R.id.tvTeamName, item.b)
                .setText(R.id.tvWinRate, item.g);
        // The card background follows a: the home drawable when true, the away drawable otherwise.
        int bgRes = item.a ? R.drawable.bg_esports_predicate_head_home : R.drawable.bg_esports_predicate_head_away;
        holder.itemView.setBackground(E().getDrawable(bgRes));
    }

    /**
     * 近期比赛部分的赛季信息
     */
    private void bindRecentSeason(BaseViewHolder holder, RecentSeasonItem item) {
        holder.setText(R.id.tvLeagueName, item.a);
    }


    /**
     * 近期比赛部分的比赛信息
     */
    private void bindRecentMatch(BaseViewHolder holder, RecentMatchItem item) {
        holder.setText(R.id.tvMatchName, item.a)
                .setText(R.id.tvMatchTime, item.b)
                .setText(R.id.tvHomeName, item.d)
                .setText(R.id.tvAwayName, item.f)
                .setText(R.id.tvAwayScore, (int) item.h + "")
                .setText(R.id.tvHomeScore, (int) item.g + "")
                .setText(R.id.tvHomePercent, item.j)
                .setText(R.id.tvAwayPercent, item.l)
        ;
        ImageLoader2.loadImage(glide, item.c, holder.getView(R.id.rivHomeLogo), smallLogoSize, smallLogoSize);
        ImageLoader2.loadImage(glide, item.e, holder.getView(R.id.rivAwayLogo), smallLogoSize, smallLogoSize);
        // m = 1 marks the home side as winner and m = 2 the away side. Any other value highlights
        // neither side.
        holder.getView(R.id.tvHomeScore).setSelected(isHomeWinner(item.m));
        holder.getView(R.id.tvAwayScore).setSelected(isAwayWinner(item.m));
        holder.getView(R.id.tvHomeName).setSelected(isHomeWinner(item.m));
        holder.getView(R.id.tvAwayName).setSelected(isAwayWinner(item.m));
        // INVISIBLE rather than GONE keeps the flag's space, so both sides stay aligned whether or
        // not a side won.
        holder.getView(R.id.ivHomeWinFlg).setVisibility(isHomeWinner(item.m) ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.ivAwayWinFlg).setVisibility(isAwayWinner(item.m) ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * 竞速赛部分的上方印象战队信息
     */
    private void bindRaceHead(BaseViewHolder holder, RaceHeadItem item) {
        // b and d are color values passed straight to setTextColor, not resource ids.
        holder.setTextColor(R.id.tvRaceHomeName, item.b)
                .setTextColor(R.id.tvRaceAwayName, item.d);
        holder.setText(R.id.tvRaceHomeName, item.a)
                .setText(R.id.tvRaceAwayName, item.c)
                .setText(R.id.tvRaceTimeLeague, item.e + "  " + item.f);
    }


    /**
     * 竞速赛部分的的明细
     */
    private void bindRaceDetails(BaseViewHolder holder, RaceDetailsItem item) {
        holder.setText(R.id.tvRaceSpendTime, item.a)
                .setText(R.id.tvRaceScoreBroadHome, item.b)
                .setText(R.id.tvRaceScoreBroadAway, item.c);
        // d must hold at least two entries: index 0 colors the home score and index 1 the away
        // score.
        holder.setTextColor(R.id.tvRaceScoreBroadHome, item.d[0])
                .setTextColor(R.id.tvRaceScoreBroadAway, item.d[1]);
        int i;
        // f holds background resource ids, one per shown status slot, in slot order.
        for (i = 0; i < item.f.length; i++) {
            holder.setVisible(raceStatusIds[i], true);
            holder.setBackgroundResource(raceStatusIds[i], item.f[i]);
        }
        // hide the remaining status views
        for (; i < raceStatusIds.length; i++) {
            holder.setVisible(raceStatusIds[i], false);
        }

        // e is a drawable resource id, not an image source string.
        holder.setImageResource(R.id.ivRaceSpendTime, item.e);
    }

    /**
     * 竞速赛部分的战队
     */
    private void bindRaceTeam(BaseViewHolder holder, RaceTeamItem item) {
        ImageLoader2.loadImage(glide, item.a, (ImageView) holder.getView(R.id.ivRaceTeamLogo), -1, -1);
        holder.setText(R.id.tvRaceTeamName, item.b);
        // c picks the home background when true and the away one otherwise, using the same
        // drawables as bindRecentHead.
        int bgRes = item.c ? R.drawable.bg_esports_predicate_head_home : R.drawable.bg_esports_predicate_head_away;
        holder.itemView.setBackgroundResource(bgRes);
    }

    private void bindControl(BaseViewHolder holder, ControlItem item) {
        // Logos and names are hidden together when the adapter was built with showTeamLogo false.
        holder.setGone(R.id.headGroup, !showTeamLogo);
        ImageLoader2.loadImageCircle(glide, item.c, holder.getView(R.id.rivHomeLogo), logoSize, logoSize);
        ImageLoader2.loadImageCircle(glide, item.e, holder.getView(R.id.rivAwayLogo), logoSize, logoSize);
        holder.setText(R.id.tvHomeName, item.d);
        holder.setText(R.id.tvAwayName, item.f);
        // With no data on either side, the bars split evenly and both labels read 0%, instead of
        // dividing by zero.
        double total = item.a + item.b;
        if (total == 0) {
            setWeight(holder.getView(R.id.flHomeWinRate), 50);
            setWeight(holder.getView(R.id.flAwayWinRate), 50);
            holder.setText(R.id.tvHomeWinRate, 0 + "%");
            holder.setText(R.id.tvAwayWinRate, 0 + "%");
        } else {
            // These are shares of the total scaled to whole percents: a = 3, b = 1 gives 75 and
            // 25. The same values serve as bar weights and as labels.
            int homeWinRate = (int) MatchStatsPresenter.roundTo(item.a * 100 / total, 0);
            int awayWinRate = (int) MatchStatsPresenter.roundTo(item.b * 100 / total, 0);
            setWeight(holder.getView(R.id.flHomeWinRate), homeWinRate);
            setWeight(holder.getView(R.id.flAwayWinRate), awayWinRate);
            holder.setText(R.id.tvHomeWinRate, homeWinRate + "%");
            holder.setText(R.id.tvAwayWinRate, awayWinRate + "%");
        }
        Spinner spCountRecentGames = (Spinner) holder.getView(R.id.spCountRecentGames);
        // Listeners are set again on every bind, so a recycled holder never keeps the previous
        // row's callbacks.
        spCountRecentGames.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private void onGameSelected(int position) {
                if (listener != null)
                    listener.setMatchNum(recentGameNames[position]);
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Posting delays the listener call until the current selection pass has finished.
                // Spinner also reports its initial selection, so the first entry is sent once
                // without any user input.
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
     * Only valid for views whose parent is a LinearLayout; any other parent makes the cast fail.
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
     * The checked state is passed on as is: true when checked, false when cleared.
     */
    private void onOnlyRecentChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null)
            listener.setLeagueOnly(isChecked);
    }


    public static class LabelItem implements ListItem {
        public String a;

        @Override
        public int getItemType() {
            return 7;
        }
    }

    /**
     * 对抗赛部分的影响赛头
     */
    public static class BriefHeadItem implements ListItem {
        public String a;
        public String b;//主队名
        public String c;//客队icon
        public String d;

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * 对抗赛部分的历史比分
     */
    public static class BriefScoresItem implements ListItem {
        public int a;//主队负场
        public int b;//主队胜场
        public int c;//客队负场
        public int d;//客队胜场

        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * 对抗赛部分的分类
     */
    public static class BriefSubdivideItem implements ListItem {
        public double a;//主队百分比
        public String b;//主队百分比文本
        public double c;//客队百分比
        public String d;//客队百分比文本
        public String e;//分类名

        @Override
        public int getItemType() {
            return 2;
        }
    }

    /**
     * 对抗赛部分的特殊分类
     */
    public static class BriefSubdivideSpecialItem implements ListItem {
        public double a;//主队百分比
        public String b;//主队百分比文本
        public double c;//客队百分比
        public String d;//客队百分比文本
        public String e;
        public String f;

        @Override
        public int getItemType() {
            return 3;
        }
    }

    /**
     * 近期比赛的印象战队
     */
    public static class RecentHeadItem implements ListItem {
        public boolean a;//印象战队是否在主场
        public String b;//印象战队名
        public String c;//印象战队logo
        public int d;//胜场数
        public int e;//负场数
        public double f;
        public String g;//胜率

        @Override
        public int getItemType() {
            return 4;
        }
    }

    /**
     * 近期比赛部分的赛季信息
     */
    public static class RecentSeasonItem implements ListItem {
        public String a;//赛季名

        @Override
        public int getItemType() {
            return 5;
        }
    }

    /**
     * 近期比赛部分的比赛信息
     */
    public static class RecentMatchItem implements ListItem {
        public String a;//联赛名
        public String b;//开赛时间
        public String c;//主队logo
        public String d;//主队名
        public String e;//客队logo
        public String f;//客队名
        public double g;//主队总分
        public double h;//客队总分
        public double i;
        public String j;
        public double k;
        public String l;
        public int m; //1 主队 2 客队

        @Override
        public int getItemType() {
            return 6;
        }
    }

    public static class RaceHeadItem implements ListItem {
        public String a;
        public int b;
        public String c;
        public int d;
        public String e;//开赛时间
        public String f;//联赛

        @Override
        public int getItemType() {
            return 9;
        }
    }

    public static class RaceDetailsItem implements ListItem {
        public String a;//花费时间
        public String b;//主队成绩
        public String c;//客队成绩
        public int[] d;
        public int e;//时间图标
        public Integer[] f;

        @Override
        public int getItemType() {
            return 10;
        }
    }

    public static class RaceTeamItem implements ListItem {
        public String a;//队标
        public String b;//队名
        public boolean c;

        @Override
        public int getItemType() {
            return 11;
        }
    }

    public static class EmptyItem implements ListItem {
        @Override
        public int getItemType() {
            return 8;
        }
    }

    /**
     * Unlike the other items, this class is package-private, so it can only be built inside this
     * package. a and b are the home and away counts behind the win-rate bars, c and e the logos, d
     * and f the names.
     */
    static class ControlItem implements ListItem {
        public double a;
        public double b;
        public String c;//主队logo
        public String d;
        public String e;
        public String f;

        @Override
        public int getItemType() {
            return 12;
        }
    }
}
