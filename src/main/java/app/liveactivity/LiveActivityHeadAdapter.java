/*
 * Binds the list of vote activities, each as a header card with a background image, name, date and
 * tip button, plus a nested list of its rounds bound by LiveActivityContentAdapter. Status code 1
 * shows the active layout with bonus figures, a fold arrow and an apply button. Any other code
 * shows a greyed inactive layout and hides the nested list. The fold arrow flips the item's
 * visible flag and rebinds the nested list, which is shown when that flag is false. Payload
 * refreshes update the bonus texts, or forward a row or deadline refresh to the nested adapter
 * using the Integer payloads that adapter handles.
 */
package app.liveactivity;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import app.ui.image2.ImageLoadTarget;
import app.ui.image2.ImageLoader2;
import app.vote.ActivityPresenter;
import app.vote.VoteAboutDialog;
import app.vote.VoteTextFormatter;
import app.vote.model.ActivityDetail;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 互动：活动列表
 *
 */
public class LiveActivityHeadAdapter extends BaseQuickAdapter<ActivityDetail, BaseViewHolder> {

    /**
     * Passed to every nested content adapter and also used by the apply button.
     */
    private final ActivityPresenter voteCallback;
    /**
     * Formats as year-month-day in the device locale; millisecond values are passed straight to
     * format.
     */
    private final SimpleDateFormat dateFormat;
    /**
     * 8dp converted to pixels, used for the rounded outline of each card.
     */
    private final int cornerRadius;
    /**
     * Reads each view's current size when asked, so one instance serves every card.
     */
    private final ViewOutlineProvider outlineProvider;
    /**
     * Zero saturation turns the background grey for activities that are not in progress.
     */
    ColorMatrixColorFilter grayscaleFilter;

    private final com.bumptech.glide.RequestManager imageLoader;

    public LiveActivityHeadAdapter(com.bumptech.glide.RequestManager imageLoader, ActivityPresenter voteCallback) {
        super(R.layout.item_live_activity_head);
        this.imageLoader = imageLoader;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        cornerRadius = com.blankj.utilcode.util.SizeUtils.dp2px(8F);
        outlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        };
        this.voteCallback = voteCallback;
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        grayscaleFilter = new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * 获取空布局
     *
     * @return View
     */
    private View createEmptyView() {
        // Inflated with this adapter's RecyclerView as parent but not attached, so it gets layout
        // params while the content adapter places it.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, getRecyclerView(), false);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(R.string.no_vote_activity);
        return emptyView;
    }

    /**
     * Flips the flag and rebinds. A true flag hides the nested list and shows the down arrow; a
     * false flag shows the list and the up arrow.
     */
    private void toggleFold(ActivityDetail activityDetail, BaseViewHolder holder, View v) {
        activityDetail.setVisible(!activityDetail.isVisible());
        holder.setImageResource(R.id.itemFoldArrow, activityDetail.isVisible() ? R.drawable.ic_live_activity_item_fold_arrow_down : R.drawable.ic_live_activity_item_fold_arrow_up);
        bindRecyclerView(holder, activityDetail);
    }

    /**
     * 弹出 竞猜活动 说明弹窗
     * 如果弹窗 展示中则 显示对应类型时的说明
     *
     * @param activityDetail 当前的竞猜活动
     * @param v              触发事件的 View
     */
    private static void showTipDialog(ActivityDetail activityDetail, View v) {
        // Reuses one dialog found by tag in the activity's fragment manager; the cast requires the
        // view to sit inside an AppCompatActivity. An open dialog only gets new text and
        // showByType. A closed one is shown again before its text is set, and when none exists one
        // is created under the "TipDialog" tag.
        FragmentManager fm = ((AppCompatActivity) v.getContext()).getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("TipDialog");
        if (fragment instanceof VoteAboutDialog) {
            VoteAboutDialog dialog = (VoteAboutDialog) fragment;
            if (dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                dialog.setTipDescription(activityDetail.getDescription());
                dialog.showByType();
            }else{
                dialog.show(fm, "updateDialog");
                dialog.setTipDescription(activityDetail.getDescription());
            }
        } else {
            VoteAboutDialog dialog = VoteAboutDialog.FACTORY.newInstance();
            dialog.setTipDescription(activityDetail.getDescription());
            dialog.show(fm, "TipDialog");
        }
    }

    /**
     * 绑定互动：活动 开始/结束时间
     *
     * @param v              控件
     * @param activityDetail 竞猜活动
     */
    private void bindActivityTime(TextView v, ActivityDetail activityDetail) {
        //当前时间 ： 创建时间
        long popupTime = ApiClient.getCurrentServerTime() * 1000L;
        // Server time and the activity timestamps are in seconds and are scaled to milliseconds
        // for the date formatter, so 1,000 seconds becomes 1,000,000 ms.
        long createTime = activityDetail.getStartTimestamp() * 1000L;
        long closeTime = activityDetail.getCloseTimestamp() * 1000L;
        // Status -2 shows the start date, status 1 the close date, and any other status the
        // out-of-time text.
        if (activityDetail.getStatusCode() == -2) {
            bindActivityDate(v, createTime, popupTime, R.string.activity_start_time);
        } else if (activityDetail.getStatusCode() == 1) {
            bindActivityDate(v, closeTime, popupTime, R.string.activity_end_time);
        } else {
            v.setText(ResUtils.getAppString(R.string.activity_out_of_time));
        }
    }

