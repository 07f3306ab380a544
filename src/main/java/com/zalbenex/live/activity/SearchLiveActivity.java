/*
 * Shows the live-search start screen, which offers two keyword lists: past searches stored in
 * PrefsStore under "liveSearchWord", and hot keywords built from the channels the presenter
 * delivers through showChannels. initView must run before initData, because initData attaches
 * listeners and adapters to the views that initView looked up. Pressing the keyboard search
 * action, or tapping any keyword, goes through search. search records the keyword, starts
 * SearchLiveDetailActivity and closes this screen. The clear action empties both the stored
 * history and its on-screen list.
 */
package com.zalbenex.live.activity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.widget.flowlayout.FlowLayoutManager;
import com.zalbenex.live.adapter.SearchKeywordAdapter;
import com.zalbenex.live.presenter.live.SearchLivePresenter;
import com.zalbenex.live.model.Channel;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.live.SearchLiveView;
import com.smallnine.live.R;

import e.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class SearchLiveActivity extends MvpActivity<SearchLivePresenter> implements SearchLiveView, View.OnClickListener {

    private EditText searchInput;
    private ImageView closeButton;
    private RecyclerView historyView;
    private RecyclerView hotView;
    /**
     * Both adapters use the same item layout: historyAdapter holds the stored keywords and
     * hotAdapter holds channel names.
     */
    private SearchKeywordAdapter historyAdapter;
    private SearchKeywordAdapter hotAdapter;

    /**
     * Opens this screen with no extras, since nothing is read from its intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchLiveActivity.class);
        context.startActivity(intent);
    }

    /**
     * Empty input does nothing. Otherwise the keyword is added to the stored history only if it is
     * not already there, so a repeat keeps its first place. For example, [a, b] plus b stays [a,
     * b], and [a, b] plus c becomes [a, b, c]. In both cases the detail screen is then started and
     * this one finishes.
     */
    private void search(String content) {
        if (!TextUtils.isEmpty(content)) {
            closeButton.setVisibility(View.VISIBLE);
            String string = PrefsStore.getInstance().getString("liveSearchWord");
            // A null result from a.parseArray is replaced by an empty list on the next line, so
            // contains and add below always have a list.
            List<String> keywords = a.parseArray(string, String.class);
            if (keywords == null) keywords = new ArrayList<>();
            // Remember new keywords in the search history
            if (!keywords.contains(content)) {
                keywords.add(content);
                historyAdapter.setNewData(keywords);
                String s = a.toJSONString(keywords);
                PrefsStore.getInstance().putString("liveSearchWord", s);
            }
            // Calling finish right after starting the detail screen removes this screen from the
            // back stack, so going back from the results does not return here.
            SearchLiveDetailActivity.start(this, content);
            finish();
        }
    }

    @Override
    protected SearchLivePresenter createPresenter() {
        return new SearchLivePresenter(this);
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.c_C41D48);
        searchInput = findViewById(R.id.et_input);
        closeButton = findViewById(R.id.iv_close);
        historyView = findViewById(R.id.rv_history);
        hotView = findViewById(R.id.rv_hot);
        closeButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Only the keyboard search action starts a search and is consumed. Other actions return
        // false so their default handling still runs.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchInput.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // An empty stored string skips parsing and the history starts empty. The tv_clear action
        // in onClick writes exactly such an empty string.
        String string = PrefsStore.getInstance().getString("liveSearchWord");
        List<String> keyword = new ArrayList<>();
        if (!TextUtils.isEmpty(string)) {
            keyword = a.parseArray(string, String.class);
        }
        historyAdapter = new SearchKeywordAdapter(R.layout.item_search_keyword, keyword);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped keyword is put in the box with the cursor at its end before search
                // runs on the same text.
                searchInput.setText(historyAdapter.getItem(position));
                searchInput.setSelection(historyAdapter.getItem(position).length());
                search(historyAdapter.getItem(position));
            }
        });
        // Both keyword lists get the same decoration, built from 5 dp converted to pixels, and a
        // FlowLayoutManager.
        historyView.addItemDecoration(new com.library.flowlayout.a(DensityUtils.dpToPxInt(5)));
        historyView.setLayoutManager(new FlowLayoutManager());
        historyView.setAdapter(historyAdapter);
        hotAdapter = new SearchKeywordAdapter(R.layout.item_search_keyword, new ArrayList<>());
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchInput.setText(hotAdapter.getItem(position));
                searchInput.setSelection(hotAdapter.getItem(position).length());
                search(hotAdapter.getItem(position));
            }
        });
        hotView.addItemDecoration(new com.library.flowlayout.a(DensityUtils.dpToPxInt(5)));
        hotView.setLayoutManager(new FlowLayoutManager());
        hotView.setAdapter(hotAdapter);
        // Hot keywords arrive later through showChannels, so hotAdapter stays empty until then.
        presenter.loadHotWords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_live;
    }

    @Override
    public void showChannels(List<Channel> channels) {
        if (channels != null) {
            // Channel short names are offered as hot keywords
            List<String> list = new ArrayList<>();
            for (int i = 0; i < channels.size(); i++) {
                if (!TextUtils.isEmpty(channels.get(i).short_name_zh)) {
                    list.add(channels.get(i).short_name_zh);
                }
            }
            hotAdapter.setNewData(list);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // iv_close clears the text and hides itself. tv_clear overwrites the stored history with
        // an empty string, which initData reads as no history on the next visit.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                searchInput.setText("");
                closeButton.setVisibility(View.GONE);
                break;
            case R.id.tv_clear:
                PrefsStore.getInstance().putString("liveSearchWord", "");
                historyAdapter.setNewData(new ArrayList<>());
                break;
        }
    }
}
