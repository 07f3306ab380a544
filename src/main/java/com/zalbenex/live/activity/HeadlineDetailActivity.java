/*
 * Shows one headline article: author, title, date and HTML body in a WebView, a list of related
 * headlines, and a paged, sortable comment list. initView reads the headline id and binds the
 * views. initData then sets up the comment list and asks the presenter for the first comment page
 * and the detail, and the results come back through onDetailLoaded and onCommentsLoaded. Follow,
 * like, collect and comment-like actions change the local beans and views at once and then notify
 * the presenter. page and sortType are shared by the sort tabs, the refresh-layout callback,
 * onCommentPosted and onCommentsLoaded to keep paging consistent.
 */
package com.zalbenex.live.activity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.adapter.LiveMovingCommentAdapter;
import com.zalbenex.live.adapter.ThemeHeadlineAdapter;
import com.zalbenex.live.custom.CommentReplyDialog;
import com.zalbenex.live.custom.InputCommentDialog;
import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.model.MovingBean;
import com.zalbenex.live.presenter.news.HeadlineDetailPresenter;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.news.HeadlineDetailView;
import com.zalbenex.live.ui.mine.MySpaceActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class HeadlineDetailActivity extends MvpActivity<HeadlineDetailPresenter> implements HeadlineDetailView,View.OnClickListener {
    /**
     * Taken from the "id" extra, and 0 when the extra is absent.
     */
    private int headlineId;
    private ImageView avatarImage, titleAvatarImage, followImage, likeImage, collectImage;

    private TextView titleText, nameText, titleNameText, dateText, timeSortText, hotSortText, likeCountText;
    private NestedScrollView scrollView;
    private ConstraintLayout titleLayout;

    private WebView contentWebView;

    private RecyclerView articleRecycler;
    private InputCommentDialog inputCommentDialog;
    private ThemeHeadlineAdapter themeAdapter;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView commentRecycler;
    private LiveMovingCommentAdapter commentAdapter;
    private List<String> comments = new ArrayList<>();
    private CommentReplyDialog replyDialog;
    /**
     * Number of the next comment page to request. It is reset to 1 whenever the list must be
     * rebuilt from the start.
     */
    private int page = 1;
    /**
     * 0 for the time tab and 1 for the hot tab. The default 0 matches the time tab being selected
     * in initData.
     */
    private int sortType;
    /**
     * Stays null until onDetailLoaded receives a non-null bean, and the click handlers that need
     * it return early until then.
     */
    private HeadlineBean headline;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, HeadlineDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected HeadlineDetailPresenter createPresenter() {
        return new HeadlineDetailPresenter(this);
    }

    /**
     * 回复评论   发送评论
     */
    public void sendComment(String text, Integer cid) {
        // The text and cid are passed to the presenter unchanged, and cid may be null.
        presenter.sendComment(headlineId, text, cid, comments);
    }

    /**
     * 评论点赞
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshAfterCommentLike(int key) {
        // Only redraws the whole list and reports the key. The caller must already have changed
        // the comment's like state.
        commentAdapter.notifyDataSetChanged();
        presenter.likeComment(key);
    }

    /**
     * 输入评论弹窗
     */
    public void showInputDialog(int from, Integer cid) {
        // A new dialog is built on each call. The "cid" key is left out of the arguments when cid
        // is null.
        inputCommentDialog = new InputCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", from);
        if (cid != null) {
            bundle.putInt("cid", cid);
        }
        inputCommentDialog.g3(bundle);
        inputCommentDialog.K3(a1(), "InputCommentMsgDialogFragment");
    }

    public void showReplyDialog(int coId) {
        // Uses the dialog created in initView.
        replyDialog.refreshReplies(coId);
    }

    @Override
    public void onCommentPosted(Integer coId) {
        // A non-null id refreshes that comment's replies and raises its reply count in the first
        // matching row, for example 4 to 5, redrawing only that row. A null id reloads page 1 with
        // the current sort.
        if (coId != null) {
            showReplyDialog(coId);
            for (int i = 0; i < commentAdapter.getItemCount(); i++) {
                MovingBean bean = commentAdapter.getItem(i);
                if (bean.getId() == coId) {
                    bean.setComment(bean.getComment() + 1);
                    commentAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            page = 1;
            presenter.getCommentList(1, sortType, headlineId);
        }
    }

    @Override
    public void onCommentsLoaded(List<MovingBean> m) {
        // The page number is captured before it is advanced, so a page-1 response replaces the
        // list. Even an empty or null response advances page; such a response leaves the list
        // unchanged.
        int loadedPage = page;
        page++;
        if (m == null || m.size() <= 0) {
            refreshLayout.z();
        } else {
            refreshLayout.v();
            // The first page replaces the adapter's list; later pages are appended.
            if (loadedPage == 1) {
                commentAdapter.setNewData(m);
            } else {
                commentAdapter.addData(m);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both avatars open the author's space.
            case R.id.iv_avatar:
            case R.id.iv_title_avatar:
                if (headline == null){
                    return;
                }
                MySpaceActivity.start(this, headline.getUid());
                break;
            case R.id.iv_title_follow:
                if (headline == null){
                    return;
                }
                // Only a follow is sent from here; there is no unfollow path. onFollowToggled
                // flips the local state when the presenter reports back.
                if (headline.getIs_attention() == 0) {
                    presenter.follow(headline.getUid());
                }
                break;
            case R.id.tv_time_sort:
                // Tapping the tab that is already selected is ignored. Otherwise page is reset
                // before the request, so the response replaces the list.
                if (timeSortText.isSelected()){
                    return;
                }
                sortType = 0;
                page = 1;
                timeSortText.setSelected(true);
                hotSortText.setSelected(false);
                presenter.getCommentList(1, sortType, headlineId);
                break;
            case R.id.tv_hot_sort:
                if (hotSortText.isSelected()){
                    return;
                }
                sortType = 1;
                page = 1;
                hotSortText.setSelected(true);
                timeSortText.setSelected(false);
                presenter.getCommentList(1, sortType, headlineId);
                break;
            case R.id.ll_input:
                showInputDialog(0, null);
                break;
            case R.id.iv_collect:
                if (headline == null){
                    return;
                }
                // The favorite flag and icon flip before the request is sent, and nothing here
                // reverts them.
                if (headline.getIs_favorites() == 1) {
                    headline.setIs_favorites(0);
                    collectImage.setSelected(false);
                } else {
                    headline.setIs_favorites(1);
                    collectImage.setSelected(true);
                }
                presenter.collect(headline.getId());
                break;
            case R.id.ll_like:
                if (headline == null){
                    return;
                }
                // Example: 10 likes with is_likes 1 become 9 and unliked; with is_likes 0 they
                // become 11 and liked. The count text updates before the presenter call.
                int likeCount = headline.getLikes();
                if (headline.getIs_likes() == 1) {
                    likeCount--;
                    headline.setIs_likes(0);
                    likeImage.setSelected(false);
                } else {
                    likeCount++;
                    headline.setIs_likes(1);
                    likeImage.setSelected(true);
                }
                headline.setLikes(likeCount);
                likeCountText.setText(String.valueOf(likeCount));
                presenter.likeHeadline(headline.getId());
                break;
        }
    }

    @Override
    public void onFollowToggled() {
        // Flips whichever follow state is current and keeps the icon in step with it.
        if (headline.getIs_attention()==1){
            headline.setIs_attention(0);
            followImage.setSelected(false);
        }else {
            headline.setIs_attention(1);
            followImage.setSelected(true);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onDetailLoaded(HeadlineBean b, List<HeadlineBean> t) {
        // A null bean skips everything, including the related-headline list.
        if (b != null) {
            headline = b;
            GlideUtils.loadImage(this, b.getAvatar(), avatarImage);
            // Empty fields leave the layout's existing text in place.
            if (!TextUtils.isEmpty(b.getUser_nickname())) {
                nameText.setText(b.getUser_nickname());
            }
            if (!TextUtils.isEmpty(b.getTitle())) {
                titleText.setText(b.getTitle());
            }
            GlideUtils.loadImage(this, b.getAvatar(), titleAvatarImage);
            if (!TextUtils.isEmpty(b.getUser_nickname())) {
                titleNameText.setText(b.getUser_nickname());
            }
            if (!TextUtils.isEmpty(b.getAddtime())) {
                dateText.setText(b.getAddtime());
            }
            followImage.setSelected(b.getIs_attention()==1);
            if (!TextUtils.isEmpty(b.getContent())) {
                WebSettings settings = contentWebView.getSettings();
                settings.setJavaScriptEnabled(true);
                // The body is wrapped in a page that fixes the viewport scale, disables zoom and
                // forces images to the full width with automatic height. It is loaded with no base
                // URL.
                String css = "<!DOCTYPE HTML html>\n" +
                        "<head><meta charset=\"utf-8\"/>\n" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                        "</head>\n" +
                        "<body>\n" +
                        "<style> \n" +
                        "img{width:100%!important;height:auto!important}\n" +
                        " </style>";
                //将代码再原先的代码上进行拼接
                String html = css + b.getContent() + "</body></html>";
                contentWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
            if (t != null) {
                // A new adapter is built on each call. Tapping an item opens another instance of
                // this activity for that headline.
                themeAdapter = new ThemeHeadlineAdapter(R.layout.item_theme_headline, t);
                themeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        start(mContext, themeAdapter.getItem(position).getId());
                    }
                });
                articleRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                articleRecycler.setAdapter(themeAdapter);

            }
            likeCountText.setText(String.valueOf(b.getLikes()));
            likeImage.setSelected(b.getIs_likes()==1);
            collectImage.setSelected(b.getIs_favorites()==1);
        }

    }

    @Override
    public void showToast(String m) {

    }

    @Override
    public void showError(String m) {

    }

    public void hideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_headline_detail;
    }

    @Override
    protected void initData() {
        // Depends on the views bound in initView. The time tab is marked selected to match the
        // default sortType.
        timeSortText.setSelected(true);
        refreshLayout.U(new ClassicsHeader(this));
        refreshLayout.S(new ClassicsFooter(this));
        refreshLayout.N(false);
        // The registered callback requests page number page, which onCommentsLoaded has already
        // moved past the last loaded page, using the current sort.
        refreshLayout.P(new b() {
            @Override
            public void b(com.scwang.smartrefresh.layout.a.j_2 refreshLayout) {
                presenter.getCommentList(page, sortType, headlineId);
            }
        });

        commentAdapter = new LiveMovingCommentAdapter(R.layout.item_live_moving_comment, new ArrayList<>());
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The reply button opens the shared reply dialog for that comment.
                if (view.getId() == R.id.tv_reply) {//弹出回复评论框
                    if (replyDialog != null) {
                        replyDialog.setComment(commentAdapter.getItem(position));
                        replyDialog.show();
                    }
                } else if (view.getId() == R.id.ll_like) {//点赞评论 or 取消
                    // Example: 3 likes and not liked become 4 and liked. The row is redrawn with a
                    // payload, then the presenter is told the comment id.
                    MovingBean bean = commentAdapter.getItem(position);
                    int count = bean.getLike();
                    if (bean.getIs_likes() == 0) {
                        bean.setIs_likes(1);
                        count++;
                    } else {
                        bean.setIs_likes(0);
                        count--;
                    }
                    bean.setLike(count);
                    commentAdapter.notifyItemChanged(position, "payload");
                    presenter.likeComment(bean.getId());
                }
            }
        });
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentRecycler.setAdapter(commentAdapter);
        // The first comment page and the article detail are requested independently, so they may
        // arrive in either order.
        presenter.getCommentList(1, sortType, headlineId);
        presenter.getHeadlineDetail();
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.c_C41D48);
        // initData uses headlineId and the views bound here, so this must run before it.
        headlineId = getIntent().getIntExtra("id", 0);
        avatarImage = findViewById(R.id.iv_avatar);
        nameText = findViewById(R.id.tv_name);
        scrollView = findViewById(R.id.scroll_view);
        titleLayout = findViewById(R.id.cl_title);
        titleText = findViewById(R.id.tv_title);
        titleAvatarImage = findViewById(R.id.iv_title_avatar);
        titleNameText = findViewById(R.id.tv_title_name);
        dateText = findViewById(R.id.tv_date);
        followImage = findViewById(R.id.iv_title_follow);
        contentWebView = findViewById(R.id.wv_content);
        articleRecycler = findViewById(R.id.rv_article);
        timeSortText = findViewById(R.id.tv_time_sort);
        hotSortText = findViewById(R.id.tv_hot_sort);
        refreshLayout = findViewById(R.id.smart_rl);
        commentRecycler = findViewById(R.id.rv_comment);
        likeImage = findViewById(R.id.iv_like);
        likeCountText = findViewById(R.id.tv_like);
        collectImage = findViewById(R.id.iv_collect);

        avatarImage.setOnClickListener(this);
        titleAvatarImage.setOnClickListener(this);
        followImage.setOnClickListener(this);
        timeSortText.setOnClickListener(this);
        hotSortText.setOnClickListener(this);
        collectImage.setOnClickListener(this);

        findViewById(R.id.ll_input).setOnClickListener(this);
        findViewById(R.id.ll_like).setOnClickListener(this);

        scrollView.setOnScrollChangeListener(new NestedScrollView.c() {
            @Override
            public void a(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The avatar and name appear only once the scroll passes the height of the title
                // layout. For example, with a 200px layout, scrollY 250 shows them and 150 hides
                // them.
                if (scrollY > titleLayout.getHeight()) {
                    avatarImage.setVisibility(View.VISIBLE);
                    nameText.setVisibility(View.VISIBLE);
                } else {
                    avatarImage.setVisibility(View.GONE);
                    nameText.setVisibility(View.GONE);
                }
            }
        });
        // Created once and reused for every reply, and the child-click handler checks it for null
        // first.
        replyDialog = new CommentReplyDialog(this, R.style.dialog);

    }


}
