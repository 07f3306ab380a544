/*
 * Binds a mixed list of date headers (view type 1) and hot match cards (view type 0).
 * onCreateDefViewHolder builds holder subclasses that cache their child views, and convert
 * dispatches on the holder's class to the matching bind method. Each card shows competition,
 * teams, time, status, scores and logos, plus a horizontal nested list of live anchors whose
 * adapter is kept and refilled across rebinds. Tapping a card opens the match detail screen.
 * Tapping the collect icon flips the item's follow flag locally and reports it to the presenter,
 * or sends a logged-out user to login instead.
 */
package app.match.list;

import android.graphics.Outline;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.HotMatchDetail;
import com.zalbenex.live.model.LiveAnchor;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;
import com.zalbenex.live.ui.match.model.MatchDetailBase;
import com.zalbenex.live.util.AppLog;
import com.smallnine.live.R;

import app.core.SessionStore;
import app.decor2.MatchStatusFormatter;
import app.live.adapter.AnchorAdapter;
import app.match.presenter.HotMatchDetailPresenter;
import app.match3.FirstItemSpacingDecoration;
import app.ui.image2.ImageLoader2;

import java.util.List;

public class HotMatchAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<HotMatchDetail, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    private static final String LOG_TAG = "HotMatchInnerAdapter";

    private final RequestManager imageLoader;

    private final HotMatchDetailPresenter collectListener;
    /**
     * 24dp converted to pixels once, used as both width and height for every team logo load.
     */
    private final int logoSize = SizeUtils.dp2px(24);
    /**
     * Seven title colors, cycled by row position; the modulo in bindMatchItem must match this
     * length.
     */
    private final int[] titleColors = {
            R.color.match_title_text_color1,
            R.color.match_title_text_color2,
            R.color.match_title_text_color3,
            R.color.match_title_text_color4,
            R.color.match_title_text_color5,
            R.color.match_title_text_color6,
            R.color.match_title_text_color7};


    public HotMatchAdapter(RequestManager imageLoader, List<HotMatchDetail> data,
                           HotMatchDetailPresenter collectListener) {
        super(data);

        this.imageLoader = imageLoader;
        this.collectListener = collectListener;

        // View type 1 is the date header and 0 the match card; onCreateDefViewHolder branches on
        // the same two values.
        addItemType(1, R.layout.item_match_date_head);
        addItemType(0, R.layout.item_match_second_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotMatchDetail item) {
        if (AppManager.isDebug()) {
            AppLog.debug(LOG_TAG, "convert");
        }
        // Dispatches by holder class rather than view type; a holder of any other class is left
        // unbound.
        if (helper instanceof DateHeadViewHolder) {
            bindDateHead((DateHeadViewHolder) helper, item);
        } else if (helper instanceof MatchContentViewHolder) {
            bindMatchItem((MatchContentViewHolder) helper, item);
        }
    }

    private void bindDateHead(DateHeadViewHolder helper, HotMatchDetail item) {
        DateHeadViewHolder.getDateView(helper).setText(!TextUtils.isEmpty(item.matchDate) ? item.matchDate : "");
    }

    private void bindMatchItem(MatchContentViewHolder holder, HotMatchDetail item) {
        final ImageView collectIcon = MatchContentViewHolder.getCollectIcon(holder);

        // Selection is still set on every bind because holders are recycled, and a stale selected
        // state would carry over from the previous item.
        collectIcon.setVisibility(View.GONE);
        //已经关注
        if (item.isCollect == 1) {
            collectIcon.setSelected(true);
        } else {
            collectIcon.setSelected(false);
        }

        // Color follows the layout position, header rows included: position 9 gives 9 % 7 = 2, the
        // third color.
        int color = titleColors[holder.getLayoutPosition() % 7];
        MatchContentViewHolder.getTitleView(holder).setTextColor(ContextCompat.getColor(getContext(), color));
        MatchContentViewHolder.getVerticalLine(holder).setBackgroundColor(ContextCompat.getColor(getContext(), color));

        MatchContentViewHolder.getTitleView(holder).setText(!TextUtils.isEmpty(item.competition) ? item.competition : "");
        MatchContentViewHolder.getTeamOneNameView(holder).setText(!TextUtils.isEmpty(item.homeTeamName) ? item.homeTeamName : "");
        MatchContentViewHolder.getTeamTwoNameView(holder).setText(!TextUtils.isEmpty(item.awayTeamName) ? item.awayTeamName : "");
        MatchContentViewHolder.getTimeView(holder).setText(!TextUtils.isEmpty(item.matchTime) ? item.matchTime : "");

        // A non-empty matchStr wins; otherwise the status text is built from the item's type and
        // statusId.
        MatchContentViewHolder.getStateView(holder).setText(TextUtils.isEmpty(item.matchStr) ? MatchStatusFormatter.getStatusText(item.type, item.statusId) : item.matchStr);


        // Scores are turned into text first; a bare int passed to setText would be read as a
        // string resource id.
        MatchContentViewHolder.getTeamOneScoreView(holder).setText(String.valueOf(item.homeScore));
        MatchContentViewHolder.getTeamTwoScoreView(holder).setText(String.valueOf(item.awayScore));

        ImageLoader2.load(imageLoader, item.homeTeamLogo, MatchContentViewHolder.getTeamOneLogo(holder), logoSize, logoSize);
        ImageLoader2.load(imageLoader, item.awayTeamLogo, MatchContentViewHolder.getTeamTwoLogo(holder), logoSize, logoSize);

        // Listeners are replaced on every bind so a recycled holder acts on its current item, not
        // the one it last showed.
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        collectIcon.setOnClickListener(v -> onCollectClick(holder, item, collectIcon, v));

        RecyclerView anchorList = MatchContentViewHolder.getAnchorList(holder);
        List<LiveAnchor> data = item.anchorList;

        // With no anchors the nested list is only hidden; its adapter keeps whatever data it last
        // had.
        if (data == null || data.isEmpty()) {
            anchorList.setVisibility(View.GONE);
            return;
        }

        anchorList.setVisibility(View.VISIBLE);
        setupAnchorAdapter(anchorList, data);
    }

    private void setupAnchorAdapter(RecyclerView anchorList, List<LiveAnchor> data) {
        // After the first bind the existing AnchorAdapter is refilled with setList, so the layout
        // manager and adapter are created once per nested RecyclerView.
        if (anchorList.getAdapter() instanceof AnchorAdapter) {
            ((AnchorAdapter) anchorList.getAdapter()).setList(data);
        } else {
            if (AppManager.isDebug()) {
                AppLog.debug(LOG_TAG, "hashcode:" + anchorList.hashCode());
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            anchorList.setLayoutManager(layoutManager);

            // Guards against stacking a second spacing decoration on a list that already has one.
            if (anchorList.getItemDecorationCount() == 0) {
                anchorList.addItemDecoration(new FirstItemSpacingDecoration());
            }

            anchorList.setAdapter(new AnchorAdapter(imageLoader, data));
        }
    }


    /**
     * Types 0 and 1 get the custom holders that convert's instanceof checks expect; any other type
     * falls back to the base holder and binds nothing.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (AppManager.isDebug()) {
            AppLog.debug(LOG_TAG, "onCreateDefViewHolder viewType:" + viewType);
        }

        if (viewType == 0) {
            return new MatchContentViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_match_second_content, parent, false));
        }

        if (viewType == 1) {
            return new DateHeadViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_match_date_head,
                                    parent,
                                    false));
        }

        return super.onCreateDefViewHolder(parent, viewType);
    }

    /**
     * Only match cards are clipped to the rounded outline; date headers keep their plain bounds.
     */
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        if (AppManager.isDebug()) {
            AppLog.debug(LOG_TAG, "onItemViewHolderCreated viewType:" + viewType);
        }

        if (viewType == 0) {
            viewHolder.itemView.setClipToOutline(true);
            viewHolder.itemView.setOutlineProvider(outlineProvider);
        }
    }

    private final int cornerRadius = SizeUtils.dp2px(8);
    /**
     * Shared by all cards; the outline is computed from each view's current width and height, so
     * the 8dp rounded rectangle tracks the card's real size.
     */
    private final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
    };

    /**
     * Finds the date TextView once at creation so each bind reads a field instead of searching the
     * view tree.
     */
    private static class DateHeadViewHolder extends BaseViewHolder {
        private final TextView dateView;

        public DateHeadViewHolder(View root) {
            super(root);
            dateView = root.findViewById(R.id.tv_date);
        }

        static TextView getDateView(DateHeadViewHolder holder) {
            return holder.dateView;
        }
    }

    /**
     * Caches every child view of a match card at creation; the static getters below just return
     * these fields.
     */
    private static class MatchContentViewHolder extends BaseViewHolder {
        private final ImageView collectIcon;
        private final TextView titleView;
        private final View verticalLine;
        private final TextView teamOneNameView;
        private final TextView teamTwoNameView;
        private final ImageView teamOneLogo;
        private final ImageView teamTwoLogo;
        private final TextView timeView;
        private final TextView stateView;
        private final TextView teamOneScoreView;
        private final TextView teamTwoScoreView;
        private final RecyclerView anchorList;

        public MatchContentViewHolder(View root) {
            super(root);
            collectIcon = root.findViewById(R.id.iv_collect);
            titleView = root.findViewById(R.id.tv_title);
            verticalLine = root.findViewById(R.id.vertical_line_before_title);
            teamOneNameView = root.findViewById(R.id.tv_team_name_one);
            teamTwoNameView = root.findViewById(R.id.tv_team_name_two);
            teamOneLogo = root.findViewById(R.id.iv_team_logo_one);
            teamTwoLogo = root.findViewById(R.id.iv_team_logo_two);
            timeView = root.findViewById(R.id.tv_time);
            stateView = root.findViewById(R.id.tv_state);
            teamOneScoreView = root.findViewById(R.id.tv_team_one_score);
            teamTwoScoreView = root.findViewById(R.id.tv_team_two_score);
            anchorList = root.findViewById(R.id.rv_live_anchor);
        }

        static ImageView getCollectIcon(MatchContentViewHolder matchContentViewHolder) {
            return matchContentViewHolder.collectIcon;
        }

        static ImageView getTeamOneLogo(MatchContentViewHolder matchContentViewHolder) {
            return matchContentViewHolder.teamOneLogo;
        }

        static ImageView getTeamTwoLogo(MatchContentViewHolder matchContentViewHolder) {
            return matchContentViewHolder.teamTwoLogo;
        }

        static RecyclerView getAnchorList(MatchContentViewHolder matchContentViewHolder) {
            return matchContentViewHolder.anchorList;
        }

        static TextView getStateView(MatchContentViewHolder matchContentViewHolder) {
            return matchContentViewHolder.stateView;
        }

        static TextView getTeamOneNameView(MatchContentViewHolder matchContentViewHolder) {
            return matchContentViewHolder.teamOneNameView;
        }

        static TextView getTeamTwoNameView(MatchContentViewHolder matchContentViewHolder) {
            return matchContentViewHolder.teamTwoNameView;
        }

        static TextView getTeamOneScoreView(MatchContentViewHolder matchContentViewHolder) {
            return matchContentViewHolder.teamOneScoreView;
        }

        static TextView getTeamTwoScoreView(MatchContentViewHolder matchContentViewHolder) {
            return matchContentViewHolder.teamTwoScoreView;
        }

        static TextView getTimeView(MatchContentViewHolder matchContentViewHolder) {
            return matchContentViewHolder.timeView;
        }

        static TextView getTitleView(MatchContentViewHolder matchContentViewHolder) {
            return matchContentViewHolder.titleView;
        }

        static View getVerticalLine(MatchContentViewHolder matchContentViewHolder) {
            return matchContentViewHolder.verticalLine;
        }
    }

    /**
     * A logged-out user is sent to login and the flag is left unchanged. Otherwise isCollect
     * flips: 1 becomes 0, and 0 or any other value becomes 1. The icon is updated before the
     * presenter call. Type 1 is passed as 1 and every other type as 2, so type 3 reports as 2.
     */
    private void toggleCollect(MatchContentViewHolder holder, HotMatchDetail item, ImageView collectIcon) {
        if (SessionStore.isNotLoggedIn()) {
            LoginActivity.start(holder.itemView.getContext());
            return;
        }

        if (item.isCollect == 1) {
            item.isCollect = 0;
        } else {
            item.isCollect = 1;
        }

        collectIcon.setSelected(item.isCollect == 1);
        int type = item.type != 1 ? 2 : 1;

        collectListener.followTarget(type, item.sourceid);
    }

    /**
     * Passes the item's type, sourceid and game id, plus a MatchDetailBase built from the whole
     * item.
     */
    private void openMatchDetail(HotMatchDetail item) {
        MatchDetailActivity.start(
                getContext(),
                item.type,
                item.sourceid,
                item.getGameId(),
                new MatchDetailBase(item));
    }

    private void onItemClick(HotMatchDetail item, View view) {
        openMatchDetail(item);
    }

    private void onCollectClick(MatchContentViewHolder holder, HotMatchDetail item, ImageView collectIcon, View view) {
        toggleCollect(holder, item, collectIcon);
    }
}
