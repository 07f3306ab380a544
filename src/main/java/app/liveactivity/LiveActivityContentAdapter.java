/*
 * Binds each vote round into a card with two option buttons, vote-count bars, an award-pool
 * progress bar, a deadline label and a live-room button. A full bind runs convert, which calls the
 * bind helpers in turn. Partial refreshes arrive as Integer payloads: a row position re-runs only
 * the counts, pool and icon binders, and the deadline resource id re-runs only the status label.
 * Tapping an option goes through AppManager.runAfterLogin and then either submits through the
 * shared ActivityPresenter or shows an already-voted toast. Several binders clear text, icons or
 * listeners in their else branch so recycled rows do not keep an earlier item's state.
 */
package app.liveactivity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

import app.vote.ActivityPresenter;
import app.vote.VoteAboutDialog;
import app.vote.VoteTextFormatter;
import app.vote.model.BonusRule;
import app.vote.model.VoteOption;
import app.vote.model.VoteRound;

import java.util.List;

/**
 * 互动：活动列表的数据详情列表
 *
 */
public class LiveActivityContentAdapter extends BaseQuickAdapter<VoteRound, BaseViewHolder> {

    /**
     * Receives vote submissions from every row of this list.
     */
    private final ActivityPresenter voteCallback;


    public LiveActivityContentAdapter(List<VoteRound> data, ActivityPresenter voteCallback) {
        super(R.layout.item_live_activity_content, data);
        this.voteCallback = voteCallback;
    }

    /**
     * 投票
     *
     * @param activityId      竞猜活动id
     * @param roundId         第几轮活动id
     * @param optionId        本轮活动第几项
     * @param optionNums      本轮活动第几项对应的投票人数
     * @param isVotedInCurrent 用户是否已投票
     */
    private void submitVote(boolean isVotedInCurrent, int activityId, int roundId, int optionId, int optionNums) {
        // A round is submitted only when neither option is already picked; otherwise the
        // already-voted toast is shown and the presenter is not called.
        if (!isVotedInCurrent) {
            voteCallback.submitVote(activityId, roundId, optionId, optionNums);
        } else {
            ToastUtils.showResourceToast(R.string.vote_has_done);
        }
    }

    private static void showTipDialog(VoteRound activityDetail, View v) {
        // The cast requires the row to sit inside an AppCompatActivity. One dialog, found by the
        // "TipDialog" tag, is shared by all rows so repeated taps do not stack dialogs.
        FragmentManager fm = ((AppCompatActivity) v.getContext()).getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("TipDialog");
        if (fragment instanceof VoteAboutDialog) {
            VoteAboutDialog dialog = (VoteAboutDialog) fragment;
            // An open dialog only has its text swapped and showByType called. A closed one is
            // shown again only when it is not already added, because showing an added fragment a
            // second time throws.
            if (dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                dialog.setTipDescription(activityDetail.getDetail());
                dialog.showByType();
            }else{
                if (!dialog.isAdded()) {
                    dialog.show(fm, "TipDialog");
                }
                dialog.setTipDescription(activityDetail.getDetail());
            }
        } else {
            // No dialog exists yet, so a new one is created and registered under the same tag for
            // later lookups.
            VoteAboutDialog dialog = VoteAboutDialog.FACTORY.newInstance();
            dialog.setTipDescription(activityDetail.getDetail());
            dialog.show(fm, "TipDialog");
        }
    }

    /**
     * Fills the pool amount, the progress toward the next bonus level and the next-level label
     * from the round's bonus rules, indexed in list order.
     */
    private void bindAwardPool(BaseViewHolder holder, VoteRound activityContent) {
        List<BonusRule> bonusRules = activityContent.getRules();
        ProgressBar progressBar = holder.getView(R.id.nextLevelProgress);
        if (bonusRules != null && !bonusRules.isEmpty()) {
            // level ends as the last index whose vote threshold has been reached. For example,
            // thresholds 10, 50 and 100 with 60 votes give level 1. It stays -1 when no threshold
            // is reached.
            int level = -1;
            for (int index = 0; index < bonusRules.size(); index++) {
                BonusRule rule = bonusRules.get(index);
                if (activityContent.getVoteNums() >= rule.getNum()) {
                    level = index;
                }
            }
            // With no level reached the pool shows 0.00; otherwise the amount comes from
            // VoteTextFormatter.calculateOdds for the reached level.
            double bonus = level >= 0 ? VoteTextFormatter.calculateOdds(activityContent, bonusRules, level) : 0.00;
            holder.setText(R.id.awardPoolAmount, Html.fromHtml(ResUtils.getAppStringFormatted(R.string.vote_awards_pool_bonus, bonus)));

            // Below the last level, the bar shows the pool as a percentage of the next rule's
            // bonus, and the label shows the votes still needed. For example, with thresholds 10,
            // 50 and 100, 60 votes, a pool of 30 and a next-level bonus of 120, the bar is
            // round(30 / 120 * 100) = 25 and 100 - 60 = 40 votes remain. When the level is -1, the
            // next rule is the first one.
            if (level < bonusRules.size() - 1) {
                BonusRule rule = bonusRules.get(level + 1);
                // A next rule with zero bonus would divide by zero, so that case shows a full bar.
                progressBar.setProgress(rule.getBonus() != 0 ? (int) Math.round((bonus / rule.getBonus()) * 100) : 100);
                progressBar.setMax(100);
                holder.setText(R.id.nextLevelText, ResUtils.getAppStringFormatted(R.string.vote_awards_pool_next_level, rule.getLevel(), rule.getNum() - activityContent.getVoteNums()));
            } else {
                progressBar.setProgress(100);
                progressBar.setMax(100);
                holder.setText(R.id.nextLevelText, ResUtils.getAppString(R.string.vote_awards_pool_max_level));
            }
        } else {
            // Without rules the card is reset to a zero pool, an empty label and an empty bar, so
            // a recycled row does not keep another round's values.
            holder.setText(R.id.awardPoolAmount, Html.fromHtml(ResUtils.getAppStringFormatted(R.string.vote_awards_pool_bonus, 0.00)));
            holder.setText(R.id.nextLevelText, "");
            progressBar.setProgress(0);
            progressBar.setMax(100);
        }
    }

