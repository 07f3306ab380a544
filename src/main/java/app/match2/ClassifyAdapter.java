/*
 * Binds match rows into a multi-type list, where view type 0 is a match card and type 1 a header,
 * chosen from each MatchItem's item type. Content binding fills in the time, the competition, and
 * both teams' logos, names and scores. It then styles the state button from the status and
 * reservation fields. A diff callback tells the list which rows are the same match and whether
 * their shown fields changed. Content holders get rounded, clipped corners once, when they are
 * created, and taps on the state button are forwarded as child clicks.
 */
package app.match2;

import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.LiveAnchor;
import com.zalbenex.live.util.AppLog;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import app.ui.image2.ImageLoader2;

import java.util.List;
import java.util.Objects;

public class ClassifyAdapter extends BaseMultiItemQuickAdapter<MatchItem, BaseViewHolder> implements LoadMoreModule {

    private final RequestManager glideRequests;
    /**
     * Logos are requested as 24 dp squares, converted to pixels once when the adapter is built.
     */
    private final int logoSize = SizeUtils.dp2px(24);
    private final int cornerRadius = SizeUtils.dp2px(8);
    /**
     * All content holders share one provider; it reads each view's current width and height, so it
     * fits any card size.
     */
    private final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(
                    0,
                    0,
                    view.getWidth(),
                    view.getHeight(),
                    cornerRadius
            );
        }
    };

    public ClassifyAdapter(List<MatchItem> data, RequestManager glideRequests) {

        super(data);
        // These type numbers must match MatchItem.getItemType values, because convert and
        // onItemViewHolderCreated switch on the same 0 and 1.
        addItemType(1, R.layout.item_live_classify_head);
        addItemType(0, R.layout.item_live_classify_content);
        // Registering tv_state sends taps on the state button to the item child click listener
        // instead of the row click listener.
        addChildClickViewIds(R.id.tv_state);
        this.glideRequests = glideRequests;
        setDiffCallback(new DiffUtil.ItemCallback<MatchItem>() {
            @Override
            public boolean areContentsTheSame(MatchItem oldItem, MatchItem newItem) {
                if (AppManager.isDebug()) {
                    AppLog.debug("LiveClassifyAdapter", "areContentsTheSame");
                }
                return Objects.equals(oldItem.getMatchTime(), newItem.getMatchTime())
                        && Objects.equals(oldItem.getCompetition(), newItem.getCompetition())
                        && Objects.equals(oldItem.getHomeTeamLogo(), newItem.getHomeTeamLogo())
                        && Objects.equals(oldItem.getHomeTeamName(), newItem.getHomeTeamName())
                        && oldItem.getHomeScores() == newItem.getHomeScores()
                        && Objects.equals(oldItem.getAwayTeamLogo(), newItem.getAwayTeamLogo())
                        && Objects.equals(oldItem.getAwayTeamName(), newItem.getAwayTeamName())
                        && oldItem.getAwayScores() == newItem.getAwayScores()
                        && oldItem.getStatusType() == newItem.getStatusType()
                        && oldItem.getReserve() == newItem.getReserve();
            }

            @Override
            public boolean areItemsTheSame(MatchItem oldItem, MatchItem newItem) {
                return oldItem.getItemType() == newItem.getItemType()
                        && Objects.equals(oldItem.getMatchTime(), newItem.getMatchTime())
                        && Objects.equals(oldItem.getCompetition(), newItem.getCompetition())
                        && Objects.equals(oldItem.getHomeTeamName(), newItem.getHomeTeamName())
                        && Objects.equals(oldItem.getAwayTeamName(), newItem.getAwayTeamName());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchItem item) {
        if (AppManager.isDebug()) {
            AppLog.debug("LiveClassifyAdapter", "convert");
        }
        // Dispatches on the holder's view type; unknown types are left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                convertContent(helper, item);
                break;

            case 1:
                convertHeader(helper, item);
                break;

            default:
                break;
        }
    }

    protected void convertHeader(BaseViewHolder helper, MatchItem item) {

    }

    protected void convertContent(BaseViewHolder helper, MatchItem item) {

        // Null or empty text is written as an empty string, so a recycled holder does not keep the
        // previous match's text.
        if (!TextUtils.isEmpty(item.getMatchTime())) {
            helper.setText(R.id.tv_time, item.getMatchTime());
        } else {
            helper.setText(R.id.tv_time, "");
        }
        if (!TextUtils.isEmpty(item.getCompetition())) {
            helper.setText(R.id.tv_title, item.getCompetition());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        ImageLoader2.load(
                glideRequests,
                item.getHomeTeamLogo(),
                helper.getView(R.id.iv_team_logo_one),
                logoSize,
                logoSize
        );
        helper.setText(R.id.tv_team_name_one, item.getHomeTeamName());
        // Scores are ints; String.valueOf is needed because an int argument to setText would be
        // taken as a string resource id.
        helper.setText(R.id.tv_team_one_score, String.valueOf(item.getHomeScores()));
        ImageLoader2.load(
                glideRequests,
                item.getAwayTeamLogo(),
                helper.getView(R.id.iv_team_logo_two),
                logoSize,
                logoSize
        );
        helper.setText(R.id.tv_team_name_two, item.getAwayTeamName());
        helper.setText(R.id.tv_team_two_score, String.valueOf(item.getAwayScores()));
        TextView stateView = helper.getView(R.id.tv_state);
        // For status type 0, reserve 1 gives R.string.booked and any other value gives
        // R.string.book. Both labels use the same background and the selected state.
        if (item.getStatusType() == 0) {
            stateView.setSelected(true);
            if (item.getReserve() == 1) {
                stateView.setText(ResUtils.getAppString(R.string.booked));
                stateView.setBackgroundResource(R.drawable.ic_game_reserved_state_before);

            } else {
                stateView.setText(ResUtils.getAppString(R.string.book));
                stateView.setBackgroundResource(R.drawable.ic_game_reserved_state_before);
            }
        } else if (item.getStatusType() == 1) {
            stateView.setSelected(false);
            List<LiveAnchor> anchors = item.getAnchors();
            if (anchors == null || anchors.isEmpty()) {
                stateView.setText(ResUtils.getAppString(R.string.living_ing));
            } else {
                stateView.setText(ResUtils.getAppString(R.string.living_two));
            }
            stateView.setBackgroundResource(R.drawable.ic_game_reserved_state_going);
        } else {
            stateView.setSelected(false);
            stateView.setText(ResUtils.getAppString(R.string.living_finish));
            stateView.setBackgroundResource(R.drawable.ic_game_reserved_state_over);
        }
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        if (AppManager.isDebug()) {
            AppLog.debug("LiveClassifyAdapter", "onItemViewHolderCreated");
        }
        // Only content cards are clipped to the rounded outline, and headers keep square edges.
        // Doing this at creation applies it once per holder rather than on every bind.
        if (viewType == 0) {
            viewHolder.itemView.setOutlineProvider(outlineProvider);
            viewHolder.itemView.setClipToOutline(true);
        }
    }
}
