/*
 * Shows one index's history for one company, with a switch between two data sets and a picker for
 * changing company. The intent supplies the index id, the starting company id, the list of
 * companies to pick from and whether the "all" set shows first. initListeners, which relies on the
 * views bound in initViews, starts the first presenter load. The presenter answers through
 * onDetailLoaded, which caches the bean and redraws. Toggling only redraws from that cached bean,
 * while a picker choice asks the presenter again for the same index with another company.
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

import app.presenter.sport.HistoryIndexPresenter;

import com.zalbenex.live.model.HistoryIndexBean;
import com.zalbenex.live.model.HistoryIndexDetailBean;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import app.live.adapter.HistoryIndexDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import config.ConfigBuilder;
import listener.Listener;
import listener.OnOptionsSelectListener;

import views.HistoryIndexDetailView;

public class HistoryIndexDetailActivity
        extends MvpActivity<HistoryIndexPresenter>
        implements HistoryIndexDetailView, View.OnClickListener {

    /**
     * Stays fixed for the whole screen: the first load and every picker reload pass it unchanged.
     */
    private int indexId = 0;
    /**
     * Used only for the first load; a picker choice passes its own id to the presenter and does
     * not update this field.
     */
    private int companyId;

    /**
     * True selects getAll()/getList() in refreshPercentViews, false selects
     * getTonglian()/getTonglian_list().
     */
    private boolean showAll;

    /**
     * Companies offered by the picker; a picker option index is a position in this list. Stays
     * null when the intent has no "list" extra, and then the picker never opens.
     */
    private List<HistoryIndexBean> indexList;

    private ImageView toggleIcon;

    private TextView companyNameView;

    private TextView winRateView;
    private TextView loseRateView;

    private TextView homePercentView;
    private TextView flatPercentView;
    private TextView awayPercentView;

    private TextView homeRateView;
    private TextView flatRateView;
    private TextView awayRateView;

    private RecyclerView historyRecycler;
    private HistoryIndexDetailAdapter historyAdapter;

    private ChoicePickerView pickerView;

    /**
     * Latest loaded detail, kept so the toggle can redraw without a new request; null until the
     * first non-null onDetailLoaded, and refreshPercentViews does nothing while it is null.
     */
    private HistoryIndexDetailBean detailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_index_detail;
    }

    @Override
    protected HistoryIndexPresenter createPresenter() {
        return new HistoryIndexPresenter(this);
    }

    @Override
    protected void initViews() {
        indexId = getIntent().getIntExtra("id", 0);
        companyId = getIntent().getIntExtra("companyId", 0);
        // Unchecked cast of the serializable extra; yields null when the extra is absent.
        indexList = (List<HistoryIndexBean>) getIntent().getSerializableExtra("list");
        showAll = getIntent().getBooleanExtra("isAll", false);

        setTitleText(ResUtils.getContextString(this, R.string.history_index_detail));

        toggleIcon = findViewById(R.id.iv_toggle);

        companyNameView = findViewById(R.id.tv_company);

        winRateView = findViewById(R.id.tv_win_rate);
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
    protected void initListeners() {
        // The icon's selected state is the inverse of showAll, so a selected icon means the
        // getTonglian() figures are on screen.
        toggleIcon.setSelected(!showAll);

        // The adapter starts empty; rows arrive only when refreshPercentViews hands it a list.
        historyAdapter = new HistoryIndexDetailAdapter(new ArrayList<>());
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));

        historyRecycler.setAdapter(historyAdapter);

        // The result comes back through onDetailLoaded, which fills the header and then the
        // percentages.
        presenter.loadHistoryIndex(indexId, companyId);
    }

    @Override
    public void onDetailLoaded(HistoryIndexDetailBean bean) {
        // A null result leaves both the screen and the cached detailBean as they were.
        if (bean != null) {
            detailBean = bean;

            // The name is cleared when empty, so a reload never shows the previous company's name.
            if (!TextUtils.isEmpty(bean.getName())) {
                companyNameView.setText(bean.getName());
            } else {
                companyNameView.setText("");
            }

            // Rates are written only when non-empty, unlike the name, so an empty rate keeps the
            // text from the previous load. getAnalysis() is dereferenced directly, so it must be
            // non-null whenever the bean is.
            if (!TextUtils.isEmpty(bean.getAnalysis().getWin_rate())) {
                winRateView.setText(bean.getAnalysis().getWin_rate());
            }
            if (!TextUtils.isEmpty(bean.getAnalysis().getLoss_rate())) {
                loseRateView.setText(bean.getAnalysis().getLoss_rate());
            }

            refreshPercentViews();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toggle:
                // Only the cached bean is redrawn here; no request is sent.
                showAll = !showAll;
                toggleIcon.setSelected(!showAll);
                refreshPercentViews();
                break;
            case R.id.ll_company:
                showCompanyPicker();
                break;
            default:
                break;
        }
    }

    /**
     * Names are collected in indexList order, so the picker's option index maps straight back to
     * the matching HistoryIndexBean.
     */
    private void showCompanyPicker() {
        if (indexList != null) {
            List<String> companyList = new ArrayList<>();

            int size = indexList.size();
            for (int i = 0; i < size; i++) {
                companyList.add(indexList.get(i).getName());
            }

            // A new picker is built on every open; the field holds the latest one so the confirm
            // and cancel handlers below act on it.
            pickerView = new ConfigBuilder(this,
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // For example, picking the third name gives options1 = 2, so
                            // indexList.get(2).getId() is loaded for the same indexId.
                            int id = indexList.get(options1).getId();
                            presenter.loadHistoryIndex(indexId, id);
                        }
                    })
                    .setCapacity(R.layout.pickerview_index_company, new Listener() {
                        @Override
                        public void customLayout(View view) {
                            TextView cancel = view.findViewById(R.id.tv_cancel);
                            TextView confirm = view.findViewById(R.id.tv_confirm);

                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only confirm calls returnData() before dismissing; cancel
                                    // dismisses without it.
                                    pickerView.returnData();
                                    pickerView.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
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

            // A single flat list of names, one entry per company.
            pickerView.setPicker(companyList);
            pickerView.show();
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshPercentViews() {
        if (detailBean != null) {
            if (showAll) {
                if (!TextUtils.isEmpty(detailBean.getAll().getHome_percentage())) {
                    homePercentView.setText(detailBean.getAll().getHome_percentage() + "%");
                }
                if (!TextUtils.isEmpty(detailBean.getAll().getFlat_percentage())) {
                    flatPercentView.setText(detailBean.getAll().getFlat_percentage() + "%");
                }
                if (!TextUtils.isEmpty(detailBean.getAll().getAway_percentage())) {
                    awayPercentView.setText(detailBean.getAll().getAway_percentage() + "%");
                }
                homeRateView.setText(detailBean.getAll().getHome() + getString(R.string.win));
                flatRateView.setText(detailBean.getAll().getFlat() + getString(R.string.zou));
                awayRateView.setText(detailBean.getAll().getAway() + getString(R.string.lose));
                // A null list leaves the rows already shown, which may belong to the other data
                // set.
                if (detailBean.getList() != null) {
                    historyAdapter.setList(detailBean.getList());
                }
            } else {
                // Same rules as the branch above, applied to the getTonglian() figures and
                // getTonglian_list().
                if (!TextUtils.isEmpty(detailBean.getTonglian().getHome_percentage())) {
                    homePercentView.setText(detailBean.getTonglian().getHome_percentage() + "%");
                }
                if (!TextUtils.isEmpty(detailBean.getTonglian().getFlat_percentage())) {
                    flatPercentView.setText(detailBean.getTonglian().getFlat_percentage() + "%");
                }
                if (!TextUtils.isEmpty(detailBean.getTonglian().getAway_percentage())) {
                    awayPercentView.setText(detailBean.getTonglian().getAway_percentage() + "%");
                }
                homeRateView.setText(detailBean.getTonglian().getHome() + getString(R.string.win));
                flatRateView.setText(detailBean.getTonglian().getFlat() + getString(R.string.zou));
                awayRateView.setText(detailBean.getTonglian().getAway() + getString(R.string.lose));
                if (detailBean.getTonglian_list() != null) {
                    historyAdapter.setList(detailBean.getTonglian_list());
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages appear as short toasts.
        ToastUtils.showShortToast(message);
    }
}
