/*
 * Shows a season's leader lists under two tabs, team (tab 0) and player (tab 1), with a left list
 * of statistic types that picks which leaders fill the right list. onLazyLoad looks up the views,
 * and onPostLoad builds both adapters on them, so onPostLoad depends on those lookups having run.
 * The season arrives through setSeasonId. Each load pairs matchId with selectedType and calls
 * loadFootballBestRightsPage on the team tab or loadFootballBestRights on the player tab.
 * onRightDataLoaded swaps in the result, while selectedTab and selectedType are the state that tab
 * taps, row taps and reloads all read.
 */
package app.football.stats;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.adapter.FootballBestAdapter;
import app.live.adapter.LeftTabAdapter;
import app.base2.LazyFragment;
import app.presenter.sport.FootballBestRightPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.model.DataBestLeftBean;
import com.zalbenex.live.model.FootballDataBestRightBean;
import com.smallnine.live.R;

import views.FootballDataBestView;
import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FootballDataBestFragment extends LazyFragment<FootballBestRightPresenter> implements FootballDataBestView, View.OnClickListener {

    private TextView tvTeam;
    private View lineTeam;
    private TextView tvPlayer;
    private View linePlayer;
    private RecyclerView rvLeft;
    private TextView tvType;
    private RecyclerView rvRight;
    private LeftTabAdapter leftAdapter;
    private FootballBestAdapter rightAdapter;
    /**
     * Holds the season id, not a match id; 0 means no season has been set, and onPostLoad skips
     * its first load in that case.
     */
    private int matchId;
    /**
     * Team-tab statistic types with ids 0 to 28, each id equal to its position in the list.
     */
    private List<DataBestLeftBean> beans;
    /**
     * Player-tab statistic types with ids 0 to 35, also equal to position; the same label can
     * carry a different id here, for example goal is 0 in beans but 3 in beans2.
     */
    private List<DataBestLeftBean> beans2;
    /**
     * Id of the highlighted statistic in the list now shown; its default of 0 matches the first
     * item of beans, which is built already selected.
     */
    public int selectedType;
    /**
     * 0 for the team tab and 1 for the player tab; besides styling, it decides which presenter
     * method every load calls.
     */
    public int selectedTab;

    /**
     * Takes no arguments; the season is supplied later through setSeasonId.
     */
    public static FootballDataBestFragment newInstance() {
        FootballDataBestFragment fragment = new FootballDataBestFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onPostLoad() {
        // Only the first item of each list is created selected, so the first highlight and the
        // default selectedType of 0 agree.
        beans = new ArrayList<>();
        beans.add(new DataBestLeftBean(0, getString(R.string.goal), true));
        beans.add(new DataBestLeftBean(1, getString(R.string.penalty_kick), false));
        beans.add(new DataBestLeftBean(2, getString(R.string.match_assist), false));
        beans.add(new DataBestLeftBean(3, getString(R.string.red_card), false));
        beans.add(new DataBestLeftBean(4, getString(R.string.yellow_card), false));
        beans.add(new DataBestLeftBean(5, getString(R.string.match_shot_3), false));
        beans.add(new DataBestLeftBean(6, getString(R.string.match_shot_on_target), false));
        beans.add(new DataBestLeftBean(7, getString(R.string.match_extraordinary), false));
        beans.add(new DataBestLeftBean(8, getString(R.string.match_extraordinary_success), false));
        beans.add(new DataBestLeftBean(9, getString(R.string.match_clear), false));
        beans.add(new DataBestLeftBean(10, getString(R.string.match_effective_blocking), false));
        beans.add(new DataBestLeftBean(11, getString(R.string.match_steal), false));
        beans.add(new DataBestLeftBean(12, getString(R.string.match_pass), false));
        beans.add(new DataBestLeftBean(13, getString(R.string.match_pass_success), false));
        beans.add(new DataBestLeftBean(14, getString(R.string.match_pass_key), false));
        beans.add(new DataBestLeftBean(15, getString(R.string.match_cross), false));
        beans.add(new DataBestLeftBean(16, getString(R.string.match_cross_success), false));
        beans.add(new DataBestLeftBean(17, getString(R.string.match_long_pass), false));
        beans.add(new DataBestLeftBean(18, getString(R.string.match_long_pass_success), false));
        beans.add(new DataBestLeftBean(19, getString(R.string.match_fight), false));
        beans.add(new DataBestLeftBean(20, getString(R.string.match_fight_success), false));
        beans.add(new DataBestLeftBean(21, getString(R.string.match_foul), false));
        beans.add(new DataBestLeftBean(22, getString(R.string.match_violated), false));
        beans.add(new DataBestLeftBean(23, getString(R.string.match_lose_ball), false));
        beans.add(new DataBestLeftBean(24, getString(R.string.match_intercept), false));
        beans.add(new DataBestLeftBean(25, getString(R.string.match_offside), false));
        beans.add(new DataBestLeftBean(26, getString(R.string.match_two_yellow_to_red), false));
        beans.add(new DataBestLeftBean(27, getString(R.string.corner_kick), false));
        beans.add(new DataBestLeftBean(28, getString(R.string.match_ball_possession), false));

        beans2 = new ArrayList<>();
        beans2.add(new DataBestLeftBean(0, getString(R.string.match_times), true));
        beans2.add(new DataBestLeftBean(1, getString(R.string.match_playing_times), false));
        beans2.add(new DataBestLeftBean(2, getString(R.string.match_starter), false));
        beans2.add(new DataBestLeftBean(3, getString(R.string.goal), false));
        beans2.add(new DataBestLeftBean(4, getString(R.string.penalty_kick), false));
        beans2.add(new DataBestLeftBean(5, getString(R.string.match_assist), false));
        beans2.add(new DataBestLeftBean(6, getString(R.string.match_playing_time), false));
        beans2.add(new DataBestLeftBean(7, getString(R.string.red_card), false));
        beans2.add(new DataBestLeftBean(8, getString(R.string.yellow_card), false));
        beans2.add(new DataBestLeftBean(9, getString(R.string.match_shot_3), false));
        beans2.add(new DataBestLeftBean(10, getString(R.string.match_shot_on_target), false));
        beans2.add(new DataBestLeftBean(11, getString(R.string.match_extraordinary), false));
        beans2.add(new DataBestLeftBean(12, getString(R.string.match_extraordinary_success), false));
        beans2.add(new DataBestLeftBean(13, getString(R.string.match_clear), false));
        beans2.add(new DataBestLeftBean(14, getString(R.string.match_effective_blocking), false));
        beans2.add(new DataBestLeftBean(15, getString(R.string.match_intercept), false));
        beans2.add(new DataBestLeftBean(16, getString(R.string.match_steal), false));
        beans2.add(new DataBestLeftBean(17, getString(R.string.match_pass), false));
        beans2.add(new DataBestLeftBean(18, getString(R.string.match_pass_success), false));
        beans2.add(new DataBestLeftBean(19, getString(R.string.match_pass_key), false));
        beans2.add(new DataBestLeftBean(20, getString(R.string.match_cross), false));
        beans2.add(new DataBestLeftBean(21, getString(R.string.match_cross_success), false));
        beans2.add(new DataBestLeftBean(22, getString(R.string.match_long_pass), false));
        beans2.add(new DataBestLeftBean(23, getString(R.string.match_long_pass_success), false));
        beans2.add(new DataBestLeftBean(24, getString(R.string.match_fight), false));
        beans2.add(new DataBestLeftBean(25, getString(R.string.match_fight_success), false));
        beans2.add(new DataBestLeftBean(26, getString(R.string.match_lose_ball), false));
        beans2.add(new DataBestLeftBean(27, getString(R.string.match_foul), false));
        beans2.add(new DataBestLeftBean(28, getString(R.string.match_violated), false));
        beans2.add(new DataBestLeftBean(29, getString(R.string.match_offside), false));
        beans2.add(new DataBestLeftBean(30, getString(R.string.match_two_yellow_to_red), false));
        beans2.add(new DataBestLeftBean(31, getString(R.string.match_save), false));
        beans2.add(new DataBestLeftBean(32, getString(R.string.match_boxing_ball), false));
        beans2.add(new DataBestLeftBean(33, getString(R.string.match_goalkeeper_strikes), false));
        beans2.add(new DataBestLeftBean(34, getString(R.string.match_goalkeeper_strikes_success), false));
        beans2.add(new DataBestLeftBean(35, getString(R.string.match_high_attack), false));

        // The left list starts on beans, matching the default selectedTab of 0; updateTabStyle
        // swaps in beans2 when the player tab is chosen.
        leftAdapter = new LeftTabAdapter(R.layout.item_basketball_data_best_left, beans);
        leftAdapter.setOnItemClickListener(new ItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping row 3 on the team tab sets selectedType to 3 (red card), and
                // the loop leaves row 3 as the only selected row.
                selectedType = leftAdapter.getItem(position).getType();
                for (int i = 0; i < leftAdapter.getData().size(); i++) {
                    leftAdapter.getItem(i).setSelect(i == position);
                }
                // The whole list is redrawn because the previously highlighted row, wherever it
                // is, must lose its highlight as well.
                leftAdapter.notifyDataSetChanged();
                // Chooses the request by tab in the same way loadRights does.
                if (selectedTab == 0) {
                    presenter.loadFootballBestRightsPage(matchId, selectedType);
                } else {
                    presenter.loadFootballBestRights(matchId, selectedType);
                }
            }
        });
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLeft.setAdapter(leftAdapter);


        // The right list starts empty and is filled only by onRightDataLoaded.
        rightAdapter = new FootballBestAdapter(R.layout.item_basketball_data_best_right, new ArrayList<>(), this);
        rvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRight.setAdapter(rightAdapter);
        // Picks up a season that setSeasonId stored before the views existed.
        if (matchId != 0) {
            loadRights();
        }
    }

    /**
     * The screen hands on the season whose best lists to show (kept in matchId, which the
     * requests send as id).
     */
    public void setSeasonId(int seasonId) {
        matchId = seasonId;
        // Until lazyLoadDone is set, the id is only stored, and onPostLoad issues the first load
        // for it. Calling this again later reloads for the current tab and type without resetting
        // either.
        if (lazyLoadDone) {
            loadRights();
        }
    }

    /**
     * Reloads the right list for the current season, tab and type, and leaves every selection as
     * it is.
     */
    private void loadRights() {
        if (selectedTab == 0) {
            presenter.loadFootballBestRightsPage(matchId, selectedType);
        } else {
            presenter.loadFootballBestRights(matchId, selectedType);
        }
    }

    @Override
    protected void onLazyLoad() {
        // These lookups must come before onPostLoad, which sets layout managers and adapters on
        // rvLeft and rvRight.
        tvTeam = (TextView) findView(R.id.tv_team);
        lineTeam = findView(R.id.line_team);
        tvPlayer = (TextView) findView(R.id.tv_player);
        linePlayer = findView(R.id.line_player);
        rvLeft = (RecyclerView) findView(R.id.rv_left);
        tvType = (TextView) findView(R.id.tv_type);
        rvRight = (RecyclerView) findView(R.id.rv_right);

        findView(R.id.ll_team).setOnClickListener(this);
        findView(R.id.ll_player).setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_team:
                // A tap on the tab that is already active returns early, so the chosen type is
                // kept and no request is sent.
                if (selectedTab == 0) {
                    return;
                }
                selectedTab = 0;
                updateTabStyle();
                // updateTabStyle resets selectedType to the first type of the tab now shown.
                presenter.loadFootballBestRightsPage(matchId, selectedType);
                break;
            case R.id.ll_player:
                if (selectedTab == 1) {
                    return;
                }
                selectedTab = 1;
                // After updateTabStyle, selectedType holds beans2's first type, 0, so the player
                // tab always opens on its first statistic.
                updateTabStyle();
                presenter.loadFootballBestRights(matchId, selectedType);
                break;
        }
    }

    /**
     * The active tab gets colour c_E3AC72 and a visible underline, and the other tab gets c_666666
     * with its underline gone. The left list and the column heading follow the tab, and the tab's
     * first type is selected.
     */
    private void updateTabStyle() {
        // Only the incoming list has its selection reset; the other list keeps its flags until the
        // next switch back resets it.
        List<DataBestLeftBean> shown = selectedTab == 0 ? beans : beans2;
        for (int i = 0; i < shown.size(); i++) {
            shown.get(i).setSelect(i == 0);
        }
        // Both lists begin with type 0, so this sets selectedType to 0 on either tab.
        selectedType = shown.get(0).getType();
        if (selectedTab == 0) {
            tvTeam.setTextColor(getResources().getColor(R.color.c_E3AC72));
            lineTeam.setVisibility(View.VISIBLE);
            tvPlayer.setTextColor(getResources().getColor(R.color.c_666666));
            linePlayer.setVisibility(View.GONE);
            tvType.setText(getString(R.string.team));
            // The selection flags are set before the list is handed to the adapter, so its first
            // row appears selected.
            leftAdapter.setList(beans);
        } else {
            tvTeam.setTextColor(getResources().getColor(R.color.c_666666));
            lineTeam.setVisibility(View.GONE);
            tvPlayer.setTextColor(getResources().getColor(R.color.c_E3AC72));
            linePlayer.setVisibility(View.VISIBLE);
            tvType.setText(getString(R.string.player));
            leftAdapter.setList(beans2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_data_best;
    }

    @Override
    protected FootballBestRightPresenter createPresenter() {
        // The presenter receives this fragment as its view, so its results come back through
        // onRightDataLoaded.
        return new FootballBestRightPresenter(this);
    }

    @Override
    public void onRightDataLoaded(List<FootballDataBestRightBean> item) {
        // Replaces the whole right list with the presenter's result.
        rightAdapter.setList(item);
    }
}
