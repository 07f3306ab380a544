/*
 * Searches matches on a single screen. Before a search it shows the stored match history (key
 * "matchSearchWord") and hot keywords from showChannels. After a search it hides both panels and
 * shows the results the presenter delivers through showMatches. initView looks up the views, and
 * initData sets up the three lists and then asks the presenter for hot words. The close button
 * undoes the panel swap, and tapping a result opens the basketball or football detail screen
 * according to the item's type. Unlike the live search, this screen stays open and uses its own
 * history key.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.widget.flowlayout.FlowLayoutManager;
import com.zalbenex.live.adapter.MatchSecondAdapter;
import com.zalbenex.live.adapter.SearchKeywordAdapter;
import com.zalbenex.live.presenter.match.SearchMatchPresenter;
import com.zalbenex.live.model.Channel;
import com.zalbenex.live.model.MatchListBean;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.match.SearchMatchView;
import com.smallnine.live.R;

import e.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class SearchMatchActivity extends MvpActivity<SearchMatchPresenter> implements SearchMatchView, View.OnClickListener {

    private EditText searchInput;
    private RecyclerView resultView;
    private RecyclerView historyView;
    private RecyclerView hotView;
    private SearchKeywordAdapter historyAdapter;
    private SearchKeywordAdapter hotAdapter;
    /**
     * Adapter for the result list, filled only through showMatches.
     */
    private MatchSecondAdapter matchAdapter;
    private ImageView closeButton;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchMatchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Empty input is ignored. Otherwise the panels switch to the result list, the presenter is
     * asked for matches, and the keyword is added to the history only if it is new. For example,
     * [x] plus x stays [x], and the visible history list is refreshed only when something was
     * added.
     */
    private void search(String content) {
        if (!TextUtils.isEmpty(content)) {
            // Swap the history and hot keyword panels for the result list
            closeButton.setVisibility(View.VISIBLE);
            findViewById(R.id.cl_history).setVisibility(View.GONE);
            findViewById(R.id.cl_hot).setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
            presenter.searchMatches(content);
            String string = PrefsStore.getInstance().getString("matchSearchWord");
            // A null result from a.parseArray is replaced by an empty list on the next line.
            List<String> keywords = a.parseArray(string, String.class);
            if (keywords == null) keywords = new ArrayList<>();
            if (!keywords.contains(content)) {
                keywords.add(content);
                historyAdapter.setNewData(keywords);
                String s = a.toJSONString(keywords);
                PrefsStore.getInstance().putString("matchSearchWord", s);
            }
        }
    }

    @Override
    protected SearchMatchPresenter createPresenter() {
        return new SearchMatchPresenter(this);
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.c_C41D48);
        searchInput = findViewById(R.id.et_input);
        closeButton = findViewById(R.id.iv_close);
        resultView = findViewById(R.id.recyclerView);
        historyView = findViewById(R.id.rv_history);
        hotView = findViewById(R.id.rv_hot);
        closeButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
    }

    @Override
    protected void initData() {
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
        // The result list starts empty in a vertical LinearLayoutManager until the first
        // showMatches call.
        matchAdapter = new MatchSecondAdapter(new ArrayList<>());
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 is basketball, anything else football
                if (matchAdapter.getItem(position).getType() == 1) {
                    // Both detail screens receive the item's source id, not its list position.
                    BasketballMatchDetailActivity.start(context, matchAdapter.getItem(position).getSourceid());
                } else {
                    FootballMatchDetailActivity.start(context, matchAdapter.getItem(position).getSourceid());
                }
            }
        });
        resultView.setLayoutManager(new LinearLayoutManager(this));
        resultView.setAdapter(matchAdapter);
        // An empty stored string, such as the one tv_clear writes, skips parsing and leaves the
        // history empty.
        String string = PrefsStore.getInstance().getString("matchSearchWord");
        List<String> keyword = new ArrayList<>();
        if (!TextUtils.isEmpty(string)) {
            keyword = a.parseArray(string, String.class);
        }
        historyAdapter = new SearchKeywordAdapter(R.layout.item_search_keyword, keyword);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped keyword fills the box with the cursor at its end, so the box matches
                // the query the result list shows.
                searchInput.setText(historyAdapter.getItem(position));
                searchInput.setSelection(historyAdapter.getItem(position).length());
                search(historyAdapter.getItem(position));
            }
        });
        // Both keyword lists share a decoration built from 5 dp converted to pixels and a
        // FlowLayoutManager, while results use the linear layout above.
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
        // Hot keywords arrive later through showChannels, so hotAdapter is empty until then.
        presenter.loadHotWords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_match;
    }

    @Override
    public void showMatches(List<MatchListBean> list) {
        if (list != null) {
            matchAdapter.setNewData(list);
        }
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
        // iv_close empties the box, restores the history and hot panels and hides the results. The
        // old results stay in matchAdapter until the next search replaces them. tv_clear empties
        // the stored history and its list.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                searchInput.setText("");
                closeButton.setVisibility(View.GONE);
                findViewById(R.id.cl_history).setVisibility(View.VISIBLE);
                findViewById(R.id.cl_hot).setVisibility(View.VISIBLE);
                resultView.setVisibility(View.GONE);
                break;
            case R.id.tv_clear:
                PrefsStore.getInstance().putString("matchSearchWord", "");
                historyAdapter.setNewData(new ArrayList<>());
                break;
        }
    }

    @Override
    public void showToast(String s) {
        ToastUtils.showShortToast(s);
    }
}