    /**
     * 根据竞猜活动来判定是否需要显示 空布局
     *
     * @param activityDetail 竞猜活动
     * @param adapter        竞猜活动的内容列表适配器
     */
    private void bindEmptyView(ActivityDetail activityDetail, LiveActivityContentAdapter adapter) {
        // Only an empty or missing round list installs the empty view on the nested adapter.
        if (activityDetail.getVoteList() == null || activityDetail.getVoteList().isEmpty()) {
            adapter.setEmptyView(createEmptyView());
        }
    }

    /**
     * 绑定折叠箭头
     *
     * @param holder         Item
     * @param activityDetail 竞猜活动
     */
    private void bindFoldArrow(BaseViewHolder holder, ActivityDetail activityDetail) {
        // Makes the arrow visible and wires its tap to toggle folding. The nested list is bound
        // right away to match the current flag.
        holder.setVisible(R.id.itemFoldArrow, true);
        holder.setImageResource(R.id.itemFoldArrow, activityDetail.isVisible() ? R.drawable.ic_live_activity_item_fold_arrow_down : R.drawable.ic_live_activity_item_fold_arrow_up);
        holder.setBackgroundResource(R.id.itemFoldArrow, R.drawable.ic_live_activity_item_fold_background);
        holder.getView(R.id.itemFoldArrow).setOnClickListener(v -> toggleFold(activityDetail, holder, v));
        bindRecyclerView(holder, activityDetail);
    }

    /**
     * 设置竞猜活动基础信息：竞猜活动名称 活动说明
     *
     * @param holder             holder
     * @param activityNameId     竞猜活动名称对用的ID
     * @param activityTipId      竞猜活动说明对用的ID
     * @param activityDeadlineId 竞猜活动的截至日期ID
     * @param activityDetail     竞猜活动
     */
    private void bindActivityHeader(BaseViewHolder holder, int activityNameId, int activityTipId, int activityDeadlineId, ActivityDetail activityDetail) {
        // One binder serves both the active and the inactive layouts, which use different view ids
        // for the name, the tip and the deadline.
        bindActivityTime((TextView) holder.getView(activityDeadlineId), activityDetail);
        holder.setText(activityNameId, activityDetail.getActivityName());
        holder.getView(activityTipId).setOnClickListener(v -> showTipDialog(activityDetail, v));
    }

    /**
     * 设置竞猜活动的日期
     *
     * @param v              TextView
     * @param awardDate      要显示的日期（毫秒）
     * @param popupDate      当前的时间日期
     * @param stringResource 格式化文本的资源ID
     */
    private void bindActivityDate(TextView v, long awardDate, long popupDate, @StringRes int stringResource) {
        // Formats the date and inserts it into the given start or end label resource.
        v.setText(ResUtils.getAppStringFormatted(stringResource, dateFormat.format(awardDate)));
    }

