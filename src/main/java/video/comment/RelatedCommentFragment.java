/*
 * Shows one video comment as a header above a paged list of its replies, with a comment input bar
 * whose emoji panel and keyboard are switched by PanelSwitchHelper. The comment travels in the
 * fragment arguments; refresh and load-more send the comment id and sort sequence as a Pair, and
 * shouldInterceptData compares a result's Pair against the current values. onFirstResume binds the
 * header, adds the emoji fragment and loads the first page. The panel helper is dropped in onPause
 * and rebuilt after each resume, and its listeners record in emojiShown and panelHeight whether a
 * panel is open and how tall it is.
 */
package video.comment;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.ui.emoji.EmojiTabFragment;
import com.zalbenex.live.ui.relate.model.RelatedVideoComment;
import com.zalbenex.live.util.AppLog;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import app.mvp.AdapterFactory;
import app.mvp.BaseGenericListFragment;
import app.binding.CommentInputBinding;
import app.binding.CommentItemBinding;
import app.binding.FragmentRelatedCommentDetailBinding;
import app.relate.comment.RelativeTimeFormatter;
import app.related.adapter.RelatedCommentAdapter;
import app.ui.image2.ImageLoader2;

import java.util.ArrayList;
import java.util.List;


public class RelatedCommentFragment extends BaseGenericListFragment<RelatedVideoComment, RelatedCommentView, RelatedCommentPresenter> implements RelatedCommentView {


    /**
     * itemBinding and bottomBinding are bound onto this binding's root, so all three refer to
     * views of one inflated layout.
     */
    protected FragmentRelatedCommentDetailBinding rootBinding;
    protected CommentItemBinding itemBinding;
    protected CommentInputBinding bottomBinding;
    /**
     * Created on the first bindComment call and reused afterwards.
     */
    private RelativeTimeFormatter timeFormatter;
    /**
     * Null between onPause and the next onResumeFinished; initPanelSwitch builds a fresh helper
     * only while it is null.
     */
    private PanelSwitchHelper panelSwitchHelper;
    /**
     * True once any panel or the keyboard opens, false 500 ms after all panels hide; written only
     * through setEmojiShown.
     */
    private boolean emojiShown;
    /**
     * Last panel height plus the bottom navigation bar inset, e.g. 600 + 126 = 726 px.
     */
    private int panelHeight;


