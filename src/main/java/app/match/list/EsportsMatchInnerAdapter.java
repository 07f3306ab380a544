/*
 * Binds each e-sports match row inside a match list. The full bind sets the title colour, names,
 * time, best-of count, status, scores, team logos, the collect icon and a horizontal row of live
 * anchors. A bind whose payloads contain "collect_change" refreshes only the collect icon. Collect
 * clicks go through CollectHelper with the host presenter, and the result is written back into the
 * SeriesMatch and into the icon if it still shows that match. Rounded corners are set once per
 * holder when it is created, not on every bind.
 */
package app.match.list;

import app.base.RxPresenter;
import app.core.SessionStore;
import app.live.adapter.AnchorAdapter;
import app.match3.FirstItemSpacingDecoration;
import app.model.match.SeriesMatch;
import app.ui.image2.ImageLoader2;

import android.graphics.Color;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;
import com.zalbenex.live.ui.match.model.MatchDetailBase;
import com.smallnine.live.R;

import com.google.android.material.color.MaterialColors;

import app.collect.CollectHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EsportsMatchInnerAdapter extends BaseQuickAdapter<SeriesMatch, BaseViewHolder> implements LoadMoreModule {
    /**
     * Presenter handed to CollectHelper.toggleCollect on every collect click.
     */
    private final RxPresenter host;
    private final com.bumptech.glide.RequestManager requestManager;
    private final int type;
    /**
     * Corner radius in pixels for outlineProvider, converted from 8dp once per adapter.
     */
    private final int cornerRadius = SizeUtils.dp2px(8.0F);
    /**
     * One shared formatter gives 24-hour "HH:mm" in the device's default locale and time zone.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Fallback title colours, picked by layout position modulo 7, so the seven entries repeat down
     * the list.
     */
    private final int[] titleColors = {
            R.color.match_title_text_color1,
            R.color.match_title_text_color2,
            R.color.match_title_text_color3,
            R.color.match_title_text_color4,
            R.color.match_title_text_color5,
            R.color.match_title_text_color6,
            R.color.match_title_text_color7
    };
    private final int logoSize = SizeUtils.dp2px(24.0F);

    /**
     * The given list becomes the adapter's data. A type of 3 hides the collect icon in both bind
     * paths.
     */
    public EsportsMatchInnerAdapter(RxPresenter host, com.bumptech.glide.RequestManager requestManager, List<SeriesMatch> flat, int type) {
        super(R.layout.item_esports_match_inner_content, flat);
        this.requestManager = requestManager;
        this.type = type;
        this.host = host;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesMatch item) {
        // Color.parseColor throws on a missing or malformed colour string, and any Throwable here
        // switches to the fallback palette.
        try {
            helper.setTextColor(R.id.tv_title, Color.parseColor(item.getPrimaryColor()));
            helper.setBackgroundColor(R.id.vertical_line_before_title, Color.parseColor(item.getPrimaryColor()));
        } catch (Throwable error) {
            // Worked example: a row at layout position 9 gives 9 % 7 = 2 and takes the third
            // colour; rows 2 and 9 share it.
            int colorRes = titleColors[helper.getLayoutPosition() % 7];
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), colorRes));
            helper.setBackgroundColor(R.id.vertical_line_before_title, ContextCompat.getColor(getContext(), colorRes));
        }

        helper.setText(R.id.tv_title, item.getSeriesName());
        helper.setText(R.id.tv_round, item.getGameName());
        helper.setText(R.id.tv_team_name_one, item.getHomeTeamName());
        helper.setText(R.id.tv_team_name_two, item.getAwayTeamName());
        helper.itemView.setOnClickListener(v -> openDetail(helper, item, v));

        ImageView ivCollect = helper.getView(R.id.iv_collect);
        // Holders are recycled, so both branches reset visibility. Without that, a hidden or
        // visible icon would carry over from another row.
        if (3 == type) {
            // Clearing the listener stops a reused holder from keeping a click handler bound to an
            // earlier item.
            ivCollect.setOnClickListener(null);
            ivCollect.setVisibility(View.GONE);
        } else {
            ivCollect.setVisibility(View.VISIBLE);
            ivCollect.setSelected(item.isCollect() == 1);
            // The tag lets onCollectResult see whether this view still shows the same item when
            // the asynchronous result arrives.
            ivCollect.setTag(item);
            ivCollect.setOnClickListener(v -> onCollectClick(item, v));
        }

        // Match time is in seconds. Zero shows an empty string, and the long literal keeps the
        // millisecond product in long arithmetic.
        helper.setText(R.id.tv_time, item.getMatchTime() == 0 ? "" : timeFormat.format(item.getMatchTime() * 1000L));
        helper.setText(R.id.tv_bo, "BO" + item.getBo());
        helper.setText(R.id.tv_status, item.getStatusStr());
        helper.setText(R.id.tv_team_one_score, item.getHomeScore());
        helper.setText(R.id.tv_team_two_score, item.getAwayScore());
        ImageLoader2.loadImage(requestManager, item.getHomeTeamLogo(), helper.getView(R.id.iv_team_one_logo), logoSize, logoSize);
        ImageLoader2.loadImage(requestManager, item.getAwayTeamLogo(), helper.getView(R.id.iv_team_two_logo), logoSize, logoSize);

        TextView tvStatus = helper.getView(R.id.tv_status);
        // Status 0 hides both scores and uses the secondary text colour. Status 1 shows scores
        // with the accent colour. Every other status shows scores in the secondary colour.
        switch (item.getStatus()) {
            case 0:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(MaterialColors.getColor(tvStatus, android.R.attr.textColorSecondary));
                helper.getView(R.id.tv_team_one_score).setVisibility(View.GONE);
                helper.getView(R.id.tv_team_two_score).setVisibility(View.GONE);
                break;
            case 1:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(MaterialColors.getColor(tvStatus, android.R.attr.colorAccent));
                helper.getView(R.id.tv_team_one_score).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_team_two_score).setVisibility(View.VISIBLE);
                break;
            default:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(MaterialColors.getColor(tvStatus, android.R.attr.textColorSecondary));
                helper.getView(R.id.tv_team_one_score).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_team_two_score).setVisibility(View.VISIBLE);
                break;
        }
        // Runs last, after all text and visibility work for this row is done.
        bindAnchors(helper, item);
    }

    /**
     * Passes 3 and the game id along with the match id, and wraps the item in MatchDetailBase for
     * the detail screen.
     */
    private static void openDetail(BaseViewHolder helper, SeriesMatch item, View v) {
        MatchDetailActivity.start(helper.itemView.getContext(), 3, item.getId(), item.getGameId(), new MatchDetailBase(item));
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Clip setup runs once per created holder. The provider reads the view's current size, so
        // it fits whatever size the row is laid out at.
        viewHolder.itemView.setOutlineProvider(outlineProvider);
        viewHolder.itemView.setClipToOutline(true);
    }

    /**
     * Partial-refresh path. Only the collect icon is touched here, so visibility and selection
     * must follow the same type rule as the full bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, SeriesMatch item, List<?> payloads) {
        super.convert(helper, item, payloads);
        if (payloads.contains("collect_change")) {
            ImageView ivCollect = helper.getView(R.id.iv_collect);
            if (3 == type) {
                ivCollect.setVisibility(View.GONE);
            } else {
                ivCollect.setVisibility(View.VISIBLE);
                ivCollect.setSelected(item.isCollect() == 1);
            }
        }
    }

    /**
     * Clips each row to a rectangle the size of the view, with cornerRadius on every corner.
     */
    private final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
    };

    /**
     * Sends the match id, match type 3 and the current collect state. The callback closes over
     * this item and the clicked view.
     */
    private void onCollectClick(SeriesMatch item, View v) {
        CollectHelper.toggleCollect(host, item.getId(), 3, item.isCollect(), (success, msg, matchId, matchType, collectState) -> onCollectResult(v, item, success, msg, matchId, matchType, collectState));
    }

    private static void onCollectResult(View v, SeriesMatch item, boolean success,
                                        String msg,
                                        int matchId,
                                        int matchType,
                                        int collectState) {
        // A user who is not logged in is sent to login and the item is left untouched. Otherwise
        // the item changes only when the reported state differs from the current one, and the
        // clicked view follows only while it still shows this item.
        if (SessionStore.isNotLoggedIn()) {
            LoginActivity.start(v.getContext());
        } else {
            if (item.isCollect() != collectState) {
                item.setCollect(collectState);
                if (v.getTag() == item) {
                    v.setSelected(item.isCollect() == 1);
                }
            }
        }
    }

    private void bindAnchors(BaseViewHolder helper, SeriesMatch item) {
        // Copies the match's anchor list so that clearing it for finished statuses leaves the
        // model's own list intact.
        List anchorLive = new ArrayList<>(item.getAnchorLive());
        // Status 8 or higher shows an empty anchor row.
        if (item.getStatus() >= 8) {
            anchorLive.clear();
        }

        RecyclerView rvAnchor = helper.getView(R.id.rv_live_anchor);
        // A recycled row already holding an AnchorAdapter gets the new list through setList, which
        // avoids building a new adapter on every bind.
        if (rvAnchor.getAdapter() instanceof AnchorAdapter) {
            ((AnchorAdapter) rvAnchor.getAdapter()).setList(anchorLive);
        } else {
            rvAnchor.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // The count check keeps a second spacing decoration from being stacked if this branch
            // runs again on the same RecyclerView.
            if (rvAnchor.getItemDecorationCount() == 0) {
                rvAnchor.addItemDecoration(new FirstItemSpacingDecoration());
            }
            rvAnchor.setAdapter(new AnchorAdapter(requestManager, anchorLive));
        }
    }
}