    /**
     * 绑定单个 Item 的已选图标
     *
     * @param holder         Item-Holder
     * @param activityDetail 单个投票
     */
    private void bindTeamIcons(BaseViewHolder holder, VoteRound activityDetail) {
        // Option 0 is the home button and option 1 the away button. A round with fewer than two
        // options leaves the icons untouched.
        if (activityDetail.getOptions().size() >= 2) {
            MaterialButton homeButton = holder.getView(R.id.homeTeamOption);
            MaterialButton awayButton = holder.getView(R.id.awayTeamOption);
            VoteOption home = activityDetail.getOptions().get(0);
            VoteOption away = activityDetail.getOptions().get(1);
            // A non-empty log id marks the option as picked and gets the selected icon. Otherwise
            // the icon is removed so a recycled button does not keep it.
            if (TextUtils.isEmpty(home.getLogId())) {
                homeButton.setIcon(null);
            } else {
                homeButton.setIconResource(R.drawable.svg_live_activity_option_selected);
            }

            if (TextUtils.isEmpty(away.getLogId())) {
                awayButton.setIcon(null);
            } else {
                awayButton.setIconResource(R.drawable.svg_live_activity_option_selected);
            }

        }
    }

    /**
     * 绑定 投票的 team队员
     *
     * @param holder         Holder
     * @param activityDetail 本次竞猜的详情
     */
    private void bindTeamOptions(BaseViewHolder holder, VoteRound activityDetail) {
        List<VoteOption> options = activityDetail.getOptions();

        MaterialButton homeButton = holder.getView(R.id.homeTeamOption);
        MaterialButton awayButton = holder.getView(R.id.awayTeamOption);

        // The listeners capture this bind's options and round, so they are set again on every
        // bind. A round with fewer than two options gets blank buttons with no listeners.
        if (options.size() >= 2) {
            VoteOption home = options.get(0);
            VoteOption away = options.get(1);

            awayButton.setText(away.getOptionName());
            homeButton.setText(home.getOptionName());

            homeButton.setOnClickListener(v1 -> onHomeOptionClick(home, away, activityDetail, v1));
            awayButton.setOnClickListener(v -> onAwayOptionClick(home, away, activityDetail, v));

        } else {
            awayButton.setText("");
            homeButton.setText("");
            homeButton.setOnClickListener(null);
            awayButton.setOnClickListener(null);
        }


    }

    /**
     * 绑定 投票的人数
     *
     * @param holder         Holder
     * @param activityDetail 本次竞猜的详情
     */
    private void bindVoteCounts(BaseViewHolder holder, VoteRound activityDetail) {
        List<VoteOption> options = activityDetail.getOptions();
        if (options != null && options.size() >= 2) {
            VoteOption home = options.get(0);
            VoteOption away = options.get(1);
            ProgressBar awayProgressBar = holder.getView(R.id.awayProgress);
            ProgressBar homeProgressBar = holder.getView(R.id.homeProgress);
            // Both bars use the round's total vote count as their max, so each shows its option's
            // share. For example, with 80 votes and 30 for home, the home bar fills to 30 of 80.
            awayProgressBar.setMax(activityDetail.getVoteNums());
            homeProgressBar.setMax(activityDetail.getVoteNums());
            homeProgressBar.setProgress(home.getOptionNums());
            awayProgressBar.setProgress(away.getOptionNums());
            holder.setText(R.id.homeVoteCount, ResUtils.getAppStringFormatted(R.string.vote_num, home.getOptionNums()));
            holder.setText(R.id.awayVoteCount, ResUtils.getAppStringFormatted(R.string.vote_num, away.getOptionNums()));
        }
    }

