/*
 * Hosts a SearchFragment for one keyword. The keyword is passed in through the content extra set
 * by start and kept across recreation in the saved state bundle.
 */
package com.zalbenex.live.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

/**
 * 搜索结果详情界面
 */
public class SearchResultDetailActivity extends BaseActivity {

    private String keyword;

    public static void start(Context context, String content) {
        Intent intent = new Intent(context, SearchResultDetailActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keyword is set before super.onCreate, so it is in place for any view setup that call
        // starts. After recreation it comes from the saved bundle, defaulting to an empty string.
        if (savedInstanceState == null) {
            keyword = getIntent().getStringExtra("content");
        } else {
            keyword = savedInstanceState.getString("content", "");
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("content", keyword);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_container;
    }

    @Override
    protected void initViews() {
        // replace swaps in a new fragment for the keyword each time initViews runs, rather than
        // adding another one on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, SearchFragment.newInstance(keyword)).commit();
    }
}
