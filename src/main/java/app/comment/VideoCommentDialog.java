/*
 * Shows a bottom sheet that lists the comments of the item identified by movingId and can switch
 * to a reply pane for a single comment. communityBean is the mode flag: null shows the comment
 * list, and non-null shows that comment's header and its replies. showReply enters reply mode and
 * hideReply leaves it. Like taps on the list, the reply list and the header all flip is_likes and
 * adjust the count locally before calling requestLike. The reply input button asks a hosting
 * VideoPagerActivity to open the input, passing the selected comment's id in reply mode. All views
 * are built in the constructor, so the public methods can be called right after construction.
 */
package app.comment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.k_2;
import com.zalbenex.live.activity.VideoPagerActivity;
import com.zalbenex.live.model.CommunityBean;
import com.zalbenex.live.model.MovingBean;
import com.zalbenex.live.util.GlideUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallnine.live.R;

import app.live.adapter.CommunityAdapter2;
import app.live.adapter.MovingAdapter;

import java.util.ArrayList;

@SuppressLint("StringFormatMatches")
public class VideoCommentDialog extends Dialog implements View.OnClickListener {

    /**
     * Holds the comment selected for the reply pane; null means the comment list is showing.
     * hideReply, onClick and the reply refresh callback all branch on this field.
     */
    private CommunityBean communityBean;

    private ImageView closeButton;
    private TextView titleText;

    private ImageView avatarView;
    private TextView nameText;
    private TextView likeCountText;
    private ImageView likeIcon;
    private TextView contentText;
    private SmartRefreshLayout replyRefresh;
    private RecyclerView replyList;
    private MovingAdapter replyAdapter;

    private SmartRefreshLayout commentRefresh;
    private RecyclerView commentList;
    private CommunityAdapter2 commentAdapter;

    /**
     * Paging state. Both counters start at 1 and are reset to 1 when comments are reloaded or the
     * selected comment changes.
     */
    private int movingId;
    private int commentPage = 1;
    private int replyPage = 1;