    private void bindRecyclerView(BaseViewHolder holder, ActivityDetail activityDetail) {
        // The list is shown when the visible flag is false and hidden otherwise.
        if (!activityDetail.isVisible()) {
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            recyclerView.setVisibility(View.VISIBLE);
            // A holder that already has a content adapter reuses it with the new rounds, so
            // rebinding a recycled card does not create a new adapter.
            if (recyclerView.getAdapter() instanceof LiveActivityContentAdapter) {
                LiveActivityContentAdapter adapter = (LiveActivityContentAdapter) recyclerView.getAdapter();
                adapter.setList(activityDetail.getVoteList());
                bindEmptyView(activityDetail, adapter);
            } else {
                LiveActivityContentAdapter contentAdapter = new LiveActivityContentAdapter(activityDetail.getVoteList(), voteCallback);
                recyclerView.setAdapter(contentAdapter);
                bindEmptyView(activityDetail, contentAdapter);
                //添加间距
                if (recyclerView.getItemDecorationCount() == 0) {
                    int offset = com.blankj.utilcode.util.SizeUtils.dp2px(8F);
                    // Each nested row gets an 8dp top gap. The decoration-count check keeps a
                    // rebound card from stacking a second decoration.
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            outRect.top = offset;
                        }
                    });

                }
                // The layout manager is set only together with a new adapter.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            }
        } else {
            holder.setGone(R.id.recyclerView, true);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityDetail item) {
        ImageView v = holder.getView(R.id.background);
        // Loads the background through ImageLoader2, passing the URL and a fixed label to the
        // ImageLoadTarget.
        ImageLoader2.load(imageLoader, item.getImageUrl(), new ImageLoadTarget(
                        v,
                        item.getImageUrl(), "LIVE_ACTIVITY_HEAD"
                )
        );
        // Status 1 counts as in progress. The bonus, cap and received amounts are rounded to two
        // decimals before formatting.
        if (item.getStatusCode() == 1) {//进行中
            holder.setVisible(R.id.activeGroup, true);
            holder.setVisible(R.id.inactiveGroup, false);
            holder.setText(R.id.awardsWeek, ResUtils.getAppStringFormatted(R.string.awards_of_total_in_one_week, VoteTextFormatter.roundTo(item.getBonus(), 2), VoteTextFormatter.roundTo(item.getBonusMax(), 2)));
            holder.setText(R.id.awardsReceived, ResUtils.getAppStringFormatted(R.string.bonus_2f, VoteTextFormatter.roundTo(item.getBonusReceived(), 2)));
            bindActivityHeader(holder, R.id.activityName, R.id.activityTip, R.id.activityTime, item);
            bindFoldArrow(holder, item);
            ImageView ivBackground = holder.getView(R.id.background);
            holder.getView(R.id.applyVoteAward).setOnClickListener(v1 -> applyVote(item, v1));
            // Clears the grey filter and the inactive overlay so a card recycled from an inactive
            // item shows in color.
            ivBackground.setForeground(null);
            ivBackground.setColorFilter(null);

        } else {//未进行
            holder.setVisible(R.id.activeGroup, false);
            holder.setVisible(R.id.inactiveGroup, true);
            // Inactive cards never show the round list and lose the apply listener.
            holder.setGone(R.id.recyclerView, true);
            bindActivityHeader(holder, R.id.inactiveActivityName, R.id.inactiveActivityTip, R.id.inactiveActivityTime, item);
            holder.getView(R.id.applyVoteAward).setOnClickListener(null);//去掉头部的监听
            ImageView ivBackground = holder.getView(R.id.background);
            ivBackground.setColorFilter(grayscaleFilter);
            ivBackground.setForeground(AppCompatResources.getDrawable(getContext(), R.drawable.svg_live_activity_head_inactive_foreground));
        }
    }

    /**
     * Partial bind: the payloads are handled in order, and several may arrive together.
     */
    @Override
    protected void convert(BaseViewHolder helper, ActivityDetail item, List<?> payloads) {
        super.convert(helper, item, payloads);
        for (int i = 0; i < payloads.size(); i++) {
            Object payload = payloads.get(i);
            //奖金池 刷新
            if (payload instanceof AwardPayload) {
                // An AwardPayload rewrites only the bonus texts from the item's current values.
                helper.setText(R.id.awardsWeek, ResUtils.getAppStringFormatted(R.string.awards_of_total_in_one_week, item.getBonus(), item.getBonusMax()));
                helper.setText(R.id.awardsReceived, ResUtils.getAppStringFormatted(R.string.bonus_2f, item.getBonusReceived()));
            }
            //单个 ItemView 刷新
            if (payload instanceof ItemPayload) {
                ItemPayload itemPayload = (ItemPayload) payload;
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                // Row refreshes are forwarded only while the list is shown. A hidden list receives
                // the latest rounds through setList when it is unfolded.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    if (recyclerView.getAdapter() instanceof LiveActivityContentAdapter) {
                        LiveActivityContentAdapter adapter = (LiveActivityContentAdapter) recyclerView.getAdapter();
                        // The position is also sent as the payload. LiveActivityContentAdapter
                        // treats an Integer below its item count as a refresh of counts, pool and
                        // icons, so ItemPayload(2) refreshes row 2 with payload 2.
                        adapter.notifyItemChanged(itemPayload.position, itemPayload.position);
                    }
                }
            } else if (payload instanceof Integer && ((int) payload) == R.id.activityDeadline) {
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    if (recyclerView.getAdapter() instanceof LiveActivityContentAdapter) {
                        LiveActivityContentAdapter adapter = (LiveActivityContentAdapter) recyclerView.getAdapter();
                        // Every nested row receives the deadline id as its payload, which the
                        // content adapter maps to a refresh of the status label only.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), R.id.activityDeadline);
                    }
                }
            }
        }

    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder helper, int position) {
        // Outline clipping is set once, when the holder is created, because it does not depend on
        // the item. Both the card and its background get rounded corners.
        helper.itemView.setOutlineProvider(outlineProvider);
        helper.itemView.setClipToOutline(true);
        View backgroundView = helper.getView(R.id.background);
        backgroundView.setOutlineProvider(outlineProvider);
        backgroundView.setClipToOutline(true);
    }



    private void applyVote(ActivityDetail activity, View v) {
        // Passes the activity id and its bonus, cap and received amounts to the presenter.
        voteCallback.sendLocation(activity.getActivityId(), activity.getBonus(), activity.getBonusMax(), activity.getBonusReceived());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
