/*
 * Shows the basketball "best" leaderboards for one season in two columns: a fixed list of stat
 * categories on the left, and on the right the ranking returned by BestRightPresenter. A
 * Team/Player header switches between two category lists. The team tab requests through
 * loadBestRightsPage and the player tab through loadBestRights, each with the season id and the
 * chosen category type. The presenter answers via showRightList, which replaces the right list.
 * onLazyLoad must find the views before onPostLoad builds the adapters, and a season id given
 * before then waits in matchId until onPostLoad sends the first request.
 */
package basketball.data;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.model.DataBestLeftBean;
import com.zalbenex.live.model.DataBestRightBean;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import app.base2.LazyFragment;
import app.live.adapter.LeftTabAdapter;
import app.live.adapter.PlayerRankAdapter;
import app.presenter.sport.BestRightPresenter;
import views.BestRightView;
import app.listener.ItemClickListener;

public class BasketballDataBestFragment extends LazyFragment<BestRightPresenter> implements BestRightView, View.OnClickListener {
    private View lineTeam;
    private View linePlayer;
    private TextView tvTeam;
    private TextView tvPlayer;
    private RecyclerView rvLeft;
    private LeftTabAdapter leftAdapter;
    private TextView tvType;
    private RecyclerView rvRight;
    private PlayerRankAdapter rightAdapter;
    /**
     * Each list holds 14 categories typed 0 to 13 in list order, starting with score. Both are
     * built once in onPostLoad and swapped into the left adapter by updateTabState.
     */
    private List<DataBestLeftBean> leftTeamData;
    private List<DataBestLeftBean> leftPlayerData;
    /**
     * Holds the season id despite its name. 0 means no season has been set yet, which holds back
     * the first request in onPostLoad.
     */
    private int matchId;
    /**
     * Type of the highlighted left category, equal to that item's index in the current list. The
     * same number names different stats per tab (2 is two-point shots for teams but free throws
     * for players), so it only has meaning together with selectedTab.
     */
    public int selectedType;
    /**
     * 0 for the team tab, 1 for the player tab. It starts at 0 to match the team list the left
     * adapter is created with.
     */
    public int selectedTab;