    public static RelatedCommentFragment newInstance(RelatedVideoComment relatedVideoComment) {
        RelatedCommentFragment fragment = new RelatedCommentFragment();
        Bundle arguments = new Bundle();
        // The whole comment and, separately, its id are stored; no "sequence" entry is written
        // here, so getSequence falls back to "hot" unless one is added.
        arguments.putParcelable("dalnoLia", relatedVideoComment);
        arguments.putInt("commentId", relatedVideoComment.getCommentId());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        rootBinding = FragmentRelatedCommentDetailBinding.inflate(inflater);
        itemBinding = CommentItemBinding.bind(rootBinding.getRoot());
        bottomBinding = CommentInputBinding.bind(rootBinding.getRoot());
        return rootBinding.getRoot();
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        initPanelSwitch();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 20 dp above the first item, 5 dp above every other.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(20);
                } else {
                    outRect.top = SizeUtils.dp2px(5);
                }
            }
        });
        // Header and emoji tab are set up before the first page is requested.
        bindComment();
        addEmojiFragment();
        refresh();
    }

    /**
     * Returns false only when args is a Pair whose id equals this comment's id and whose sequence
     * equals the current one; a null, non-Pair or mismatched args returns true. Example: args (42,
     * "hot") against comment 42 sorted "hot" gives false, while (41, "hot") gives true.
     */
    @Override
    protected boolean shouldInterceptData(List<RelatedVideoComment> result, Object args) {
        if (args instanceof Pair) {
            Pair datas = (Pair) args;
            return !(((Integer) datas.first).intValue() == this.getCommentId() && this.getSequence().equals(datas.second));
        }
        return true;
    }

    @Override
    protected void refresh() {
        // The presenter hands this Pair back with the result to setData.
        this.presenter.requestPage(0, new Pair<>(getCommentId(), getSequence()));
    }

    @Override
    protected void onLoadMore() {
        this.presenter.onLoadMore(0, new Pair<>(getCommentId(), getSequence()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nulling the helper makes initPanelSwitch build a new one on the next resume.
        panelSwitchHelper = null;
    }

    /**
     * Builds a new RelatedCommentAdapter each call; createAdapter's factory calls it whenever the
     * factory is invoked.
     */
    private BaseQuickAdapter createAdapter12() {
        RelatedCommentAdapter adapter = new RelatedCommentAdapter(getRequestManager2());

        return adapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return rootBinding.commentList;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return rootBinding.swipeLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void bindComment() {
        RelatedVideoComment c = getComment();
        itemBinding.userName.setText(c.getUserName());
        // Level 7 shows as "LV7".
        itemBinding.userLevel.setText(String.format("LV%d", c.getUserLevel()));
        ImageLoader2.loadImage(getRequestManager2(), c.getUserHead(), itemBinding.userHead, -1, -1);
        itemBinding.content.setText(c.getContent());
        if (timeFormatter == null) {
            timeFormatter = new RelativeTimeFormatter();
        }
        // The stamp is treated as seconds and scaled to milliseconds; 1000L makes the product a
        // long, so 90 becomes 90000 and large int values cannot overflow.
        itemBinding.timeText.setText(timeFormatter.formatTime(c.getTimeStamp() * 1000L));
        String unlikeCount = String.valueOf(c.getUnlikeCount());
        itemBinding.unlikeCount.setText(unlikeCount);
        String likeCount = String.valueOf(c.getLikeCount());
        itemBinding.likeCount.setText(likeCount);
        // Reply count comes from the argument comment and is formatted into the
        // related_comment_amount string.
        rootBinding.commentAmount.setText(ResUtils.getAppStringFormatted(R.string.related_comment_amount, getComment().getReplyCount()));
    }

    /**
     * Builds a one-tab list and replaces whatever is in fl_emoji_icons, so a repeat call swaps the
     * fragment instead of stacking another.
     */
    private void addEmojiFragment() {
        String[] emojiTabStrings = {ResUtils.getAppString(R.string.emoji_text)};
        FragmentManager manager = getChildFragmentManager();
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add(emojiTabStrings[0]);
        manager
                .beginTransaction()
                .replace(R.id.fl_emoji_icons, EmojiTabFragment.newInstance(tabs), "emojiFragment")
                .commit();
    }

    private void initPanelSwitch() {
        if (panelSwitchHelper == null) {
            // Captured because inside the anonymous listener below this refers to the listener,
            // not the fragment.
            RelatedCommentFragment fragment = this;
            panelSwitchHelper = new PanelSwitchHelper.Builder(this)
                    .addEditTextFocusChangeListener((view, hasFocus) -> {
                        fragment.onInputFocusChanged(view, hasFocus);
                    })
                    .addViewClickListener(view -> {
                        fragment.onViewClicked(view);
                    })
                    .addKeyboardStateListener((needOpen, visibleHeight) -> {
                        // Calls a static handler whose body is empty, so keyboard state changes
                        // have no effect here.
                        RelatedCommentFragment.onKeyboardStateChanged(needOpen, visibleHeight);
                    })
                    .addPanelChangeListener(new OnPanelChangeListener() {
                        @Override
                        public void onPanel(IPanelView child) {
                            if (AppManager.isDebug()) {
                                Log.d(tag, "唤起面板 : " + child);
                            }
                            if (child instanceof PanelView) {
                                // The send button shows as selected only while the emotion panel
                                // is the one opened.
                                fragment.bottomBinding.sendCommentButton.setSelected(((PanelView) child).getId() == R.id.commentPanelEmotion);
                                setEmojiShown(fragment,true);
                            }
                        }

                        @Override
                        public void onNone() {
                            if (AppManager.isDebug()) {
                                Log.d(tag, "隐藏所有面板");
                            }
                            fragment.bottomBinding.sendCommentButton.setSelected(false);
                            // this here is the listener, so resetEmojiShown is its own private
                            // method; the reset runs 500 ms after the hide, posted on the button.
                            fragment.bottomBinding.sendCommentButton.postDelayed(() -> this.resetEmojiShown(), 500);
                        }

                        @Override
                        public void onPanelSizeChange(IPanelView v, boolean changed, int l, int t, int w, int h) {
                            if (v instanceof PanelView) {
                                // Only the emotion panel resizes the emoji container, to exactly
                                // its width and height.
                                if (((PanelView) v).getId() == R.id.commentPanelEmotion) {
                                    View emojiView = rootBinding.getRoot().findViewById(R.id.fl_emoji_icons);
                                    ViewGroup.LayoutParams params = emojiView.getLayoutParams();
                                    params.width = w;
                                    params.height = h;
                                    emojiView.setLayoutParams(params);
                                }
                                WindowInsetsCompat windowInsetsCompat = ViewCompat.getRootWindowInsets(
                                        fragment
                                                .requireActivity()
                                                .getWindow()
                                                .getDecorView()
                                );
                                // Bottom navigation bar inset, or 0 when the decor view has no
                                // insets yet.
                                int navigationBarH = (windowInsetsCompat == null) ? 0 : windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                                AppLog.debug(fragment.tag, "navigationBarH:" + navigationBarH);
                                // Any PanelView size change, not only the emotion panel's, updates
                                // panelHeight.
                                setPanelHeight(fragment, h + navigationBarH);
                            }
                        }

                        @Override
                        public void onKeyboard() {
                            if (AppManager.isDebug()) {
                                Log.d(tag, "唤起系统输入法");
                            }
                            fragment.bottomBinding.sendCommentButton.setSelected(false);
                            setEmojiShown(fragment,true);
                        }

                        private void resetEmojiShown() {
                            setEmojiShown(fragment,false);
                        }
                    })
                    .logTrack(false)
                    .build();
            rootBinding.commentList.setPanelSwitchHelper(panelSwitchHelper);
        }
    }

    private void onInputFocusChanged(View view, boolean hasFocus) {
        if (AppManager.isDebug()) {
            Log.d(tag, "输入框是否获得焦点 : " + hasFocus);
        }
    }

    private void onViewClicked(View view) {
        if (AppManager.isDebug()) {
            Log.d(tag, "点击了View : " + view);
        }
    }

    private static void onKeyboardStateChanged(boolean needOpen, int visibleHeight) {
    }


    public RelatedVideoComment getComment() {
        Bundle arguments = this.ensureArguments();
        // Reads the comment stored by newInstance under the same key.
        return arguments.getParcelable("dalnoLia");
    }

    public int getCommentId() {
        // 0 when no id was stored.
        return this.ensureArguments().getInt("commentId", 0);
    }

    public String getSequence() {
        return this.ensureArguments().getString("sequence", "hot");
    }

    @Override
    protected RelatedCommentPresenter createPresenter() {
        return new RelatedCommentPresenter(this);
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<RelatedVideoComment, BaseViewHolder>> createAdapter() {
        return () -> createAdapter12();
    }

    /**
     * Static helpers let the listener objects write the private fields; setPanelHeight works the
     * same way.
     */
    static void setEmojiShown(RelatedCommentFragment fragment, boolean emojiShown1) {
        fragment.emojiShown = emojiShown1;
    }

    static void setPanelHeight(RelatedCommentFragment fragment, int i) {
        fragment.panelHeight = i;
    }
}
