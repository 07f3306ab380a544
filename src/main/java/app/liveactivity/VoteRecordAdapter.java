/*
 * Binds vote-history rows with striped backgrounds, a result text colored by status, a vote
 * summary, and dashes for empty fields. LoadMoreModule lets the list load further pages.
 */
package app.liveactivity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import app.vote.VoteTextFormatter;
import app.vote.model.VoteDetail;

import java.util.Locale;

/**
 * 投票记录列表
 *
 */
public class VoteRecordAdapter extends BaseQuickAdapter<VoteDetail, BaseViewHolder> implements LoadMoreModule {

    public VoteRecordAdapter() {
        super(R.layout.item_vote_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, VoteDetail voteDetail) {
        View view = holder.itemView;
        // Even layout positions are transparent and odd positions use the record color, which
        // gives striped rows.
        view.setBackgroundColor(view.getResources().getColor(holder.getLayoutPosition() % 2 == 0 ? R.color.transparent : R.color.live_activity_item_vote_record));
        // Statuses 3 and 2 each get their own color, and status 2 also shows the bonus at two
        // decimals on a second line. Other statuses use the secondary text color.
        if (voteDetail.getStatusCode() == 3) {
            holder.setTextColorRes(R.id.awardResult, R.color.c_C61D48);
            holder.setText(R.id.awardResult, voteDetail.getStatusText());
        } else if (voteDetail.getStatusCode() == 2)  {
            holder.setTextColorRes(R.id.awardResult, R.color.c_46C94F);
            holder.setText(R.id.awardResult, textOrDash(String.format(Locale.getDefault(), "%s\n%.2f", voteDetail.getStatusText(), VoteTextFormatter.roundTo(voteDetail.getInBonus(), 2))));
        } else {
            holder.setTextColorRes(R.id.awardResult, R.color.textColorSecondary);
            holder.setText(R.id.awardResult, textOrDash(voteDetail.getStatusText()));
        }
        // Vote status 4 uses an HTML string with the user's option and the right option. Other
        // statuses pair the user's option with the vote status text.
        if (voteDetail.getVoteStatus() == 4) {
            holder.setText(R.id.voteResult, Html.fromHtml(ResUtils.getAppStringFormatted(R.string.vote_result_info, voteDetail.getUserOptionName(), voteDetail.getRightOptionName())));
        } else {
            holder.setText(R.id.voteResult, ResUtils.getAppStringFormatted(R.string.vote_result_info2, voteDetail.getUserOptionName(), voteDetail.getVoteStatusText()));
        }
        holder.setText(R.id.voteTime, textOrDash(voteDetail.getCreatedAt()));
        holder.setText(R.id.voteTitle, textOrDash(voteDetail.getTitle()));
        holder.setText(R.id.XcAccount, textOrDash(voteDetail.getXingLabel()));
    }

    /**
     * Empty or null text shows as a single dash.
     */
    private String textOrDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }
}
