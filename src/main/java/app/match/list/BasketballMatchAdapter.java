/*
 * Lists basketball matches as cards, each showing a title with a colour picked from a fixed
 * palette, the two team names, four period scores plus totals, a live marker and a nested
 * horizontal list of live anchors. The base class calls convert to bind a full card, or the
 * payload overload for a partial update. A card click opens the match detail screen. The collect
 * icon runs a chain: onCollectClick passes collectMatch to AppManager.checkLogin, collectMatch
 * calls CollectHelper.toggleCollect, and onCollectResult writes the returned state back into the
 * LiveMatch and onto the icon.
 */
package app.match.list;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.RxPresenter;
import app.collect.CollectHelper;
import app.live.adapter.AnchorAdapter;
import app.match3.FirstItemSpacingDecoration;
import app.model.match.LiveMatch;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;
import com.zalbenex.live.ui.match.model.MatchDetailBase;
import com.zalbenex.live.util.AppLog;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class BasketballMatchAdapter extends BaseQuickAdapter<LiveMatch, BaseViewHolder> implements LoadMoreModule {

    /**
     * Title and side-line colours, cycled by list position so neighbouring cards differ.
     */
    private final int[] titleColors = new int[]{
            R.color.match_title_text_color1, R.color.match_title_text_color2, R.color.match_title_text_color3,
            R.color.match_title_text_color4, R.color.match_title_text_color5, R.color.match_title_text_color6,
            R.color.match_title_text_color7,
    };

    /**
     * Gives each card view a rounded-rect outline. It reads cornerRadius when the outline is
     * requested, which happens after construction, so the field is set by then.
     */
    private final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), BasketballMatchAdapter.this.cornerRadius);
        }
    };
    private final int cornerRadius = SizeUtils.dp2px(8);
    private final int spacing = SizeUtils.dp2px(24);
    private final RxPresenter host;
    private final com.bumptech.glide.RequestManager glide;
    private final int matchType;

    /**
     * The matchType value changes how the collect icon is bound: 3 hides it, any other value shows
     * it.
     */
    public BasketballMatchAdapter(RxPresenter presenter, com.bumptech.glide.RequestManager glide, List<LiveMatch> data, int matchType) {
        super(R.layout.item_basketball_match_inner_content, data);
        this.glide = glide;
        this.matchType = matchType;
        this.host = presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveMatch matchData) {
        // The listener is set on every bind so a recycled view opens the match it now shows, not
        // the one it showed before.
        holder.itemView.setOnClickListener((view) -> onItemClick(holder, matchData, view));
        if (AppManager.isDebug()) {
            AppLog.debug("BasketballMatchInnerAdapter", "convert");
        }

        int position = holder.getLayoutPosition();

        // Cycles through the seven colours by list position, for example position 9 gives 9 % 7 =
        // 2, the third colour.
        int titleColor = titleColors[position % titleColors.length];
        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), titleColor));
        holder.setBackgroundColor(R.id.vertical_line_before_title, ContextCompat.getColor(getContext(), titleColor));

        ImageView ivCollect = holder.getView(R.id.iv_collect);
        // For type 3 the listener is also cleared, so a recycled view that was bound under another
        // type cannot still toggle.
        if (3 == matchType) {
            ivCollect.setOnClickListener(null);
            ivCollect.setVisibility(View.GONE);
        } else {
            ivCollect.setVisibility(View.VISIBLE);
            ivCollect.setSelected(matchData.isCollect() == 1);
            // The tag records which match this icon shows; onCollectResult compares it so a late
            // server reply does not repaint a view that has since been recycled for another match.
            ivCollect.setTag(matchData);
            ivCollect.setOnClickListener((v) -> onCollectClick(matchData, v));
        }

        holder.setText(R.id.tv_title, matchData.getShortName());
        holder.setText(R.id.tv_time, matchData.getMatchTime());
        holder.setText(R.id.tv_round, String.format("%s%s", matchData.getStatusName(), matchData.getTimeLeft()));

        if (matchData.getHomeTeamData() != null) {
            holder.setText(R.id.tv_team_name_one, matchData.getHomeTeamData().getName());
        } else {
            holder.setText(R.id.tv_team_name_one, "");
        }
        if (matchData.getAwayTeamData() != null) {
            holder.setText(R.id.tv_team_name_two, matchData.getAwayTeamData().getName());
        } else {
            holder.setText(R.id.tv_team_name_two, "");
        }
        List<String> homeScoreList = matchData.getHomeScores();
        // Every score slot is reset to "0" before filling because holders are reused; with only
        // two home periods, for example, slots three and four show "0" and not an older match's
        // values.
        holder.setText(R.id.homeTeamScoreOne, "0");
        holder.setText(R.id.homeTeamScoreTwo, "0");
        holder.setText(R.id.homeTeamScoreThree, "0");
        holder.setText(R.id.homeTeamScoreFour, "0");
        holder.setText(R.id.homeTeamScoreTotal, matchData.getHomeScoresTotal());
        // Only the first four entries are shown; any further entries are ignored.
        if (!homeScoreList.isEmpty()) {
            holder.setText(R.id.homeTeamScoreOne, homeScoreList.get(0));
            if (homeScoreList.size() > 1) {
                holder.setText(R.id.homeTeamScoreTwo, homeScoreList.get(1));
            }
            if (homeScoreList.size() > 2) {
                holder.setText(R.id.homeTeamScoreThree, homeScoreList.get(2));
            }
            if (homeScoreList.size() > 3) {
                holder.setText(R.id.homeTeamScoreFour, homeScoreList.get(3));
            }
        }

        List<String> awayScoreList = matchData.getAwayScores();
        holder.setText(R.id.awayTeamScoreOne, "0");
        holder.setText(R.id.awayTeamScoreTwo, "0");
        holder.setText(R.id.awayTeamScoreThree, "0");
        holder.setText(R.id.awayTeamScoreFour, "0");
        holder.setText(R.id.awayTeamScoreTotal, matchData.getAwayScoresTotal());
        if (!awayScoreList.isEmpty()) {
            holder.setText(R.id.awayTeamScoreOne, awayScoreList.get(0));
            if (awayScoreList.size() > 1) {
                holder.setText(R.id.awayTeamScoreTwo, awayScoreList.get(1));
            }
            if (awayScoreList.size() > 2) {
                holder.setText(R.id.awayTeamScoreThree, awayScoreList.get(2));
            }
            if (awayScoreList.size() > 3) {
                holder.setText(R.id.awayTeamScoreFour, awayScoreList.get(3));
            }
        }

        // Both live markers are shown only when the match has at least one anchor.
        if (matchData.getAnchorLive().isEmpty()) {
            holder.setVisible(R.id.iv_match_live, false);
            holder.setVisible(R.id.iv_match_live_dance, false);
        } else {
            holder.setVisible(R.id.iv_match_live, true);
            holder.setVisible(R.id.iv_match_live_dance, true);
        }

        bindLiveAnchors(holder, matchData);

    }

    /**
     * Fills the nested anchor list, reusing the AnchorAdapter already set on a recycled holder and
     * creating the layout manager, decoration and adapter only the first time.
     */
    private void bindLiveAnchors(BaseViewHolder holder, LiveMatch matchData) {
        // Copies the list so clearing it below leaves the match's own anchor list unchanged.
        ArrayList anchorLive = new ArrayList<>(matchData.getAnchorLive());
        // A status id of 10 or more shows an empty anchor list, while the live markers set in
        // convert still follow the uncopied list.
        if (matchData.getStatusId() >= 10) {
            anchorLive.clear();
        }

        RecyclerView recyclerView = holder.getView(R.id.rv_live_anchor);
        if (recyclerView.getAdapter() instanceof AnchorAdapter) {
            ((AnchorAdapter) recyclerView.getAdapter()).setList(anchorLive);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The count check keeps the spacing decoration from being added a second time to the
            // same view.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new FirstItemSpacingDecoration());
            }
            recyclerView.setAdapter(new AnchorAdapter(glide, anchorLive));
        }
    }

    /**
     * Handles partial rebinds; with the "collect_change" payload only the collect icon is
     * refreshed, leaving text, scores and anchors as they are.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveMatch item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (payloads.contains("collect_change")) {
            ImageView ivCollect = helper.getView(R.id.iv_collect);
            if (3 == matchType) {
                ivCollect.setVisibility(View.GONE);
            } else {
                ivCollect.setVisibility(View.VISIBLE);
                ivCollect.setSelected(item.isCollect() == 1);
            }
        }

    }

    /**
     * Only the returned collect state is used, and the item updates only when it differs from the
     * current state. The view follows only while it still shows this match.
     */
    private static void onCollectResult(LiveMatch matchData, View view, boolean success, String msg, int collectCount, int reportCount, int isCollected) {
        // The item and icon change only when the server state differs from the local one, so a
        // reply that matches the local state does nothing.
        if (matchData.isCollect() != isCollected) {
            matchData.setCollect(isCollected);
            if (view.getTag() == matchData) {
                view.setSelected(matchData.isCollect() == 1);
            }
        }
    }

    /**
     * Runs once per created holder, so the outline and clipping stay on the view across every
     * later rebind.
     */
    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        holder.itemView.setOutlineProvider(outlineProvider);
        holder.itemView.setClipToOutline(true);
    }

    private static void onItemClick(BaseViewHolder holder, LiveMatch matchData, View view) {
        MatchDetailActivity.start(holder.itemView.getContext(), 1, matchData.getId(), 0, new MatchDetailBase(matchData));
    }

    /**
     * Passes the current collect state so the helper can choose which way to toggle; the reply
     * arrives through the lambda.
     */
    private void collectMatch(LiveMatch matchData, View view) {
        CollectHelper.toggleCollect(this.host, matchData.getId(), 1, matchData.isCollect(), (success, msg, collectCount, reportCount, isCollected) -> onCollectResult(matchData, view, success, msg, collectCount, reportCount, isCollected));
    }

    /**
     * The collect request is passed to AppManager.checkLogin as a callback.
     */
    private void onCollectClick(LiveMatch matchData, View view) {
        AppManager.checkLogin(view.getContext(), () -> collectMatch(matchData, view));
    }


}
