/*
 * Shows the comment list for one related video together with a comment input bar and an emoji
 * panel. The video id and sort sequence come from the fragment arguments. Refresh and load-more
 * pass them as a Pair to RelatedCommentPresenter, which hands the same Pair back with each page,
 * so shouldInterceptData can check the page against the current arguments. The panel switch helper
 * is built on every resume and dropped on pause. Sending validates the text and then calls the
 * presenter, whose success path calls onCommentPosted to put the new comment at the top of the
 * list.
 */
package app.relatedcomment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.Insets;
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
import com.zalbenex.live.util.TextValidator;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import app.binding.CommentInputBinding;
import app.binding.FragmentRelatedCommentsBinding;

import app.core.SessionStore;

import app.mvp.AdapterFactory;
import app.mvp.BaseGenericListFragment;

import app.relate.comment.CommentActionRouter;
import app.relate.comment.CommentSelectListener;

import app.related.adapter.RelatedCommentAdapter;

import emoji.EmojiconInputListener;
import emoji.ViewClickListener;

import app.listener.ItemClickListener;

public class RelatedCommentFragment extends BaseGenericListFragment<RelatedVideoComment, RelatedCommentView, RelatedCommentPresenter>
    implements ViewClickListener, EmojiconInputListener, RelatedCommentView {

    /**
     * Root binding, inflated in createContentView and read by getRecyclerView,
     * getSwipeRefreshLayout and the panel size callback.
     */
    protected FragmentRelatedCommentsBinding mainBinding;
    /**
     * Bound to the same root as mainBinding, so it addresses the input bar views inside that one
     * view hierarchy.
     */
    protected CommentInputBinding inputBinding;
    /**
     * Null until initPanelSwitchHelper runs after a resume, and set back to null in onPause, so
     * each resume builds a fresh helper.
     */
    private PanelSwitchHelper panelSwitchHelper;

    /**
     * Puts an EmojiTabFragment with a single title tab into the fl_emoji_icons container. Because
     * it uses replace(), a repeat call swaps in a new instance instead of stacking a second one.
     */
    private void addEmojiFragment() {
        ArrayList<String> title_array = new ArrayList<>();
        title_array.add(ResUtils.getAppString(R.string.emoji_text));
        FragmentManager fragmentManager = getChildFragmentManager();
        EmojiTabFragment fragment_1 = EmojiTabFragment.newInstance(title_array);
        fragmentManager.beginTransaction().replace(R.id.fl_emoji_icons, fragment_1, "emojiFragment").commit();
    }

    /**
     * The null check stops repeated resume callbacks from building a second helper while one is
     * live. The listeners keep the emotion button's selected state in step with the panels: it is
     * selected only while the emotion panel is shown, and cleared when the keyboard opens or all
     * panels hide.
     */
    private void initPanelSwitchHelper() {
        if (panelSwitchHelper == null) {
            PanelSwitchHelper.Builder builder = new PanelSwitchHelper.Builder(this);
            builder.addEditTextFocusChangeListener((v, hasFocus) -> onInputFocusChanged(v, hasFocus))
                .addViewClickListener(v -> onPanelViewClick(v))
                .addKeyboardStateListener(RelatedCommentFragment::onPanelAction)
                .addPanelChangeListener(new OnPanelChangeListener() {
                    @Override
                    public void onPanel(IPanelView panel) {
                        if (AppManager.isDebugMode()) {
                            Log.d(tag, "唤起面板 : " + panel);
                        }
                        if (panel instanceof PanelView) {
                            // Selected only when the shown panel is the emotion panel; any other
                            // panel clears it.
                            inputBinding.emotionButton.setSelected(((PanelView) panel).getId() == R.id.commentPanelEmotion);
                        }
                    }

                    @Override
                    public void onNone() {
                        if (AppManager.isDebugMode()) {
                            Log.d(tag, "隐藏所有面板");
                        }
                        inputBinding.emotionButton.setSelected(false);
                    }

                    @Override
                    public void onPanelSizeChange(IPanelView panel, boolean isKeyboardShowing, int oldWidth, int oldHeight, int width, int height) {
                        if (panel instanceof PanelView) {
                            // Resizes the emoji container to the size the helper reports. For
                            // example, width 1080 and height 800 become its layout params, so the
                            // emoji grid fills the panel.
                            if (((PanelView) panel).getId() == R.id.commentPanelEmotion) {
                                View flEmotionView = mainBinding.getRoot().findViewById(R.id.fl_emoji_icons);
                                ViewGroup.LayoutParams param = flEmotionView.getLayoutParams();
                                param.width = width;
                                param.height = height;
                                flEmotionView.setLayoutParams(param);
                            }
                            // Stays 0 when the decor view has no root insets yet; the value is
                            // only logged.
                            int navigationBarExistH = 0;
                            Window window = requireActivity().getWindow();
                            WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(window.getDecorView());
                            if (windowInsets != null) {
                                Insets navigationBarInset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
                                navigationBarExistH = navigationBarInset.bottom;
                            }
                            AppLog.debug(tag, "navigationBarH:" + navigationBarExistH);
                        }
                    }

                    @Override
                    public void onKeyboard() {
                        if (AppManager.isDebugMode()) {
                            Log.d(tag, "唤起系统输入法");
                        }
                        inputBinding.emotionButton.setSelected(false);
                    }
                });
            builder.logTrack(false);
            panelSwitchHelper = builder.build();
            // Hands the helper to the comment list so that the list takes part in panel switching.
            mainBinding.commentList.setPanelSwitchHelper(panelSwitchHelper);
        }
    }

    /**
     * Only the row's more button acts. It looks up a CommentSelectListener for this fragment and,
     * if one exists, shows the detail for the comment at that position; a null listener means
     * nothing happens.
     */
    private void onCommentChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.dalnoLiaMore) {
            CommentSelectListener customDialogListener = CommentActionRouter.INSTANCE.findSelectListener(this);
            if (customDialogListener != null) {
                customDialogListener.showCommentDetail((RelatedVideoComment) this.adapter.getData().get(position));
            }
        }
    }

    /**
     * Checks run in order, and each failure shows a toast and stops: not logged in, then empty or
     * illegal text, then length. Length counts UTF-16 chars, so 4 chars fail, 5 and 100 pass, and
     * 101 fails; one emoji may count as two chars.
     */
    private void onSendClick(View v) {
        if (SessionStore.isNotLoggedIn()) {
            ToastUtils.showShortToast(getString(R.string.please_login));
            return;
        }
        if (TextUtils.isEmpty(inputBinding.commentEditText.getText()) || TextValidator.isIllegal(inputBinding.commentEditText.getText())) {
            String hint = getString(R.string.chat_send_message_hint);
            ToastUtils.showShortToast(hint);
            return;
        }
        String content = inputBinding.commentEditText.getText().toString();
        int length = content.length();
        if (length < 5) {
            ToastUtils.showShortToast(getString(R.string.send_comment_size_too_small));
            return;
        } else if (length > 100) {
            ToastUtils.showShortToast(getString(R.string.send_comment_size_too_big));
            return;
        }
        sendComment(content);
    }

    /**
     * Only the video id is stored here; with no sequence argument, getSequence falls back to hot.
     */
    public static RelatedCommentFragment newInstance(int videoId) {
        RelatedCommentFragment fragment = new RelatedCommentFragment();
        Bundle args = new Bundle();
        args.putInt("videoId", videoId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list is not updated here; that happens later, in onCommentPosted, once the post
     * succeeds.
     */
    private void sendComment(final String content) {
        if (panelSwitchHelper != null) {
            panelSwitchHelper.hookSystemBackByPanelSwitcher();
        }
        presenter.postComment(getVideoId(), content);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        mainBinding = FragmentRelatedCommentsBinding.inflate(inflater);
        // Binds the input bar from the root just inflated, so this must follow the inflate call.
        inputBinding = CommentInputBinding.bind(mainBinding.getRoot());
        return mainBinding.getRoot();
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        // Runs on every resume, so the helper dropped in onPause is rebuilt.
        initPanelSwitchHelper();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Gives the first row 20dp of space above it and every other row 5dp.
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.top = SizeUtils.dp2px(20);
                } else {
                    outRect.top = SizeUtils.dp2px(5);
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> onCommentChildClick(adapter, view, position));
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RelatedVideoComment comment = (RelatedVideoComment) RelatedCommentFragment.this.adapter.getData().get(position);
                // Tapping a comment row only opens the input by performing a click on the comment
                // box.
                inputBinding.commentEditText.performClick();
            }
        });
        inputBinding.sendCommentButton.setOnClickListener(v -> onSendClick(v));

        addEmojiFragment();
        // Shows the refresh spinner, then requests the first page.
        getSwipeRefreshLayout().setRefreshing(true);
        refresh();
    }

    @Override
    protected boolean shouldInterceptData(List<RelatedVideoComment> page, Object param) {
        if (param instanceof Pair) {
            Pair<Integer, String> queryParam = (Pair<Integer, String>) param;
            boolean b = queryParam.first == this.getVideoId() && this.getSequence().equals(queryParam.second);
            return !b;
        }
        return true;
    }

    // ************* 回调 *************

    @Override
    public void onCommentPosted(RelatedVideoComment comment) {
        // Prepends the posted comment so it shows at the top, then empties the input box.
        adapter.addData(0, comment);
        inputBinding.commentEditText.setText("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the helper only when it is not already in its reset state, then drops it so the
        // next resume builds a new one.
        if (!panelSwitchHelper.isResetState()) {
            panelSwitchHelper.resetState();
        }
        panelSwitchHelper = null;
    }

    @Override
    protected RelatedCommentPresenter createPresenter() {
        return new RelatedCommentPresenter(this);
    }

    //---------------------------------------------------
    // 覆写
    //---------------------------------------------------

    @Override
    protected AdapterFactory<BaseQuickAdapter<RelatedVideoComment, BaseViewHolder>> createAdapter() {
        // Returns a factory; the adapter is built when the factory is invoked, not when this
        // method runs.
        return () -> createCommentAdapter();
    }

    @Override
    public void onViewClick(View view) {
        // Emoji backspace callback: deletes backwards in the comment box.
        EmojiconsFragment.backspace(inputBinding.commentEditText);
    }

    @Override
    protected void refresh() {
        // Category 0 is passed, but the presenter ignores it. The Pair carries the real query and
        // comes back to shouldInterceptData.
        presenter.requestPage(0, new Pair<>(getVideoId(), getSequence()));
    }

    @Override
    protected void onLoadMore() {
        // Uses the same Pair as refresh, so load-more pages are checked against the current video
        // and sequence too.
        presenter.onLoadMore(0, new Pair<>(getVideoId(), getSequence()));
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mainBinding.commentList;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return mainBinding.swipeLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onEmojiconInput(Emojicon emojicon) {
        // Inserts the chosen emoji into the comment box.
        EmojiconsFragment.input(inputBinding.commentEditText, emojicon);
    }

    public int getVideoId() {
        // Defaults to 0 when no videoId argument is set.
        return ensureArguments().getInt("videoId", 0);
    }

    /**
     * Keyboard state callback; it does nothing.
     */
    private static void onPanelAction(boolean isOpen, int pannel) {
    }

    /**
     * Focus changes and panel view clicks are logged only in debug mode.
     */
    private void onInputFocusChanged(View view, boolean hasFocus) {
        if (AppManager.isDebugMode()) {
            Log.d(tag, "输入框是否获得焦点 : " + hasFocus);
        }
    }

    private void onPanelViewClick(View view) {
        if (AppManager.isDebugMode()) {
            Log.d(tag, "点击了View : " + view);
        }
    }

    public String getSequence() {
        // Defaults to hot when no sequence argument is set; the value is sent as the sequence
        // request field.
        return ensureArguments().getString("sequence", "hot");
    }

    private BaseQuickAdapter<RelatedVideoComment, BaseViewHolder> createCommentAdapter() {
        // Builds the adapter with the fragment's request manager.
        return new RelatedCommentAdapter(this.getRequestManager2());
    }

}
