/*
 * Binds a reserved-match list that mixes two row kinds: type 1 rows show only a date heading, and
 * type 0 rows show one match with league name, teams, logos, scores and a horizontal strip of live
 * anchors. convert switches on the view types registered in the constructor. For match rows it
 * picks a league colour by position and decides from the match time whether the game has started.
 * It then hands the anchors to bindLiveRecycler, which reuses or creates a nested AnchorAdapter.
 * Every row gets rounded corners from one shared outline provider, and all images load through the
 * caller's Glide RequestManager.
 */
package app.match4;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.LiveAnchor;
import com.smallnine.live.R;

import app.ui.image2.ImageLoader2;
import app.live.adapter.AnchorAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<MatchItem, BaseViewHolder>
        implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * Logo target size in pixels, converted once from 24dp and passed as both width and height to
     * every logo load.
     */
    private final int logoSize = SizeUtils.dp2px(24.0F);
    private final int cornerRadius = SizeUtils.dp2px(8.0F);
    /**
     * One provider is shared by all row views. It reads each view's own size when the outline is
     * requested, so a single instance works for rows of any height.
     */
    private final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
    };
    /**
     * Colour resources cycled over match rows by layout position. With seven entries, position 9
     * uses index 9 % 7 = 2.
     */
    private final int[] teamColors = new int[]{
            R.color.c_46C94F,
            R.color.c_5D70E3,
            R.color.c_BF2906,
            R.color.c_00abf0,
            R.color.c_7F86FF,
            R.color.c_C41D48,
            R.color.c_86878C,
    };
    private final com.bumptech.glide.RequestManager requestManager;

    /**
     * The caller's RequestManager is kept for both the team logos and the nested anchor adapters.
     * Type 1 maps to the date-heading layout and type 0 to the match layout, the same values
     * convert switches on. The collect button is registered so its taps reach the child-click
     * listener instead of the row click.
     */
    public MatchAdapter(com.bumptech.glide.RequestManager requestManager, List<MatchItem> data) {
        super(data);
        this.requestManager = requestManager;

        addItemType(1, R.layout.item_match_date_head);
        addItemType(0, R.layout.item_reserved_match);
        addChildClickViewIds(R.id.reserve_match_collect);
    }

    /**
     * Shows the anchors of one match in the nested recycler, or hides the recycler when the status
     * id is 10 or higher or there are no anchors. Views are recycled, so a recycler that already
     * holds an AnchorAdapter only gets its list replaced. Otherwise a horizontal layout manager
     * and a new adapter are installed.
     */
    private void bindLiveRecycler(MatchItem item, boolean matchStart, RecyclerView liveRecycler) {
        if (item.getStatusId() >= 10) {
            liveRecycler.setVisibility(View.GONE);
            return;
        }
        ArrayList<LiveAnchor> anchors = new ArrayList<>();
        // getAnchors returns an empty list when the field is absent, so this never iterates over
        // null, and a missing list simply hides the strip.
        item.getAnchors().forEach(anchor -> addAnchor(anchors, anchor));

        if (anchors.isEmpty()) {
            liveRecycler.setVisibility(View.GONE);
        } else {
            liveRecycler.setVisibility(View.VISIBLE);
            if (liveRecycler.getAdapter() instanceof AnchorAdapter) {
                ((AnchorAdapter) liveRecycler.getAdapter()).setList(anchors);
            } else {
                liveRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                // Keeps a second left-offset decoration from being stacked when a recycled view is
                // bound again without an AnchorAdapter.
                if (liveRecycler.getItemDecorationCount() == 0) {
                    liveRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            //padding left
                            if (parent.getChildAdapterPosition(view) == 0) {
                                // Only the first anchor gets a leading inset, giving the strip
                                // start padding without adding gaps between items.
                                outRect.left = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_6);
                            }
                        }
                    });
                }
                liveRecycler.setAdapter(new AnchorAdapter(requestManager, anchors));
            }
        }
    }

    private static void addAnchor(ArrayList<LiveAnchor> list, MatchItem.MatchAnchor matchAnchor) {
        list.add(LiveAnchor.toBean(matchAnchor));
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_date, item.getDate());
                break;
            case 0:
                //处理颜色
                int colorResId = teamColors[helper.getLayoutPosition() % teamColors.length];
                helper.setTextColor(R.id.reserve_league, ContextCompat.getColor(getContext(), colorResId));
                helper.setBackgroundColor(R.id.vertical_line_before_league, ContextCompat.getColor(getContext(), colorResId));
                helper.setText(R.id.reserve_league, item.getName());
                helper.setText(R.id.reserve_match_time, item.getStartTime());
                helper.setText(R.id.reserve_match_type, item.getTypeName());

                helper.setText(R.id.reserve_home_team_name, item.getHomeName());
                helper.setText(R.id.reserve_away_team_name, item.getAwayName());

                ImageLoader2.load(requestManager, item.getHomeLogo(), helper.getView(R.id.reserve_home_team_logo), logoSize, logoSize);
                ImageLoader2.load(requestManager, item.getAwayLogo(), helper.getView(R.id.reserve_away_team_logo), logoSize, logoSize);
                // The collect button is set to its selected state on every match row bound here.
                helper.getView(R.id.reserve_match_collect).setSelected(true);

                // matchTime holds seconds, so it is scaled to milliseconds before comparing with
                // the clock. The long multiplier keeps the product out of int range: 1,700,000,000
                // seconds times 1000 would overflow a 32-bit int.
                boolean matchStart = System.currentTimeMillis() > item.getMatchTime() * 1000L;
                // Started matches show the live markers and real scores and hide the time and
                // status. Matches that have not started do the reverse and show a dash for each
                // score. Both branches set every one of these views, because recycled holders keep
                // the previous row's state.
                if (matchStart) {
                    helper.setVisible(R.id.reserve_match_is_live, true);
                    helper.setVisible(R.id.reserve_match_live_dance, true);
                    helper.setGone(R.id.reserve_match_time, true);
                    helper.setGone(R.id.reserve_match_status, true);

                    helper.setText(R.id.reserve_home_team_score, item.getHomeScores());
                    helper.setText(R.id.reserve_away_team_score, item.getAwayScores());
                } else {
                    helper.setGone(R.id.reserve_match_is_live, true);
                    helper.setGone(R.id.reserve_match_live_dance, true);
                    helper.setVisible(R.id.reserve_match_time, true);
                    helper.setVisible(R.id.reserve_match_status, true);
                    helper.setText(R.id.reserve_home_team_score, "-");
                    helper.setText(R.id.reserve_away_team_score, "-");
                }
                bindLiveRecycler(item, matchStart, helper.getView(R.id.reserve_live_recycler));
                break;
        }
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Clipping to the outline is what makes the rounded rectangle from outlineProvider
        // visible. It is set once per holder, since the provider reads the size later.
        holder.itemView.setClipToOutline(true);
        holder.itemView.setOutlineProvider(outlineProvider);
    }
}
