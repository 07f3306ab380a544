/*
 * Shows one anchor's moving above its paged comments and lets the user like it, follow the anchor,
 * like a comment and post a comment. Anchor and moving ids come from the intent. initListeners,
 * which relies on the views bound in initViews, asks the presenter for comment page 1 and for the
 * moving. The answers come back through showComments and showMoving. Likes and follows change the
 * local bean and the views first, and the request is sent afterwards. Guests see an overlay that
 * sends any tap to the login screen.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.Pages;
import app.core.SessionStore;

import app.base.LiveMovingCommentPresenter;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.model.MovingBean;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.view.MvpActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallnine.live.R;

import app.live.adapter.MovingAdapter;

import app.comment.HeadlineCommentReplyDialog;
import app.comment.CommentInputDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import live.detail.JsonCallback;

import java.util.ArrayList;
import java.util.List;

public class LiveMovingCommentActivity
        extends MvpActivity<LiveMovingCommentPresenter>
        implements JsonCallback, View.OnClickListener {

    /**
     * Used only for the follow request.
     */
    private int anchorId;
    /**
     * Keys every comment load, comment send and moving like.
     */
    private int movingId;

    private ImageView avatarView;
    private TextView nameView;
    private TextView dateView;

    private LinearLayout followLayout;

    private TextView followView;
    private ImageView iconView;

    private TextView contentView2;

    private ImageView coverView;
    private ImageView playIcon;

    private RecyclerView imageRecycler;

    private TextView readCountView;
    private ImageView likeIcon;
    private TextView likeCountView;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView commentRecycler;

    private MovingAdapter commentAdapter;

    private CommentInputDialog inputDialog;

    private HeadlineCommentReplyDialog replyDialog;

    /**
     * Null until showMoving runs; while null, a like tap is ignored and a follow tap does nothing.
     */
    private MovingBean movingBean;

    /**
     * Passed to the presenter with every comment sent; this activity adds nothing to it.
     */
    private List<String> commentTexts = new ArrayList<>();

    /**
     * Next page to request on load-more; starts at 1 and is replaced by the value Pages.fill
     * returns.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_moving_comment;
    }

    @Override
    protected LiveMovingCommentPresenter createPresenter() {
        return new LiveMovingCommentPresenter(this);
    }

    @Override
    protected void initViews() {
        anchorId = getIntent().getIntExtra("anchorId", 0);
        movingId = getIntent().getIntExtra("movingId", 0);

        avatarView = findViewById(R.id.iv_avatar);

        nameView = findViewById(R.id.tv_name);

        dateView = findViewById(R.id.tv_date);

        followLayout = findViewById(R.id.ll_follow);

        followView = findViewById(R.id.tv_follow);

        iconView = findViewById(R.id.iv_icon);

        contentView2 = findViewById(R.id.tv_content);

        coverView = findViewById(R.id.iv_cover);

        playIcon = findViewById(R.id.icon_play);

        imageRecycler = findViewById(R.id.rv_image);

        readCountView = findViewById(R.id.tv_read_count);

        likeIcon = findViewById(R.id.iv_like);

        likeCountView = findViewById(R.id.tv_like);

        refreshLayout = findViewById(R.id.smart_rl);

        commentRecycler = findViewById(R.id.rv_comment);

        followLayout.setOnClickListener(this);

        findViewById(R.id.ll_input).setOnClickListener(this);
        findViewById(R.id.ll_like).setOnClickListener(this);

        // Built once and reused: each reply tap rebinds it to the tapped comment before showing
        // it.
        replyDialog = new HeadlineCommentReplyDialog(this, R.style.dialog);
    }

    @Override
    protected void initListeners() {
        // Guests get an overlay that leads to the login screen
        if (SessionStore.isNotLoggedIn()) {
            findViewById(R.id.fl_board).setVisibility(View.VISIBLE);
            findViewById(R.id.fl_board).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivity.start(currentActivity);
                }
            });
        }

        // Pull-to-refresh is off, so only load-more fetches pages; page 1 is fetched again only at
        // startup and after a send.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Requests whatever page the last showComments stored.
                presenter.loadComments(page, movingId);
            }
        });

        commentAdapter = new MovingAdapter(R.layout.item_live_moving_comment, new ArrayList<>());

        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_reply) {
                    if (replyDialog != null) {
                        replyDialog.bind(commentAdapter.getItem(position));
                        replyDialog.show();
                    }
                } else if (view.getId() == R.id.ll_like) {
                    MovingBean bean = commentAdapter.getItem(position);

                    // Optimistic toggle: is_likes 0 becomes 1 and the count goes up, so a comment
                    // with 4 likes shows 5. Any other is_likes value counts as liked and is set to
                    // 0 with the count reduced.
                    int likeCount = bean.getLike();

                    if (bean.getIs_likes() == 0) {
                        bean.setIs_likes(1);
                        likeCount++;
                    } else {
                        bean.setIs_likes(0);
                        likeCount--;
                    }

                    bean.setLike(likeCount);

                    // The payload marks this as a partial change, so RecyclerView rebinds the row
                    // with that payload instead of doing a full rebind.
                    commentAdapter.notifyItemChanged(position, "payload");

                    // The request is sent after the local change, so the row shows the new state
                    // at once.
                    presenter.likeComment(bean.getId());
                }
            }
        });

        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentRecycler.setAdapter(commentAdapter);

        // The first comment page and the moving header are requested together and return through
        // showComments and showMoving.
        presenter.loadComments(1, movingId);
        presenter.loadMoving();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_follow:
                // The follow runs only for a logged-in user, through AppManager.runIfLoggedIn.
                AppManager.runIfLoggedIn(this, () -> {
                    showFollowed();
                });
                break;
            case R.id.ll_input:
                // Type 0 with no parent id opens the input for a top-level comment.
                showInputDialog(0, null);
                break;
            case R.id.ll_like: {
                if (movingBean == null) {
                    break;
                }
                int likeCount = movingBean.getLike();

                // Here only is_likes == 1 counts as liked, whereas the comment toggle tests for 0.
                // For example, like 7 with is_likes 1 becomes 6 with the icon cleared.
                if (movingBean.getIs_likes() == 1) {
                    likeCount--;
                    movingBean.setIs_likes(0);
                    likeIcon.setSelected(false);
                } else {
                    likeCount++;
                    movingBean.setIs_likes(1);
                    likeIcon.setSelected(true);
                }

                movingBean.setLike(likeCount);
                likeCountView.setText(String.valueOf(likeCount));

                // The moving id is sent after the local count and icon are updated.
                presenter.likeMoving(movingId);
            }
            break;
            default:
                break;
        }
    }

    /**
     * parentId is null for a top-level comment, or the id of the comment being answered.
     */
    public void sendComment(String content, Integer parentId) {
        presenter.sendComment(movingId, content, parentId, commentTexts);
    }

    /** The moving above its comments, with the caller's like and follow of it. */
    public void showMoving(MovingBean moving) {
        movingBean = moving;
        GlideUtils.loadProfile(this, moving.getAvatar(), avatarView);
        nameView.setText(moving.getUser_nickname());
        dateView.setText(moving.getAddtime());
        contentView2.setText(moving.getContent());
        likeCountView.setText(String.valueOf(moving.getLike()));
        // The icon shows liked only when is_likes is exactly 1.
        likeIcon.setSelected(moving.getIs_likes() == 1);
        // Only the label and icon change here; the background swap that showFollowed applies is
        // left out.
        if (moving.getIs_attention() == 1) {
            followView.setText(getString(R.string.followed));
            iconView.setVisibility(View.GONE);
        }
    }

    /** Page loadedPage of the comments: page 1 replaces the list, a later one is appended. */
    public void showComments(int loadedPage, List<MovingBean> comments) {
        // The returned value is stored as the page that the next load-more requests.
        page = Pages.fill(commentAdapter, refreshLayout, loadedPage, comments);
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /** A comment was posted: the list is loaded again from page 1, where it now stands. */
    @Override
    public void onDataLoaded(JsonBean data) {
        presenter.loadComments(1, movingId);
    }

    public void onCommentSent() {
    }

    private void showFollowed() {
        // Acts only once the moving is loaded and not yet followed. Because is_attention is set to
        // 1 before the request, repeated taps send a single follow.
        if (movingBean != null && movingBean.getIs_attention() == 0) {
            followLayout.setBackgroundResource(R.drawable.bg_live_followed_two);
            followView.setText(getString(R.string.followed));
            iconView.setVisibility(View.GONE);

            movingBean.setIs_attention(1);
            presenter.followAnchor(anchorId);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshComments(int commentId) {
        // Every row is redrawn, and then the like request for commentId is sent.
        commentAdapter.notifyDataSetChanged();
        presenter.likeComment(commentId);
    }

    public void showInputDialog(int type, Integer parentId) {
        // A fresh dialog is built on each call. "cid" is added to its arguments only when parentId
        // is non-null, so top-level comments carry only "type".
        inputDialog = new CommentInputDialog();
        Bundle params = new Bundle();
        params.putInt("type", type);
        if (parentId != null) {
            params.putInt("cid", parentId);
        }
        inputDialog.setArguments(params);
        inputDialog.show(getSupportFragmentManager(), "InputCommentMsgDialogFragment");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