    public static BasketballDataBestFragment newInstance() {
        BasketballDataBestFragment fragment = new BasketballDataBestFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies selectedTab to the header. The active tab gets the accent color and its underline,
     * the other turns grey and loses its underline, and the left list gets that tab's categories
     * with the first one selected.
     */
    private void updateTabState() {
        // Selection restarts at the first category (type 0, score in both lists) on every tab
        // switch, since a type kept from the other tab would name a different stat.
        List<DataBestLeftBean> shown = selectedTab == 0 ? leftTeamData : leftPlayerData;
        for (int i = 0; i < shown.size(); i++) {
            shown.get(i).setSelect(i == 0);
        }
        selectedType = shown.get(0).getType();
        if (selectedTab == 0) {
            tvTeam.setTextColor(getResources().getColor(R.color.c_E3AC72));
            lineTeam.setVisibility(View.VISIBLE);
            tvPlayer.setTextColor(getResources().getColor(R.color.c_666666));
            linePlayer.setVisibility(View.GONE);
            tvType.setText(getString(R.string.team));
            leftAdapter.setList(leftTeamData);
        } else {
            tvTeam.setTextColor(getResources().getColor(R.color.c_666666));
            lineTeam.setVisibility(View.GONE);
            tvPlayer.setTextColor(getResources().getColor(R.color.c_E3AC72));
            linePlayer.setVisibility(View.VISIBLE);
            tvType.setText(getString(R.string.player));
            leftAdapter.setList(leftPlayerData);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_data_best;
    }

    /**
     * Builds the two category lists and both adapters, then sends the first request if setSeasonId
     * already supplied a season while the views were not ready.
     */
    @Override
    protected void onPostLoad() {
        leftTeamData = new ArrayList<>();
        leftTeamData.add(new DataBestLeftBean(0, getString(R.string.match_score), true));
        leftTeamData.add(new DataBestLeftBean(1, getString(R.string.match_score_lose), false));
        leftTeamData.add(new DataBestLeftBean(2, getString(R.string.match_two_point_shot), false));
        leftTeamData.add(new DataBestLeftBean(3, getString(R.string.match_three_point_shot), false));
        leftTeamData.add(new DataBestLeftBean(4, getString(R.string.match_shot), false));
        leftTeamData.add(new DataBestLeftBean(5, getString(R.string.match_foul), false));
        leftTeamData.add(new DataBestLeftBean(6, getString(R.string.match_backboard), false));
        leftTeamData.add(new DataBestLeftBean(7, getString(R.string.match_backboard_defense), false));
        leftTeamData.add(new DataBestLeftBean(8, getString(R.string.match_backboard_offensive), false));
        leftTeamData.add(new DataBestLeftBean(9, getString(R.string.match_assist), false));
        leftTeamData.add(new DataBestLeftBean(10, getString(R.string.match_mistake), false));
        leftTeamData.add(new DataBestLeftBean(11, getString(R.string.match_steal), false));
        leftTeamData.add(new DataBestLeftBean(12, getString(R.string.match_cap), false));
        leftTeamData.add(new DataBestLeftBean(13, getString(R.string.match_free_throw), false));

        leftPlayerData = new ArrayList<>();
        leftPlayerData.add(new DataBestLeftBean(0, getString(R.string.match_score), true));
        leftPlayerData.add(new DataBestLeftBean(1, getString(R.string.match_playing_time), false));
        leftPlayerData.add(new DataBestLeftBean(2, getString(R.string.match_free_throw), false));
        leftPlayerData.add(new DataBestLeftBean(3, getString(R.string.match_two_point_shot), false));
        leftPlayerData.add(new DataBestLeftBean(4, getString(R.string.match_three_point_shot), false));
        leftPlayerData.add(new DataBestLeftBean(5, getString(R.string.match_shot), false));
        leftPlayerData.add(new DataBestLeftBean(6, getString(R.string.match_backboard), false));
        leftPlayerData.add(new DataBestLeftBean(7, getString(R.string.match_backboard_defense), false));
        leftPlayerData.add(new DataBestLeftBean(8, getString(R.string.match_backboard_offensive), false));
        leftPlayerData.add(new DataBestLeftBean(9, getString(R.string.match_assist), false));
        leftPlayerData.add(new DataBestLeftBean(10, getString(R.string.match_mistake), false));
        leftPlayerData.add(new DataBestLeftBean(11, getString(R.string.match_steal), false));
        leftPlayerData.add(new DataBestLeftBean(12, getString(R.string.match_cap), false));
        leftPlayerData.add(new DataBestLeftBean(13, getString(R.string.match_personal_foul), false));

        leftAdapter = new LeftTabAdapter(R.layout.item_basketball_data_best_left, leftTeamData);
        // A tap makes the tapped row the only selected one, records its type and reloads the right
        // list for the current tab. Tapping the row that is already selected repeats the request.
        leftAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                selectedType = leftAdapter.getItem(position).getType();
                for (int i = 0; i < leftAdapter.getData().size(); i++) {
                    leftAdapter.getItem(i).setSelect(i == position);
                }
                // The whole list is refreshed because the select flag of the previously chosen row
                // changes too, not only the tapped one.
                leftAdapter.notifyDataSetChanged();
                if (selectedTab == 0) {
                    presenter.loadBestRightsPage(matchId, selectedType);
                } else {
                    presenter.loadBestRights(matchId, selectedType);
                }
            }
        });
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLeft.setAdapter(leftAdapter);
        rightAdapter = new PlayerRankAdapter(R.layout.item_basketball_data_best_right, new ArrayList<>(), this);
        rvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRight.setAdapter(rightAdapter);
        // Example: setSeasonId(12) called before lazy load stores 12 without a request, so this
        // check sends it now. With no season set, matchId is still 0 and nothing is loaded.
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
        // Before the views and adapters exist the id is only stored, and onPostLoad sends the
        // request later.
        if (lazyLoadDone) {
            loadRights();
        }
    }

    /**
     * Routes the request by tab, the same split used by the left-list tap and the header clicks.
     */
    private void loadRights() {
        if (selectedTab == 0) {
            presenter.loadBestRightsPage(matchId, selectedType);
        } else {
            presenter.loadBestRights(matchId, selectedType);
        }
    }

    /**
     * Only looks up views and wires the two header buttons. It must run before onPostLoad, which
     * sets adapters on rvLeft and rvRight.
     */
    @Override
    protected void onLazyLoad() {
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

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_player:
                // Tapping the tab already shown does nothing, so no duplicate request is sent.
                if (selectedTab == 1) {
                    return;
                }
                selectedTab = 1;
                updateTabState();
                // updateTabState has just reset selectedType to 0, so the player ranking opens on
                // score.
                presenter.loadBestRights(matchId, selectedType);
                break;
            case R.id.ll_team:
                if (selectedTab == 0) {
                    return;
                }
                selectedTab = 0;
                updateTabState();
                presenter.loadBestRightsPage(matchId, selectedType);
                break;
        }
    }

    @Override
    protected BestRightPresenter createPresenter() {
        return new BestRightPresenter(this);
    }

    /**
     * Presenter callback. The new list replaces whatever the right column showed before.
     */
    @Override
    public void showRightList(List<DataBestRightBean> rightBeans) {
        rightAdapter.setList(rightBeans);
    }
}
