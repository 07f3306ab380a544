/*
 * Shows one odds company's historical record for a match: its initial odds, its win, draw and loss
 * rates and counts, and a list of past entries. initViews reads the match id, company id, company
 * list and mode flag from the intent. initListeners then sets up the list and asks
 * FootballHistoryPresenter for data, which comes back through onDetailLoaded or onError. The
 * loaded detail is cached in detailBean, so the toggle flips showAll and redraws from the cache
 * without a new request. The company picker reloads the same match for another company id.
 */
package com.zalbenex.live.activity;

import picker.ChoicePickerView;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.adapter.HistoryIndexDetailAdapter;
import app.presenter.sport.FootballHistoryPresenter;

import com.zalbenex.live.model.HistoryIndexBean;
import com.zalbenex.live.model.HistoryIndexDetailBean;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import config.ConfigBuilder;
import listener.Listener;
import listener.OnOptionsSelectListener;

import views.FootballHistoryView;

import java.util.ArrayList;
import java.util.List;

public class FootballHistoryIndexDetailActivity extends MvpActivity<FootballHistoryPresenter> implements FootballHistoryView, View.OnClickListener {
    private TextView companyNameView;
    private TextView winRateView;
    private TextView drawRateView;
    private TextView loseRateView;
    private TextView homePercentView;
    private TextView flatPercentView;
    private TextView awayPercentView;
    private TextView homeRateView;
    private TextView flatRateView;
    private TextView awayRateView;
    private ChoicePickerView indexPicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_index_detail;
    }
    /**
     * True shows the getAll figures and false the getTonglian ones; it starts from the intent's
     * isAll extra.
     */
    private boolean showAll;
    /**
     * Last detail received; it is null until the first load, which makes refreshRates return
     * early.
     */
    private HistoryIndexDetailBean detailBean;
    private int matchId = 0;
    private int companyId;

    /**
     * Companies offered in the picker, taken from the intent's list extra; when it is null the
     * picker never opens.
     */
    private List<HistoryIndexBean> indexList;
    private RecyclerView historyRecycler;
    private ImageView toggleIcon;
    private HistoryIndexDetailAdapter historyAdapter;


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_company) {
            showIndexPicker();
        } else if (id == R.id.ll_toggle) {
            // Flips the mode and redraws from the cached detail; the icon is selected while
            // showAll is false.
            showAll = !showAll;
            toggleIcon.setSelected(!showAll);
            refreshRates();

        }
    }

    @Override
    protected FootballHistoryPresenter createPresenter() {
        return new FootballHistoryPresenter(this);
    }

    @Override
    protected void initListeners() {
        // Uses toggleIcon and historyRecycler bound in initViews, so initViews must have run
        // first. The adapter starts empty and refreshRates fills it.
        toggleIcon.setSelected(!showAll);
        historyAdapter = new HistoryIndexDetailAdapter(new ArrayList<>());
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyRecycler.setAdapter(historyAdapter);
        // The first load uses the ids from the intent; a missing extra gives 0.
        presenter.loadFootballHistory(matchId, companyId);
    }

    @Override
    protected void initViews() {
        matchId = getIntent().getIntExtra("id", 0);
        companyId = getIntent().getIntExtra("companyId", 0);
        indexList = (List<HistoryIndexBean>) getIntent().getSerializableExtra("list");
        showAll = getIntent().getBooleanExtra("isAll", false);
        setTitleText(ResUtils.getContextString(this, R.string.history_index_detail));
        toggleIcon = findViewById(R.id.iv_toggle);
        companyNameView = findViewById(R.id.tv_company);
        winRateView = findViewById(R.id.tv_win_rate);
        drawRateView = findViewById(R.id.tv_draw_rate);
        loseRateView = findViewById(R.id.tv_lose_rate);
        homePercentView = findViewById(R.id.tv_home_percent);
        flatPercentView = findViewById(R.id.tv_flat_percent);
        awayPercentView = findViewById(R.id.tv_away_percent);
        homeRateView = findViewById(R.id.tv_home_rate);
        flatRateView = findViewById(R.id.tv_flat_rate);
        awayRateView = findViewById(R.id.tv_away_rate);
        companyNameView = findViewById(R.id.tv_company);
        historyRecycler = findViewById(R.id.rv_history);
        findViewById(R.id.ll_toggle).setOnClickListener(this);
        findViewById(R.id.ll_company).setOnClickListener(this);

    }

    @Override
    public void onError(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void onDetailLoaded(HistoryIndexDetailBean detail) {

        // A null detail is ignored, and the previous one stays shown.
        if (detail == null) {
            return;
        }
        detailBean = detail;
        // An empty name clears the label, but an empty initial odds value leaves the previous
        // text.
        if (!TextUtils.isEmpty(detail.getName())) {
            companyNameView.setText(detail.getName());
        } else {
            companyNameView.setText("");
        }
        if (!TextUtils.isEmpty(detail.getInitial_won())) {
            winRateView.setText(detail.getInitial_won());
        }
        if (!TextUtils.isEmpty(detail.getInitial_draw())) {
            drawRateView.setText(detail.getInitial_draw());
        }
        if (!TextUtils.isEmpty(detail.getInitial_loss())) {
            loseRateView.setText(detail.getInitial_loss());
        }
        refreshRates();


    }

    private void showIndexPicker() {
        if (indexList == null) {
            return;
        }
        // Picker rows follow indexList order, so the chosen index maps straight back to its
        // company.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < indexList.size(); i++) {
            data.add(indexList.get(i).getName());
        }
        ConfigBuilder builder =
                new ConfigBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // This local variable shadows the field, so the field keeps the intent's
                        // value; only the request uses the chosen id.
                        int companyId = indexList.get(options1).getId();
                        presenter.loadFootballHistory(matchId, companyId);
                    }
                })
                        .setCapacity(R.layout.pickerview_index_company, new Listener() {
                            @Override
                            public void customLayout(View v) {
                                TextView cancelView = v.findViewById(R.id.tv_cancel);
                                TextView confirmView = v.findViewById(R.id.tv_confirm);
                                // Confirm returns the current choice and closes the picker; cancel
                                // closes it without a choice.
                                confirmView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        indexPicker.returnData();
                                        indexPicker.dismiss();
                                    }
                                });
                                cancelView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        indexPicker.dismiss();
                                    }
                                });
                            }
                        })
                        .setCacheEnabled(false)
                        .setDiskEnabled(true);
        // A new picker is built each time it opens.
        indexPicker = builder.build();
        indexPicker.setPicker(data);
        indexPicker.show();
    }

    @SuppressLint("SetTextI18n")
    private void refreshRates() {

        // Covers taps on the toggle made before any data has loaded.
        if (detailBean == null) {
            return;
        }
        if (showAll) {
            if (!TextUtils.isEmpty(detailBean.getAll().getWin_rate())) {
                // Each rate gets a % sign, so a rate of 45 shows as 45%; an empty rate keeps the
                // old text.
                homePercentView.setText(detailBean.getAll().getWin_rate() + "%");
            }
            if (!TextUtils.isEmpty(detailBean.getAll().getDraw_rate())) {
                flatPercentView.setText(detailBean.getAll().getDraw_rate() + "%");
            }
            if (!TextUtils.isEmpty(detailBean.getAll().getLoss_rate())) {
                awayPercentView.setText(detailBean.getAll().getLoss_rate() + "%");
            }
            // Each count is followed by its matching win, draw or loss label.
            homeRateView.setText(detailBean.getAll().getWon() + getString(R.string.win));
            flatRateView.setText(detailBean.getAll().getDraw() + getString(R.string.zou));
            awayRateView.setText(detailBean.getAll().getLoss() + getString(R.string.lose));
            // A null list leaves the adapter's current rows.
            if (detailBean.getList() != null) {
                historyAdapter.setList(detailBean.getList());
            }
        } else {
            // Same fields, filled from getTonglian and getTonglian_list.
            if (!TextUtils.isEmpty(detailBean.getTonglian().getWin_rate())) {
                homePercentView.setText(detailBean.getTonglian().getWin_rate() + "%");
            }
            if (!TextUtils.isEmpty(detailBean.getTonglian().getDraw_rate())) {
                flatPercentView.setText(detailBean.getTonglian().getDraw_rate() + "%");
            }
            if (!TextUtils.isEmpty(detailBean.getTonglian().getLoss_rate())) {
                awayPercentView.setText(detailBean.getTonglian().getLoss_rate() + "%");
            }
            homeRateView.setText(detailBean.getTonglian().getWon() + getString(R.string.win));
            flatRateView.setText(detailBean.getTonglian().getDraw() + getString(R.string.zou));
            awayRateView.setText(detailBean.getTonglian().getLoss() + getString(R.string.lose));
            if (detailBean.getTonglian_list() != null) {
                historyAdapter.setList(detailBean.getTonglian_list());
            }
        }
    }

}
