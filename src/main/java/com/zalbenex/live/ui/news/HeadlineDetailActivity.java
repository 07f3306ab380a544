/*
 * Shows one headline article with its author, HTML body, related articles and a paged comment
 * list, and lets the user follow the author, like, collect and comment. Views and the article id
 * are read in initViews; initListeners builds the comment adapter, sets up paging and sends the
 * first loadDetail request. The presenter answers through showHeadline and showComments. Like,
 * collect and follow change the local HeadlineBean and the views together with the request, or on
 * its callback. The headline field stays null until the first showHeadline with a non-null bean,
 * so click handlers check it before use.
 */
package com.zalbenex.live.ui.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.listener.ItemClickListener;
import app.base2.Pages;
import app.comment.CommentInputDialog;
import app.comment.HeadlineCommentReplyDialog;
import app.live.adapter.MovingAdapter;
import app.live.adapter.HeadlineAdapter;
import app.view.HeadlineView;
import app.presenter2.HeadlinePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.ui.mine.MySpaceActivity;
import com.zalbenex.live.model.MovingBean;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.view.MvpActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class HeadlineDetailActivity extends MvpActivity<HeadlinePresenter> implements HeadlineView, View.OnClickListener {

    private ImageView avatarView;
    private TextView nameView;
    private NestedScrollView scrollView;
    private ConstraintLayout titleLayout;
    private TextView titleView;
    private ImageView titleAvatarView;
    private TextView titleNameView;
    private TextView dateView;
    private ImageView followView;
    private WebView contentWebView;
    private RecyclerView articleRecycler;
    private HeadlineAdapter articleAdapter;

    private TextView timeSortView;
    private TextView hotSortView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView commentRecycler;
    private MovingAdapter commentAdapter;

    private ImageView likeView;
    private TextView likeCountView;
    private ImageView collectView;

    /**
     * Comment order sent with every loadDetail call: 0 for the time tab, 1 for the hot tab; it
     * starts at 0, matching the time tab selected in initListeners.
     */
    private int sortType;
    private int articleId;
    /**
     * Passed with every sendComment call; no code in this class adds to it.
     */
    private List<String> tags = new ArrayList<>();

    private HeadlineBean headline;

    /**
     * Page number the next load-more request asks for; it is replaced by the value Pages.fill
     * returns after each comment page arrives.
     */
    private int page = 1;

    public static void start(Context context, int id){
        Intent intent = new Intent(context,HeadlineDetailActivity.class);
        // Read back in initViews under the same "id" key, with 0 as the default when the extra is
        // missing.
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void showHeadline(HeadlineBean headline, List<HeadlineBean> articles) {
        // A null headline leaves every view and the headline field untouched, so earlier data
        // stays on screen.
        if(headline != null){
            this.headline = headline;
            GlideUtils.loadImageWithTarget(this,headline.getAvatar(),avatarView);
            if(!TextUtils.isEmpty(headline.getUser_nickname())){
                nameView.setText(headline.getUser_nickname());
            }
            if(!TextUtils.isEmpty(headline.getTitle())){
                titleView.setText(headline.getTitle());
            }
            GlideUtils.loadImageWithTarget(this,headline.getAvatar(),titleAvatarView);
            if(!TextUtils.isEmpty(headline.getUser_nickname())){
                titleNameView.setText(headline.getUser_nickname());
            }
            if(!TextUtils.isEmpty(headline.getAddtime())){
                dateView.setText(headline.getAddtime());
            }
            // An is_attention value of exactly 1 counts as followed; any other value shows the
            // unfollowed state.
            followView.setSelected(headline.getIs_attention() == 1);
            if(!TextUtils.isEmpty(headline.getContent())){
                WebSettings setting = contentWebView.getSettings();
                setting.setJavaScriptEnabled(true);
                // The article body is wrapped in a minimal page whose style forces every img to
                // full width with proportional height, so pictures fit the screen width.
                String html = "<!DOCTYPE HTML html>\n" +
                        "<head>" +
                        "<meta charset=\"utf-8\"/>\n" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                        "</head>\n" +
                        "<body>\n" +
                        "<style> \n" +
                        "img{width:100%!important;height:auto!important}\n" +
                        " </style>" + headline.getContent() + "</body></html>";


                // A null base URL means relative links in the content have no page address to
                // resolve against.
                contentWebView.loadDataWithBaseURL(null,html,"text/html", "UTF-8",null);
            }
            // A null list leaves the related-article list unbound; a non-null one replaces the
            // adapter each time this runs.
            if(articles != null){
                articleAdapter = new HeadlineAdapter(R.layout.item_theme_headline,articles);
                articleAdapter.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens a new instance of this activity for the tapped related article,
                        // stacked on top of the current one.
                        HeadlineDetailActivity.start(currentActivity,articleAdapter.getItem(position).getId());
                    }
                });
                articleRecycler.setLayoutManager(new LinearLayoutManager(currentActivity));
                articleRecycler.setAdapter(articleAdapter);
            }
            likeCountView.setText(String.valueOf(headline.getLikes()));
            likeView.setSelected(headline.getIs_likes() == 1);
            collectView.setSelected(headline.getIs_favorites() == 1);
        }
    }

    @Override
    public void showComments(int loadedPage, List<MovingBean> beanList) {
        // Pages.fill places the loaded comments into the adapter and updates refreshLayout; its
        // return value becomes the page for the next load-more.
        page = Pages.fill(commentAdapter, refreshLayout, loadedPage, beanList);
    }

    @Override
    public void onFollowToggled() {
        // Assumes headline is already set; it flips the follow flag between 0 and 1 after the
        // presenter reports success, then redraws the button.
        headline.setIs_attention(headline.getIs_attention() == 1 ? 0 : 1);
        followView.setSelected(headline.getIs_attention() == 1);
    }

    @Override
    public void onCommentPosted() {
        // Reloads page 1 with the current sort so the new comment shows up in its place.
        presenter.loadDetail(1,sortType,articleId);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateComments(int commentId) {
        // Redraws the whole list, then sends the like request for the given comment id.
        commentAdapter.notifyDataSetChanged();
        presenter.likeComment(commentId);
    }

    private HeadlineCommentReplyDialog commentDialog;
    public void showInputDialog(int inputType,Integer cid) {
        inputDialog = new CommentInputDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type",inputType);
        // When cid is null the key is left out of the bundle instead of being stored as a value.
        if(cid != null){
            bundle.putInt("cid",cid);
        }
        inputDialog.setArguments(bundle);
        inputDialog.show(this.getSupportFragmentManager(),"InputCommentMsgDialogFragment");
    }

    private CommentInputDialog inputDialog;
    public void onInputDismiss() {
    }

    public void sendComment(String content, Integer cid) {
        // The comment is tied to this article's id; cid is passed through unchanged, including
        // null.
        presenter.sendComment(articleId, content, cid, tags);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_avatar:
            case R.id.iv_title_avatar:
                if(headline != null){
                    MySpaceActivity.start(this, headline.getUid());
                }
                break;
            case R.id.iv_title_follow:
                // A follow request goes out only while is_attention is 0; tapping an author
                // already followed does nothing.
                if(headline != null && headline.getIs_attention() == 0){
                    presenter.follow(headline.getUid());
                }
                break;
            case R.id.tv_time_sort:
                // Tapping the tab that is already selected returns early, so the same order is not
                // loaded twice.
                if(timeSortView.isSelected()){
                    return;
                }
                sortType = 0;
                timeSortView.setSelected(true);
                hotSortView.setSelected(false);
                // A sort change restarts from page 1.
                presenter.loadDetail(1,sortType,articleId);
                break;
            case R.id.tv_hot_sort:
                if(hotSortView.isSelected()){
                    return;
                }
                sortType = 1;
                timeSortView.setSelected(false);
                hotSortView.setSelected(true);
                presenter.loadDetail(1,sortType,articleId);
                break;
            case R.id.iv_collect:
                if(headline != null){
                    // Collect is flipped locally before the request goes out, so the icon changes
                    // at once whatever the server replies.
                    if(headline.getIs_favorites() == 1){
                        headline.setIs_favorites(0);
                        collectView.setSelected(false);
                    }else {
                        headline.setIs_favorites(1);
                        collectView.setSelected(true);
                    }
                    presenter.collect(headline.getId());
                }
                break;
            case R.id.ll_input:
                showInputDialog(0,null);
                break;
            case R.id.ll_like:
                if(headline != null){
                    // Worked case: likes 5 with is_likes 1 becomes 4 with is_likes 0; tapping
                    // again gives 5 and 1. The count is changed locally before the request, like
                    // the collect toggle.
                    int count = headline.getLikes();
                    if(headline.getIs_likes() == 1){
                        count--;
                        headline.setIs_likes(0);
                        likeView.setSelected(false);
                    }else {
                        count++;
                        headline.setIs_likes(1);
                        likeView.setSelected(true);
                    }
                    headline.setLikes(count);
                    likeCountView.setText(String.valueOf(count));
                    presenter.like(headline.getId());
                }
                break;
        }
    }

    @Override
    protected HeadlinePresenter createPresenter() {
        return new HeadlinePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_headline_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void initListeners() {
        timeSortView.setSelected(true);
        // Pull-to-refresh is turned off; the layout is used only to load further comment pages.
        refreshLayout.setEnableRefresh(false);
        // Loads the next page of comments
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page stored by the last showComments, in the current sort order.
                presenter.loadDetail(page,sortType,articleId);
            }
        });

        commentAdapter = new MovingAdapter(R.layout.item_live_moving_comment,new ArrayList<MovingBean>());
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.tv_reply){
                    // The reply dialog is created at the end of initViews; the null check skips
                    // the tap if it is not there yet.
                    if(commentDialog != null){
                        commentDialog.bind(commentAdapter.getItem(position));
                        commentDialog.show();
                    }
                }else if(view.getId() == R.id.ll_like){
                    MovingBean commentBean = commentAdapter.getItem(position);
                    // Same local toggle as the article like: like 3 with is_likes 0 becomes 4 and
                    // 1, and the opposite on the next tap.
                    int count = commentBean.getLike();
                    if(commentBean.getIs_likes() == 0){
                        commentBean.setIs_likes(1);
                        count++;
                    }else {
                        commentBean.setIs_likes(0);
                        count--;
                    }

                    commentBean.setLike(count);
                    // Passing a payload asks the adapter for a partial rebind of this one row
                    // instead of a full redraw.
                    commentAdapter.notifyItemChanged(position,"payload");
                    presenter.likeComment(commentBean.getId());
                }
            }
        });
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentRecycler.setAdapter(commentAdapter);
        // First comment page for the default order; articleId must already hold the id read in
        // initViews, otherwise the request is sent for 0.
        presenter.loadDetail(1,sortType,articleId);
    }

    @Override
    protected void initViews() {

        articleId = getIntent().getIntExtra("id",0);

        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_name);
        scrollView = findViewById(R.id.scroll_view);
        titleLayout = findViewById(R.id.cl_title);
        titleView = findViewById(R.id.tv_title);
        titleAvatarView = findViewById(R.id.iv_title_avatar);
        titleNameView = findViewById(R.id.tv_title_name);
        dateView = findViewById(R.id.tv_date);
        followView = findViewById(R.id.iv_title_follow);
        contentWebView = findViewById(R.id.wv_content);
        articleRecycler = findViewById(R.id.rv_article);
        timeSortView = findViewById(R.id.tv_time_sort);
        hotSortView = findViewById(R.id.tv_hot_sort);
        refreshLayout = findViewById(R.id.smart_rl);
        commentRecycler = findViewById(R.id.rv_comment);
        likeView = findViewById(R.id.iv_like);
        likeCountView = findViewById(R.id.tv_like);
        collectView = findViewById(R.id.iv_collect);

        avatarView.setOnClickListener(this);
        titleAvatarView.setOnClickListener(this);
        followView.setOnClickListener(this);
        timeSortView.setOnClickListener(this);
        hotSortView.setOnClickListener(this);
        collectView.setOnClickListener(this);
        findViewById(R.id.ll_input).setOnClickListener(this);
        findViewById(R.id.ll_like).setOnClickListener(this);

        // Shows the top bar avatar and name once the title block has scrolled out of view
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: with a title block 300 px tall, scrollY 301 shows the top-bar avatar
                // and name, and scrolling back to 300 or less hides them again.
                if(scrollY > titleLayout.getHeight()){
                    avatarView.setVisibility(View.VISIBLE);
                    nameView.setVisibility(View.VISIBLE);
                }else {
                    avatarView.setVisibility(View.GONE);
                    nameView.setVisibility(View.GONE);
                }
            }
        });
        commentDialog = new HeadlineCommentReplyDialog(this,R.style.dialog);
    }
}
