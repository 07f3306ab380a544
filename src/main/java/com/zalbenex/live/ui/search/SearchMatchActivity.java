/*
 * Runs a match search screen with a text box, a flow of past search words, a flow of hot keywords
 * and a result list. initViews binds the views, and initListeners, which uses them, wires the
 * adapters, loads history from the matchSearchWord preference and asks the presenter for hot
 * entries. search hides the history and hot panels, shows the result list, asks the presenter for
 * matches and records the word. The presenter answers through showMatches, showChannels and
 * showError.
 */
package com.zalbenex.live.ui.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.sport.HotMatchPresenter;

import app.match.list.MatchListAdapter;

import com.alibaba.fastjson.JSON;
import com.zalbenex.live.widget.flowlayout.FlowLayoutManager;
import com.zalbenex.live.model.Channel;
import com.zalbenex.live.model.MatchListBean;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;
import com.zalbenex.live.ui.match.model.MatchDetailBase;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import app.live.adapter.SimpleTextAdapter;

import app.decor.SpacingItemDecoration;

import views.SearchMatchView;

import java.util.ArrayList;
import java.util.List;

public class SearchMatchActivity extends MvpActivity<HotMatchPresenter> implements SearchMatchView, View.OnClickListener{

    private ImageView clearButton;
    private EditText searchInput;
    private MatchListAdapter searchAdapter;
    private RecyclerView resultRecycler, historyRecycler, hotRecycler;
    private SimpleTextAdapter historyAdapter;
    private SimpleTextAdapter hotAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchMatchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initListeners() {
        // The button ignores empty input; the keyboard search action below leaves that check to
        // search.
        findViewById(R.id.search_button).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(searchInput.getText())) {
                search(searchInput.getText().toString());
            }
        });

        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchInput.getText().toString());
                return true;
            }
            return false;
        });

        searchAdapter = new MatchListAdapter(new ArrayList<>());
        // Opens match detail with the tapped item's type, source id and game id, plus a
        // MatchDetailBase built from that item.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            MatchListBean matchListBean = searchAdapter.getItem(position);
            MatchDetailActivity.start(currentActivity
                    , matchListBean.getType()
                    , matchListBean.getSourceid()
                    , matchListBean.getGame_id()
                    , new MatchDetailBase(matchListBean));
        });
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        resultRecycler.setAdapter(searchAdapter);

        // History is stored as a JSON array of strings; an empty or missing value leaves an empty
        // list instead of being parsed.
        String searchHistory = PrefsStore.getInstance().getString("matchSearchWord");
        List<String> array = new ArrayList<>();
        if (!TextUtils.isEmpty(searchHistory)) {
            array = JSON.parseArray(searchHistory, String.class);
        }

        historyAdapter = new SimpleTextAdapter(R.layout.item_search_history, array);
        // Tapping a stored word puts it in the box with the cursor at its end and searches it. The
        // word is already in history, so the list does not change.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            searchInput.setText(historyAdapter.getItem(position));
            searchInput.setSelection(historyAdapter.getItem(position).length());
            search(historyAdapter.getItem(position));
        });
        // Both flows use a FlowLayoutManager with 5 dp spacing converted to pixels.
        historyRecycler.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPxInt(5)));
        historyRecycler.setLayoutManager(new FlowLayoutManager());
        historyRecycler.setAdapter(historyAdapter);


        hotAdapter = new SimpleTextAdapter(R.layout.item_search_keyword, new ArrayList<>());
        // A tapped hot keyword is searched the same way and is appended to history if it is not
        // there yet.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            searchInput.setText(hotAdapter.getItem(position));
            searchInput.setSelection(hotAdapter.getItem(position).length());
            search(hotAdapter.getItem(position));
        });
        hotRecycler.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPxInt(5)));
        hotRecycler.setLayoutManager(new FlowLayoutManager());
        hotRecycler.setAdapter(hotAdapter);

        // Hot entries arrive later through showChannels.
        presenter.loadHotMatches();
    }

    private void search(String content) {
        if (!TextUtils.isEmpty(content)) {
            clearButton.setVisibility(View.VISIBLE);
            findViewById(R.id.cl_history).setVisibility(View.GONE);
            findViewById(R.id.cl_hot).setVisibility(View.GONE);
            resultRecycler.setVisibility(View.VISIBLE);
            presenter.loadMatchList(content);

            // History is reread from the preference on each search rather than taken from the
            // adapter; the null check covers a stored value that parses to nothing.
            String json = PrefsStore.getInstance().getString("matchSearchWord");
            List<String> array = JSON.parseArray(json, String.class);
            if (array == null) {
                array = new ArrayList<>();
            }

            // A word is appended only once, at the end, and searching it again does not move it.
            // With history [a, b], searching c gives [a, b, c], while searching a again leaves the
            // list as it is. The list has no size cap.
            if (!array.contains(content)) {
                array.add(content);
                historyAdapter.setList(array);
                PrefsStore.getInstance().putString("matchSearchWord", JSON.toJSONString(array));
            }
        }
    }

    @Override
    protected void initViews() {
        searchInput = (EditText) findViewById(R.id.et_input);
        searchInput.setHint(getString(R.string.hint_search_match));
        clearButton = (ImageView) findViewById(R.id.iv_close);

        resultRecycler = findViewById(R.id.recyclerView);
        historyRecycler = findViewById(R.id.rv_history);
        hotRecycler = findViewById(R.id.rv_hot);

        clearButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
    }

    @Override
    protected HotMatchPresenter createPresenter() {
        return new HotMatchPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_live;
    }

    @Override
    public void showMatches(List<MatchListBean> data) {
        // A null list is ignored. An empty list clears the old results and shows the empty view,
        // and any other list replaces the results.
        if (data != null) {

            if (data.isEmpty()) {
                searchAdapter.getData().clear();
                searchAdapter.notifyDataSetChanged();
                searchAdapter.setEmptyView(getEmptyView());
            } else {
                searchAdapter.setList(data);
            }
        }
    }

    @Override
    public void showChannels(List<Channel> channels) {
        if (channels != null) {
            List<String> hotKeywords = new ArrayList<>();
            for (int i = 0; i < channels.size(); i++) {
                if (!TextUtils.isEmpty(channels.get(i).short_name_zh)) {
                    hotKeywords.add(channels.get(i).short_name_zh);
                }
            }
            hotAdapter.setList(hotKeywords);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears the input and switches from the result list back to the history and hot
            // panels, reversing the visibility changes made in search.
            case R.id.iv_close: {
                searchInput.setText("");
                clearButton.setVisibility(View.GONE);
                findViewById(R.id.cl_history).setVisibility(View.VISIBLE);
                findViewById(R.id.cl_hot).setVisibility(View.VISIBLE);
                resultRecycler.setVisibility(View.GONE);
                break;
            }
            // Saves an empty string rather than removing the key; initListeners treats that value
            // as no history.
            case R.id.tv_clear: {
                PrefsStore.getInstance().putString("matchSearchWord", "");
                historyAdapter.setList(new ArrayList<>());
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
