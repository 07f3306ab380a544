/*
 * Shows a season's fixture list that can be narrowed by stage and sub-stage. setData supplies the
 * competition id, season and stage tree, and clears any stage filter. onPostLoad or setData then
 * calls loadFootballSchedule with matchId, roundId, stageId and subStageId, and onScheduleLoaded
 * fills the list. Tapping the filter text builds a two-level picker from the stages. Picking from
 * it updates the label and both stage ids and reloads, and 0 is sent for a level where nothing has
 * been chosen.
 */
package app.football.stats;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.adapter.ScheduleAdapter2;
import app.base2.LazyFragment;
import app.presenter.sport.FootballScheduleListPresenter;

import picker.ChoicePickerView;

import com.zalbenex.live.model.DataScheduleBean;
import com.zalbenex.live.model.DataStageBean;
import com.smallnine.live.R;

import config.ConfigBuilder;

import listener.Listener;
import listener.OnOptionsSelectListener;

import views.FootballDataScheduleView;

import java.util.ArrayList;
import java.util.List;

public class FootballDataScheduleFragment extends LazyFragment<FootballScheduleListPresenter> implements FootballDataScheduleView, View.OnClickListener {

    private TextView tvFilter;
    private RecyclerView rvSchedule;
    private ScheduleAdapter2 scheduleAdapter;
    /**
     * Stage tree from setData; each stage may hold sub-stages in getLower(), and that list may be
     * null.
     */
    private List<DataStageBean> stages;
    private int matchId;
    private int roundId;
    private int stageId;
    private int subStageId;
    /**
     * The filter text as the layout first shows it, kept so that a new season can put it back.
     */
    private CharSequence filterLabel;

    /**
     * Kept in a field because the confirm and cancel listeners inside the picker layout refer to
     * it after build returns.
     */
    private ChoicePickerView pickerView;

    public static FootballDataScheduleFragment newInstance() {
        FootballDataScheduleFragment fragment = new FootballDataScheduleFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onPostLoad() {
        scheduleAdapter = new ScheduleAdapter2(R.layout.item_football_data_schedule, new ArrayList<>());
        rvSchedule.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSchedule.setAdapter(scheduleAdapter);
        // Loads only if setData already gave a nonzero matchId before the views were ready.
        if (matchId != 0) {
            presenter.loadFootballSchedule(matchId, roundId, stageId, subStageId);
        }
    }

    /**
     * The screen hands each answer about the competition on: the season to read (kept in
     * roundId, which the request sends as season_id) and its stages. A new season drops the
     * stage chosen before.
     */
    public void setData(int matchId, int seasonId, List<DataStageBean> stages) {
        this.matchId = matchId;
        this.roundId = seasonId;
        this.stages = stages;
        stageId = 0;
        subStageId = 0;
        if (lazyLoadDone) {
            // Puts back the layout's original label so the text matches the cleared stage filter.
            tvFilter.setText(filterLabel);
            presenter.loadFootballSchedule(matchId, roundId, stageId, subStageId);
        }
    }

    @Override
    protected void onLazyLoad() {
        tvFilter = (TextView) findView(R.id.tv_filter);
        // Read before any pick can change the text.
        filterLabel = tvFilter.getText();
        rvSchedule = (RecyclerView) findView(R.id.recyclerView);

        tvFilter.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter:
                // With no stages there is nothing to pick, so the tap is ignored.
                if (stages == null || stages.size() <= 0) {
                    return;
                }
                List<String> stageNames = new ArrayList<>();
                List<List<String>> subStageNames = new ArrayList<>();
                // stageNames and subStageNames run in parallel: entry i of subStageNames holds the
                // sub-stage names of stage i, or an empty list when it has none, so both lists
                // stay the same length.
                for (int i = 0; i < stages.size(); i++) {
                    stageNames.add(stages.get(i).getName());
                    List<String> names = new ArrayList<>();
                    List<DataStageBean> lower = stages.get(i).getLower();
                    if (lower != null) {
                        for (int j = 0; j < lower.size(); j++) {
                            names.add(lower.get(j).getName());
                        }
                    }
                    subStageNames.add(names);
                }

                // A new picker is built on every tap, so it always lists the stages from the
                // latest setData.
                pickerView = new ConfigBuilder(getContext(), new OnOptionsSelectListener() {
                    // options1 indexes stageNames and stages, and options2 indexes the chosen
                    // stage's sub-stages.
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Show the chosen sub-stage name, or the stage name when it has none
                        if (subStageNames.get(options1).size() > 0 && !TextUtils.isEmpty(subStageNames.get(options1).get(options2))) {
                            tvFilter.setText(subStageNames.get(options1).get(options2));
                        } else {
                            tvFilter.setText(stageNames.get(options1));
                        }
                        // Example: for stages A (sub-stages A1, A2) and B (none), picking B gives
                        // label B, B's id and subStageId 0, while picking A then A2 gives label
                        // A2, A's id and A2's id.
                        stageId = stages.get(options1).getId();
                        if (stages.get(options1).getLower() != null && stages.get(options1).getLower().size() > 0) {
                            subStageId = stages.get(options1).getLower().get(options2).getId();
                        } else {
                            subStageId = 0;
                        }
                        presenter.loadFootballSchedule(matchId, roundId, stageId, subStageId);
                    }
                })
                        .setCapacity(R.layout.pickerview_choose_language, new Listener() {
                            @Override
                            public void customLayout(View v) {
                                final TextView tv_title = v.findViewById(R.id.tv_title);
                                final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                                final TextView tv_confirm = v.findViewById(R.id.tv_confirm);

                                // The title is blanked so the picker shows only its columns and
                                // the two buttons.
                                tv_title.setText("");
                                tv_confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pickerView.returnData();
                                        pickerView.dismiss();
                                    }
                                });
                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pickerView.dismiss();
                                    }
                                });
                            }
                        })
                        .setCacheEnabled(false)
                        .setDiskEnabled(true)
                        .build();
                pickerView.setPicker(stageNames, subStageNames);
                pickerView.show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_data_schedule;
    }

    @Override
    public void onScheduleLoaded(List<DataScheduleBean> item) {
        // Replaces the whole list with the result of the latest request.
        scheduleAdapter.setList(item);
    }

    @Override
    protected FootballScheduleListPresenter createPresenter() {
        // The presenter receives this fragment as its view, so its results come back through
        // onScheduleLoaded.
        return new FootballScheduleListPresenter(this);
    }
}
