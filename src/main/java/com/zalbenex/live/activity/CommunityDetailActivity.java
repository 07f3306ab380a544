/*
 * Shows a community's post list with two tabs (all and best), a sort toggle, and a header that
 * fades between two title bars as it collapses. Every tab or sort change reloads page 1 as a
 * refresh with the current tabType and sortOrder, and load-more asks for the page field with the
 * same filters. showCommunities hands each result to Pages.fill, whose return becomes the next
 * page. Tapping a post opens its comment screen, and tapping a post's like toggles it locally and
 * sends the request.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalbenex.live.model.CommunityBean;
import com.zalbenex.live.view.MvpActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallnine.live.R;

import app.live.adapter.CommunityAdapter;
import community.CommunityDetailView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.base2.Pages;
import app.presenter2.LivePresenter;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailActivity extends MvpActivity<LivePresenter> implements CommunityDetailView, View.OnClickListener {

    private AppBarLayout appBarLayout;
    private ConstraintLayout titleLayoutOne;
    private ConstraintLayout titleLayoutTwo;
    private ImageView background;
    private TextView nameOne;
    private TextView description;
    private TextView nameTwo;
    private SuperTextView allTab;
    private SuperTextView bestTab;
    private TextView sortText;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * From the intent extra "id"; 0 if missing.
     */
    private int communityId;
    private int page = 1;
    /**
     * 0 is the all tab and 1 the best tab; it is sent as a filter with every load.
     */
    private int tabType = 0;
    /**
     * Flipped between 1 and 0 by the sort label; it starts at 1, matching the literal 1 in the
     * first load.
     */
    private int sortOrder = 1;
    private CommunityAdapter adapter;

    @Override
    protected void initViews() {
        communityId = getIntent().getIntExtra("id", 0);
        appBarLayout = findViewById(R.id.appBarLayout);
        titleLayoutOne = findViewById(R.id.cl_title_one);
        titleLayoutTwo = findViewById(R.id.cl_title_two);
        background = findViewById(R.id.iv_bg);
        nameOne = findViewById(R.id.tv_community_name_one);
        description = findViewById(R.id.tv_community_desc);
        nameTwo = findViewById(R.id.tv_community_name_two);
        allTab = findViewById(R.id.tv_all);
        bestTab = findViewById(R.id.tv_best);
        sortText = findViewById(R.id.tv_sort);
        refreshLayout = findViewById(R.id.smart_rl);
        recyclerView = findViewById(R.id.recyclerview);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_back_two).setOnClickListener(this);
        allTab.setOnClickListener(this);
        bestTab.setOnClickListener(this);
        sortText.setOnClickListener(this);
        // The second title bar starts hidden and only appears as the header collapses.
        titleLayoutTwo.setAlpha(0);
        // 随折叠程度渐变切换两个标题栏
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i runs from 0 when expanded to minus the scroll range when collapsed. Example: a
                // range of 300 and an offset of -150 give a ratio of 0.5, so both bars are half
                // visible; fully collapsed gives 1, showing only the second bar.
                float ratio = Math.abs(i * 1.f) / appBarLayout.getTotalScrollRange();
                titleLayoutOne.setAlpha(1 - ratio);
                titleLayoutTwo.setAlpha(ratio);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(CommunityDetailActivity.this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_two:
                finish();
                break;
            case R.id.tv_all:
                // Tapping the current tab does nothing, so the list is not reloaded.
                if (tabType == 0) {
                    return;
                }
                tabType = 0;
                allTab.setTextColor(getResources().getColor(R.color.c_E3AC72));
                allTab.setSolid(getResources().getColor(R.color.c_FFF1E0));
                bestTab.setTextColor(getResources().getColor(R.color.c_666666));
                bestTab.setSolid(getResources().getColor(R.color.white));

                // Reloads from page 1 as a refresh with the new tab and the unchanged sort.
                presenter.loadCommunities(true, 1, communityId, tabType, sortOrder);
                break;
            case R.id.tv_best:
                if (tabType == 1) {
                    return;
                }
                tabType = 1;
                allTab.setTextColor(getResources().getColor(R.color.c_666666));
                allTab.setSolid(getResources().getColor(R.color.white));
                bestTab.setTextColor(getResources().getColor(R.color.c_E3AC72));
                bestTab.setSolid(getResources().getColor(R.color.c_FFF1E0));

                presenter.loadCommunities(true, 1, communityId, tabType, sortOrder);
                break;
            case R.id.tv_sort:
                // Becoming 0 shows the best_new_reply label and becoming 1 the best_new_post
                // label; either way the list reloads from page 1.
                if (sortOrder == 1) {
                    sortOrder = 0;
                    sortText.setText(getString(R.string.best_new_reply));
                } else {
                    sortOrder = 1;
                    sortText.setText(getString(R.string.best_new_post));
                }
                presenter.loadCommunities(true, 1, communityId, tabType, sortOrder);
                break;
        }
    }

    @Override
    protected void initListeners() {
        // Only load-more is used; the page resets through the refresh flag of each reload.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadCommunities(false, page, communityId, tabType, sortOrder);
            }
        });
        adapter = new CommunityAdapter(R.layout.item_theme_community, new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The post's uid goes in as anchorId and its id as communityId on the comment
                // screen.
                CommunityCommentActivity.start(currentActivity, adapter.getItem(i).getUid(),
                        adapter.getItem(i).getId());
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.ll_like) {
                    CommunityBean item = adapter.getItem(i);
                    // Posts here use likes and setLikes rather than like. Example: likes 10 with
                    // is_likes 0 becomes 11 and is_likes 1, the row gets a partial redraw through
                    // the payload, and then likeCommunity sends the id.
                    int likeCount = item.getLikes();
                    if (item.getIs_likes() == 1) {
                        likeCount--;
                        item.setIs_likes(0);
                    } else {
                        likeCount++;
                        item.setIs_likes(1);
                    }
                    item.setLikes(likeCount);
                    adapter.notifyItemChanged(i, "payload");
                    presenter.likeCommunity(item.getId());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first load is a refresh of page 1 with the default all tab.
        presenter.loadCommunities(true, 1, communityId, tabType, 1);
    }

    @Override
    public void showCommunities(boolean refresh, List<CommunityBean> posts) {
        // A refresh passes page 1 to Pages.fill, otherwise the page just requested; the return is
        // stored as the next page.
        page = Pages.fill(adapter, refreshLayout, refresh ? 1 : page, posts);
    }
}