    /**
     * Full bind: runs each binder, then wires the tip button and the live-room button from the
     * round's anchor id.
     */
    @Override
    protected void convert(BaseViewHolder holder, VoteRound item) {
        holder.setText(R.id.activityTitle, item.getTitle());
        bindVoteCounts(holder, item);
        bindTeamIcons(holder, item);
        bindAwardPool(holder, item);
        bindTeamOptions(holder, item);
        // Status code 6 colors the deadline label with the accent color; any other code uses the
        // secondary text color.
        VoteTextFormatter.bindVoteStatus(holder.getView(R.id.activityDeadline), item, item.getStatusCode() == 6 ? R.color.colorAccent : R.color.textColorSecondary);

        holder.getView(R.id.awardTip).setOnClickListener(v -> showTipDialog(item, v));
        // An anchor id above zero means the round has a live room: the button is selected, gets
        // the enabled color and opens the live detail screen. Otherwise it is unselected, gets the
        // disabled color and loses its listener.
        boolean hasLiveRoom = item.getAnchorId() > 0;
        TextView goToLiveDetailButton = holder.getView(R.id.goToLiveDetailButton);
        if (hasLiveRoom) {
            goToLiveDetailButton.setText(ResUtils.getAppString(R.string.goto_live_show));
            goToLiveDetailButton.setSelected(true);
            int color = getContext().getColor(R.color.live_activity_goto_live_detail_enable_stroke_color);
            goToLiveDetailButton.setTextColor(color);
            goToLiveDetailButton.setOnClickListener(v -> openLiveDetail(item, v));
        } else {
            goToLiveDetailButton.setText(ResUtils.getAppString(R.string.no_live));
            goToLiveDetailButton.setSelected(false);
            int color = getContext().getColor(R.color.live_activity_goto_live_detail_disable_stroke_color);
            goToLiveDetailButton.setTextColor(color);
            goToLiveDetailButton.setOnClickListener(null);
        }
    }

    /**
     * Partial bind for changes notified with payloads. A payload below the item count is a row
     * position and refreshes only the counts, the pool and the selection icons, leaving titles and
     * listeners as they were.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoteRound item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        for (int i = 0; i < payloads.size(); i++) {
            Object payload = payloads.get(i);
            if (payload instanceof Integer) {
                int value = (int) payload;
                // The position test runs first, so a resource id reaches the deadline branch only
                // when it is not below the item count.
                if (value < getItemCount()) {
                    bindVoteCounts(helper, item);
                    bindAwardPool(helper, item);
                    bindTeamIcons(helper, item);
                } else if (value == R.id.activityDeadline) {
                    // Only the deadline label is refreshed, with the same color rule as a full
                    // bind.
                    VoteTextFormatter.bindVoteStatus(helper.getView(R.id.activityDeadline), item, item.getStatusCode() == 6 ? R.color.colorAccent : R.color.textColorSecondary);
                }
            }
        }
    }

    /**
     * 登录后投票
     *
     * @param isVotedInCurrent 用户是否已经投票
     * @param activityId      本次竞猜的id
     * @param roundId       本次竞猜的第几题 或 第几轮次
     * @param optionId        选项id
     * @param optionNums 选项对应的投票人数
     */
    private void voteAfterLogin(boolean isVotedInCurrent, int activityId, int roundId, int optionId, int optionNums) {
        // The already-voted flag was computed at tap time and is captured as it was when the
        // callback later runs.
        AppManager.runAfterLogin(getContext(), () -> submitVoteNow(isVotedInCurrent, activityId, roundId, optionId, optionNums));
    }

    /**
     * 是否已经选过
     *
     * @param home 主队
     * @param away 客队
     */
    private static boolean hasSelection(VoteOption home, VoteOption away) {
        // True when either option has a log id, so picking one option blocks voting for both.
        return !TextUtils.isEmpty(home.getLogId()) || !TextUtils.isEmpty(away.getLogId());
    }

    /**
     * 直接打开互动直播间
     *
     * @param activityContent 竞猜活动
     * @param v               控件
     */
    private void openLiveDetail(VoteRound activityContent, View v) {
        LiveDetailActivity.start(getContext(), activityContent.getAnchorId());
    }

    private void submitVoteNow(boolean isVotedInCurrent, int activityId, int roundId, int optionId, int optionNums) {
        submitVote(isVotedInCurrent, activityId, roundId, optionId, optionNums);
    }

    /**
     * Both tap handlers use the same already-voted check, but each submits its own option's id and
     * current count.
     */
    private void onHomeOptionClick(VoteOption home, VoteOption away, VoteRound activityDetail, View v1) {
        voteAfterLogin(hasSelection(home, away), activityDetail.getActivityId(), activityDetail.getRoundId(), home.getOptionId(), home.getOptionNums());
    }

    private void onAwayOptionClick(VoteOption home, VoteOption away, VoteRound activityDetail, View v1) {
        voteAfterLogin(hasSelection(home, away), activityDetail.getActivityId(), activityDetail.getRoundId(), away.getOptionId(), away.getOptionNums());
    }
}