    public VideoCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Does nothing when no comment is selected. Otherwise it clears the selection, resets reply
     * paging, restores the list view and sets the title from the number of items the comment
     * adapter currently holds. For example, 12 items produce the comment_count string formatted
     * with 12.
     */
    private void hideReply() {
        if (communityBean != null) {
            communityBean = null;
            replyPage = 1;
            commentRefresh.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_reply).setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            titleText.setText(String.format(getContext().getString(R.string.comment_count), commentAdapter.getItemCount()));
        }
    }

    private void initView() {
        // setContentView must run before the findViewById calls below, which look up views in this
        // layout.
        setContentView(R.layout.dialog_video_comment);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        closeButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        commentRefresh = findViewById(R.id.srl_comment);
        commentList = findViewById(R.id.rv_comment);

        avatarView = findViewById(R.id.iv_avatar);
        nameText = findViewById(R.id.tv_name);
        likeCountText = findViewById(R.id.tv_like);
        likeIcon = findViewById(R.id.iv_like);
        contentText = findViewById(R.id.tv_content);

        replyRefresh = findViewById(R.id.smart_rl);
        replyList = findViewById(R.id.rv_reply);

        closeButton.setOnClickListener(this);
        findViewById(R.id.ll_reply_input).setOnClickListener(this);
        findViewById(R.id.ll_like).setOnClickListener(this);

        commentRefresh.M(false);
        commentRefresh.O(new gf.e_2() {
            @Override
            public void e(@NonNull ef.f_2 refreshLayout) {
                // Requests the comment page held in commentPage for the current movingId.
                requestComments(commentPage, movingId);
            }
        });
        commentAdapter = new CommunityAdapter2(R.layout.item_live_moving_comment, new ArrayList<>());
        commentAdapter.setOnItemChildClickListener(new d5.d_2() {
            @Override
            public void a(@NonNull k_2 adapter, @NonNull View v, int position) {
                CommunityBean data = commentAdapter.N(position);
                // 如果是喜欢的按钮，直接请求点赞接口即可
                if (v.getId() == R.id.ll_like) {
                    // Updates the like state locally before the request is sent. For example, an
                    // unliked row with 5 likes becomes liked with 6, and a liked row with 6 drops
                    // to 5. The row is redrawn with a payload so that only a partial rebind is
                    // requested, and then requestLike sends the row's id.
                    int likeCount = data.getLike();
                    if (data.getIs_likes() == 0) {
                        data.setIs_likes(1);
                        likeCount++;
                    } else {
                        data.setIs_likes(0);
                        likeCount--;
                    }
                    data.setLike(likeCount);
                    commentAdapter.notifyItemChanged(position, "payload");
                    requestLike(data.getId());
                }
                // 如果是评论按钮，显示回复信息
                if (v.getId()==R.id.tv_reply){
                    showReply(data);
                }
            }
        });
        commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        commentList.setAdapter(commentAdapter);


        replyRefresh.M(false);
        replyRefresh.O(new gf.e_2() {
            @Override
            public void e(@NonNull ef.f_2 refreshLayout) {
                // Replies are requested only while a comment is selected, because both replyPage
                // and the id belong to that selection.
                if (communityBean != null) requestReplies(replyPage, communityBean.getId());
            }
        });
        replyAdapter = new MovingAdapter(R.layout.item_anchor_moving_reply, new ArrayList<>());
        replyAdapter.setOnItemChildClickListener(new d5.d_2() {
            @Override
            public void a(@NonNull k_2 adapter, @NonNull View v, int position) {
                if (v.getId() == R.id.ll_like) {
                    // Applies the same local toggle as the comment list, for a reply row and that
                    // reply's own id.
                    MovingBean lowLevelComment = replyAdapter.N(position);
                    int likeCount = lowLevelComment.getLike();
                    if (lowLevelComment.getIs_likes() == 0) {
                        lowLevelComment.setIs_likes(1);
                        likeCount ++;
                    } else {
                        lowLevelComment.setIs_likes(0);
                        likeCount--;
                    }
                    lowLevelComment.setLike(likeCount);
                    replyAdapter.notifyItemChanged(position, "payload");
                    requestLike(lowLevelComment.getId());
                }
            }
        });
        replyList.setLayoutManager(new LinearLayoutManager(getContext()));
        replyList.setAdapter(replyAdapter);
    }



    /**
     * Walks down the ContextWrapper chain until it reaches an AppCompatActivity; for example, a
     * theme wrapper around the activity resolves to that activity. A null context, or a chain that
     * ends in a context that is not an activity, yields null.
     */
    private static AppCompatActivity findActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
    /**
     * A null bean is ignored. Otherwise the method hides the list, shows the back button and reply
     * pane, fills the header from the bean, and reloads replies starting over at page 1 for each
     * newly selected comment.
     */
    public void showReply(CommunityBean communityBean) {
        if (communityBean != null) {
            commentRefresh.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            // 再次使它变成可见
            findViewById(R.id.ll_reply).setVisibility(View.VISIBLE);
            // 赋值，以便在评论点击中知道 comment 是什么
            this.communityBean = communityBean;


            GlideUtils.loadProfile(getContext(), communityBean.getAvatar(), avatarView);
            // The nickname and content are shown when non-empty. Empty values clear the text.
            if (!TextUtils.isEmpty(communityBean.getUser_nickname())) nameText.setText(communityBean.getUser_nickname());
            else nameText.setText("");
            if (!TextUtils.isEmpty(communityBean.getContent())) contentText.setText(communityBean.getContent());
            else contentText.setText("");
            // The header's like state and count come from the same bean that the header's like
            // handler in onClick later updates.
            likeIcon.setSelected(communityBean.getIs_likes() == 1);
            likeCountText.setText(String.valueOf(communityBean.getLike()));

            replyPage = 1;
            requestReplies(1, communityBean.getId()); // 重新加载全新的 replies
        }
    }
    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                    // The back button returns from reply mode to the comment list.
                    hideReply();
                    break;

            // 点赞按钮
            case R.id.ll_like:
                // Applies only in reply mode. It toggles the selected bean the same way the list
                // rows do, updates the header icon and count directly, and then redraws the whole
                // comment list so that a row bound to this same bean shows the new count.
                if (communityBean != null) {
                    int likeCount = communityBean.getLike();
                    if (communityBean.getIs_likes() == 0) {
                        communityBean.setIs_likes(1);
                        likeIcon.setSelected(true);
                        likeCount ++;
                    } else {
                        communityBean.setIs_likes(0);
                        likeIcon.setSelected(false);
                        likeCount --;
                    }
                    communityBean.setLike(likeCount);
                    likeCountText.setText(String.valueOf(likeCount));
                    commentAdapter.notifyDataSetChanged();
                    requestLike(communityBean.getId());
                }
                break;

            // 弹出评论输入器
            case R.id.ll_reply_input:
                // The dialog's context is first resolved to its activity, and only a
                // VideoPagerActivity host receives the request. Reply mode passes 1 with the
                // selected comment's id; otherwise it passes 0 with null.
                if (findActivity(getContext()) instanceof VideoPagerActivity){
                    if(communityBean!=null){
                        ((VideoPagerActivity)findActivity(getContext())).showCommentInput(1,communityBean.getId());
                    }else{
                        ((VideoPagerActivity)findActivity(getContext())).showCommentInput(0,null);
                    }
                }

                break;

        }
    }

    /**
     * 加载 moving 的评论
     */
    public void loadMovingComments(int movingId) {
        // Storing movingId lets later refreshes reuse it. The page counter restarts before page 1
        // is requested, and hideReply then returns to the list view if a reply pane was open.
        this.movingId = movingId;
        commentPage = 1;
        requestComments(1, movingId);
        hideReply();
    }
    private void requestComments(int page, int movingId) {

    }

    private void requestReplies(int page, int commentId) {
    }

    public void requestLike(int commentId) {
    }

}
