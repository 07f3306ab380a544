/*
 * Runs a live search entry screen that collects a search word and hands it to
 * SearchResultDetailActivity. initViews binds the views, then initListeners wires the search
 * button, the keyboard action, the history flow read from the liveSearchWord preference and the
 * hot keyword flow the presenter fills through showChannels. search records the word in history,
 * starts the result screen and finishes this one. This screen has no result list of its own.
 */
package com.zalbenex.live.ui.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.widget.flowlayout.FlowLayoutManager;
import com.zalbenex.live.model.Channel;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import app.live.adapter.SimpleTextAdapter;

import app.decor.SpacingItemDecoration;

import app.related.presenter.HotChannelPresenter;

import app.related.view.HotChannelView;

import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchSelectionActivity extends MvpActivity<HotChannelPresenter> implements HotChannelView, View.OnClickListener{
    private ImageView clearButton;
    private EditText searchInput;
    private SimpleTextAdapter historyAdapter;
    private SimpleTextAdapter hotAdapter;
    private RecyclerView historyRecycler, hotRecycler;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchSelectionActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initListeners() {
        // Empty input is ignored.
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(searchInput.getText())) {
                    search(searchInput.getText().toString());
                }
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With an empty box this still returns true, so the search action is consumed
                // without a search; any other action returns false and is left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchInput.getText())) {
                        return true;
                    }
                    search(searchInput.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // History has its own key, separate from the match search history, and is stored as a JSON
        // array of strings; an empty or missing value gives an empty list.
        String searchHistory = PrefsStore.getInstance().getString("liveSearchWord");
        List<String> array = new ArrayList<>();
        if (!TextUtils.isEmpty(searchHistory)) {
            array = JSON.parseArray(searchHistory, String.class);
        }

        historyAdapter = new SimpleTextAdapter(R.layout.item_search_history, array);
        // Tapping a stored word fills the box, puts the cursor at its end and searches it, which
        // also leaves this screen.
        historyAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchInput.setText(historyAdapter.getItem(position));
                searchInput.setSelection(historyAdapter.getItem(position).length());
                search(historyAdapter.getItem(position));
            }
        });
        historyRecycler.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPxInt(5)));
        historyRecycler.setLayoutManager(new FlowLayoutManager());
        historyRecycler.setAdapter(historyAdapter);


        hotAdapter = new SimpleTextAdapter(R.layout.item_search_keyword, new ArrayList<>());
        // A tapped hot keyword is searched the same way and is appended to history if it is not
        // there yet.
        hotAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchInput.setText(hotAdapter.getItem(position));
                searchInput.setSelection(hotAdapter.getItem(position).length());
                search(hotAdapter.getItem(position));
            }
        });
        hotRecycler.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPxInt(5)));
        hotRecycler.setLayoutManager(new FlowLayoutManager());
        hotRecycler.setAdapter(hotAdapter);

        // Hot keywords arrive later through showChannels.
        presenter.loadHotMatchList();
    }

    private void search(String content) {
        if (!TextUtils.isEmpty(content)) {
            clearButton.setVisibility(View.VISIBLE);

            // History is reread from the preference, and a word is appended only if it is absent.
            // With [a] stored, searching b saves [a, b], while searching a again saves nothing
            // new.
            String json = PrefsStore.getInstance().getString("liveSearchWord");
            List<String> array = JSON.parseArray(json, String.class);
            if (array == null) {
                array = new ArrayList<>();
            }

            if (!array.contains(content)) {
                array.add(content);
                historyAdapter.setList(array);
                PrefsStore.getInstance().putString("liveSearchWord", JSON.toJSONString(array));
            }
            // Finishing right after starting the result screen removes this screen from the back
            // stack.
            SearchResultDetailActivity.start(this, content);
            finish();
        }
    }


    @Override
    protected void initViews() {
        searchInput = (EditText) findViewById(R.id.et_input);
        clearButton = (ImageView) findViewById(R.id.iv_close);

        historyRecycler = findViewById(R.id.rv_history);
        hotRecycler = findViewById(R.id.rv_hot);

        clearButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
    }

    @Override
    protected HotChannelPresenter createPresenter() {
        return new HotChannelPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_live;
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
            // Only clears the box and hides the clear icon, since there is no result panel to
            // switch back from.
            case R.id.iv_close: {
                searchInput.setText("");
                clearButton.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_clear: {
                // Stores an empty string, which initListeners reads as no history.
                PrefsStore.getInstance().putString("liveSearchWord", "");
                historyAdapter.setList(new ArrayList<>());
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }
}
