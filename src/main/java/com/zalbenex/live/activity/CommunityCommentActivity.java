/*
 * Shows one community post with its comments, and lets the user like, favourite and follow the
 * post's author, like comments, reply to them and post new ones. The launching intent carries the
 * author and post ids, and initListeners starts loading the first comment page and the post
 * itself. The presenter calls back into showCommunity, showComments and onDataLoaded. Taps on
 * like, favourite and follow change the held post and the screen at once, before the request is
 * sent. When the user is not logged in at setup, a board is shown whose taps open login.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.adapter.CommunityAdapter;
import base.CommunityCommentPresenter;
import app.comment.CommentInputDialog;
import app.comment.HeadlineCommentReplyDialog;
import app.base2.Pages;
import app.core.SessionStore;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import live.detail.FollowCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.CommunityBean;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.view.MvpActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class CommunityCommentActivity extends MvpActivity<CommunityCommentPresenter> implements FollowCallback, View.OnClickListener {

    private ImageView titleIcon;
    private TextView titleName;

    private ImageView avatar;
    private TextView userName;
    private TextView date;
    private LinearLayout followLayout;
    private TextView followText;
    private ImageView followedIcon;
    private TextView content;
    private ImageView cover;
    private ImageView playIcon;
    private RecyclerView imageRecycler;
    private ImageView communityIcon;
    private TextView communityName;
    private TextView readCount;
    private ImageView likeIcon;
    private TextView likeText;
    private ImageView collectIcon;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView commentRecycler;
    /**
     * Rebuilt on every showInputDialog call; only the latest one is kept here.
     */
    private CommentInputDialog inputFragment;
    private CommunityAdapter commentAdapter;

    /**
     * Author and post ids from the launching intent; each is 0 when its extra is missing.
     */
    private int anchorId;
    private int communityId;
    /**
     * Sent with every comment posted through sendComment.
     */
    private List<String> images = new ArrayList<>();

    /**
     * Next comment page for load-more, taken from what Pages.fill returns.
     */
    private int page = 1;
    /**
     * Reply dialog, built in initViews so it exists before initListeners wires the reply buttons
     * to it.
     */
    private HeadlineCommentReplyDialog inputDialog;


    /**
     * The extra keys here must match the ones initViews reads.
     */
    public static void start(Context context, int anchorId, int communityId) {
        Intent intent = new Intent(context, CommunityCommentActivity.class);
        intent.putExtra("anchorId", anchorId);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }


    /**
     * The like, favourite and follow handlers read this field and do nothing while it is still
     * null.
     */
    private CommunityBean community;

    @Override
    protected void initViews() {
        anchorId = getIntent().getIntExtra("anchorId", 0);
        communityId = getIntent().getIntExtra("communityId", 0);
        titleIcon = findViewById(R.id.iv_title_icon);
        titleName = findViewById(R.id.tv_title_name);
        avatar = findViewById(R.id.iv_avatar);
        userName = findViewById(R.id.tv_name);
        date = findViewById(R.id.tv_date);
        followLayout = findViewById(R.id.ll_follow);
        followText = findViewById(R.id.tv_follow);
        followedIcon = findViewById(R.id.iv_icon);
        content = findViewById(R.id.tv_content);
        cover = findViewById(R.id.iv_cover);
        playIcon = findViewById(R.id.icon_play);
        imageRecycler = findViewById(R.id.rv_image);
        communityIcon = findViewById(R.id.iv_community_icon);
        communityName = findViewById(R.id.tv_community_name);
        readCount = findViewById(R.id.tv_read_count);
        likeIcon = findViewById(R.id.iv_like);
        likeText = findViewById(R.id.tv_like);
        collectIcon = findViewById(R.id.iv_collect);

        refreshLayout = findViewById(R.id.smart_rl);
        commentRecycler = findViewById(R.id.rv_comment);
        followLayout.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
        findViewById(R.id.ll_community).setOnClickListener(this);
        findViewById(R.id.ll_input).setOnClickListener(this);
        findViewById(R.id.ll_like).setOnClickListener(this);

        inputDialog = new HeadlineCommentReplyDialog(this, R.style.dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_comment;
    }

    @Override
    protected CommunityCommentPresenter createPresenter() {
        return new CommunityCommentPresenter(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_follow:
                // The follow goes through AppManager.checkLogin with updateFollowState passed as
                // its action.
                AppManager.checkLogin(this, this::updateFollowState);
                break;
            case R.id.ll_input:
                // Type 0 and a null cid, so the dialog's bundle carries no cid entry.
                showInputDialog(0, null);
                break;
            case R.id.ll_like:
                if (community == null) {
                    break;
                }
                // Toggles locally first. Example: like 5 with is_likes 1 becomes 4, is_likes 0 and
                // an unselected icon, and only then does toggleLike send the change.
                int likeCount = community.getLike();
                if (community.getIs_likes() == 1) {
                    likeCount--;
                    community.setIs_likes(0);
                    likeIcon.setSelected(false);
                } else {
                    likeCount++;
                    community.setIs_likes(1);
                    likeIcon.setSelected(true);
                }
                community.setLike(likeCount);
                likeText.setText(String.valueOf(likeCount));
                // The request carries only the post id, not the new state.
                presenter.toggleLike(communityId);
                break;
            case R.id.iv_collect:
                if (community == null) {
                    break;
                }
                // The same local-first toggle for the favourite flag; no count is kept for it.
                if (community.getIs_favorites() == 1) {
                    community.setIs_favorites(0);
                    collectIcon.setSelected(false);
                } else {
                    community.setIs_favorites(1);
                    collectIcon.setSelected(true);
                }
                presenter.toggleFavorite(communityId);
                break;
        }
    }

    private void updateFollowState() {
        // Acts only when is_attention is 0. The button switches to the followed style, is_attention
        // becomes 1 and the request is sent.
        if (community != null && community.getIs_attention() == 0) {
            followLayout.setBackgroundResource(R.drawable.bg_live_followed_two);
            followText.setText(getString(R.string.followed));
            followedIcon.setVisibility(View.GONE);
            community.setIs_attention(1);
            // The request uses anchorId from the intent, not an id from the loaded post.
            presenter.followAuthor(anchorId);
        }
    }


    @Override
    protected void initListeners() {
        // Checked once, when the screen is set up; the board becomes visible and its taps open
        // login.
        if (SessionStore.isNotLoggedIn()) {
            findViewById(R.id.fl_board).setVisibility(View.VISIBLE);
            findViewById(R.id.fl_board).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivity.start(currentActivity);
                }
            });
        }
        // Pull-to-refresh is off; only load-more is used, starting from the page field.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadComments(page, communityId);
            }
        });
        commentAdapter = new CommunityAdapter(R.layout.item_live_moving_comment,
                new ArrayList<>());
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The reply dialog is bound to the tapped comment before it is shown.
                if (view.getId() == R.id.tv_reply) {
                    if (inputDialog != null) {
                        inputDialog.bind(commentAdapter.getItem(i));
                        inputDialog.show();
                    }
                } else if (view.getId() == R.id.ll_like) {
                    // The same local toggle as the post like, applied to the comment's own like
                    // and is_likes; notifyItemChanged with a payload asks for a partial rebind of
                    // that row only, and the request follows.
                    CommunityBean item = commentAdapter.getItem(i);
                    int count = item.getLike();
                    if (item.getIs_likes() == 0) {
                        item.setIs_likes(1);
                        count++;
                    } else {
                        item.setIs_likes(0);
                        count--;
                    }
                    item.setLike(count);
                    commentAdapter.notifyItemChanged(i, "payload");
                    presenter.likeComment(item.getId());
                }
            }
        });
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentRecycler.setAdapter(commentAdapter);
        // First page of comments, then the post; showComments and showCommunity receive them.
        presenter.loadComments(1, communityId);
        presenter.loadCommunityInfo();
    }

    /** The post above its comments, with the caller's like, favourite and follow of it. */
    public void showCommunity(CommunityBean post) {
        // Stored first so the tap handlers can act on it.
        community = post;
        GlideUtils.loadProfile(this, post.getAvatar(), avatar);
        userName.setText(post.getUser_nickname());
        date.setText(post.getAddtime());
        content.setText(post.getContent());
        likeText.setText(String.valueOf(post.getLike()));
        // Icons follow the server flags, where 1 means set.
        likeIcon.setSelected(post.getIs_likes() == 1);
        collectIcon.setSelected(post.getIs_favorites() == 1);
        // Only the followed state is applied; for a post that is not followed, the button stays as
        // it is.
        if (post.getIs_attention() == 1) {
            followText.setText(getString(R.string.followed));
            followedIcon.setVisibility(View.GONE);
        }
    }

    /** Page loadedPage of the comments: page 1 replaces the list, a later one is appended. */
    public void showComments(int loadedPage, List<CommunityBean> comments) {
        // Pages.fill also returns the next page to request, which is kept for load-more.
        page = Pages.fill(commentAdapter, refreshLayout, loadedPage, comments);
    }

    @Override
    public void onMessage(String msg) {
        // Messages from the presenter are shown as short toasts.
        ToastUtils.showShortToast(msg);
    }

    /** A comment was posted: the list is loaded again from page 1, where it now stands. */
    @Override
    public void onDataLoaded(JsonBean data) {
        presenter.loadComments(1, communityId);
    }

    public void onCommentSuccess() {
    }


    @SuppressLint("NotifyDataSetChanged")
    public void refreshComments(int commentId) {
        commentAdapter.notifyDataSetChanged();
        presenter.likeComment(commentId);
    }

    /**
     * type and cid go in as fragment arguments; when cid is null the key is left out of the
     * bundle.
     */
    public void showInputDialog(int type, Integer cid) {
        inputFragment = new CommentInputDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        if (cid != null) {
            bundle.putInt("cid", cid);
        }
        inputFragment.setArguments(bundle);
        // The tag names this dialog in the fragment manager.
        inputFragment.show(getSupportFragmentManager(), "InputCommentMsgDialogFragment");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the text for this post id with cid, which may be null, and the images list.
     */
    public void sendComment(String content, Integer cid) {
        presenter.postComment(communityId, content, cid, images);
    }

}
