/*
 * Binds MatchItem records into fixed-width match cards with rounded corners. The constructor works
 * out one card width from the screen width, span count and spacing. onCreateViewHolder applies
 * that width and the rounded clip to each new holder. convert fills in titles, team names and
 * logos, then shows either the score layout or the date layout depending on status type. The
 * two-argument constructor also installs a DiffUtil callback, so a refreshed list keeps rows by
 * source id and rebinds only cards that changed.
 */
package com.zalbenex.live.ui.main.live.recommend;

import android.content.res.Resources;
import android.graphics.Outline;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import app.ui.image2.ImageLoader2;

import java.util.List;
import java.util.Objects;

public class MatchRecommendAdapter extends BaseQuickAdapter<MatchItem, BaseViewHolder> {
    private final boolean dividerEnabled;
    private final int cornerRadius;
    private final int logoSize;
    private final ViewOutlineProvider roundOutline;
    private final int itemWidth;
    private final RequestManager glideRequests;

    public MatchRecommendAdapter(List<MatchItem> data, RequestManager glideRequests) {
        this(data, 2, glideRequests);
        // Only this constructor sets a diff callback; code that calls the span-count constructor
        // directly gets none from this class.
        setDiffCallback(new DiffUtil.ItemCallback<MatchItem>() {
            @Override
            public boolean areContentsTheSame(MatchItem oldItem, MatchItem newItem) {
                // Compares every field that convert displays plus the reserve flag, so a change to
                // any of them rebinds the card; a field newly shown in convert must also be added
                // here, or its changes won't appear after a diff update.
                return Objects.equals(oldItem.getCompetition(), newItem.getCompetition()) &&
                       Objects.equals(oldItem.getHomeName(), newItem.getHomeName()) &&
                       Objects.equals(oldItem.getHomeLogo(), newItem.getHomeLogo()) &&
                       Objects.equals(oldItem.getHomeScore(), newItem.getHomeScore()) &&
                       Objects.equals(oldItem.getAwayName(), newItem.getAwayName()) &&
                       Objects.equals(oldItem.getAwayLogo(), newItem.getAwayLogo()) &&
                       Objects.equals(oldItem.getAwayScore(), newItem.getAwayScore()) &&
                       Objects.equals(oldItem.getDisplayTime(), newItem.getDisplayTime()) &&
                       Objects.equals(oldItem.getDisplayStatus(), newItem.getDisplayStatus()) && oldItem.getStatusType() == newItem.getStatusType() &&
                       oldItem.getReserve() == newItem.getReserve();
            }

            @Override
            public boolean areItemsTheSame(MatchItem oldItem, MatchItem newItem) {
                // Row identity is the source id alone, so a match whose score or status changes
                // keeps its position and is only rebound.
                return oldItem.getSourceId() == newItem.getSourceId();
            }
        });
    }

    public MatchRecommendAdapter(List<MatchItem> data, int spanCount, RequestManager glideRequests) {
        super(R.layout.item_live_recommend_match, data);
        dividerEnabled = false;
        cornerRadius = SizeUtils.dp2px(8f);
        logoSize = SizeUtils.dp2px(22f);
        roundOutline = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's size each time the outline is requested, so the rounded shape
                // follows the card after layout or resizing.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        };
        Resources resources = AppManager.getApplication().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = metrics.widthPixels;
        // Subtracts 10 dp of gap between each pair of adjacent cards, plus 24 dp of outer margin,
        // from the screen width. With two spans on a 1080 px screen at density 3 that is 1080 -
        // 102 = 978 px, and integer division gives 489 px per card.
        int content = width - (SizeUtils.dp2px(((2 * 5) * (spanCount - 1)) + 24));
        itemWidth = content / spanCount;
        // Registers the reserve label so that taps on it are delivered to the adapter's child
        // click listener.
        addChildClickViewIds(R.id.tv_reserve);
        this.glideRequests = glideRequests;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, MatchItem item) {
        holder.setText(R.id.tv_title, item.getCompetition());
        holder.setText(R.id.tv_home_team, item.getHomeName());
        holder.setText(R.id.tv_away_team, item.getAwayName());
        // Both logos are loaded resized to logoSize by logoSize pixels, the 22 dp computed once in
        // the constructor.
        ImageLoader2.loadImageResized(glideRequests, item.getHomeLogo(), holder.getView(R.id.iv_logo_one), logoSize, logoSize);
        ImageLoader2.loadImageResized(glideRequests, item.getAwayLogo(), holder.getView(R.id.iv_logo_two), logoSize, logoSize);
        // Status 1 and 2 both show the scores and hide the date block, differing only in the label
        // text; any other status shows the date. Each branch sets every visibility it uses because
        // recycled holders keep the previous card's state.
        if (item.getStatusType() == 1) {
            holder.setText(R.id.tv_reserve, ResUtils.getAppString(R.string.living_ing));
            holder.setVisible(R.id.tv_home_score, true);
            holder.setVisible(R.id.tv_away_score, true);
            holder.setVisible(R.id.ll_date, false);
            holder.setText(R.id.tv_home_score, item.getHomeScore());
            holder.setText(R.id.tv_away_score, item.getAwayScore());
        } else if (item.getStatusType() == 2) {
            holder.setText(R.id.tv_reserve, ResUtils.getAppString(R.string.living_finish));
            holder.setVisible(R.id.tv_home_score, true);
            holder.setVisible(R.id.tv_away_score, true);
            holder.setVisible(R.id.ll_date, false);
            holder.setText(R.id.tv_home_score, item.getHomeScore());
            holder.setText(R.id.tv_away_score, item.getAwayScore());
        } else {
            holder.setVisible(R.id.ll_date, true);
            holder.setVisible(R.id.tv_home_score, false);
            holder.setVisible(R.id.tv_away_score, false);
            // In this package updateMatchTimes fills these with the match's MM-dd date and HH:mm
            // time.
            holder.setText(R.id.tv_date, item.getDisplayTime());
            holder.setText(R.id.tv_weekday, item.getDisplayStatus());
            // For a match not yet played, a positive source id offers booking, showing the booked
            // text once reserve is nonzero; otherwise the label reads not started.
            if (item.getSourceId() > 0) {
                if (item.getReserve() == 0) {
                    holder.setText(R.id.tv_reserve, ResUtils.getAppString(R.string.book));
                } else {
                    holder.setText(R.id.tv_reserve, ResUtils.getAppString(R.string.booked));
                }
            } else {
                holder.setText(R.id.tv_reserve, ResUtils.getAppString(R.string.match_not_start));
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Only the width is replaced; height and margins keep the values from the inflated layout,
        // so every card gets the width computed in the constructor.
        layoutParams.width = itemWidth;
        holder.itemView.setLayoutParams(layoutParams);
        holder.itemView.setOutlineProvider(roundOutline);
        // Clipping to the outline trims the card's background and children to the rounded corners.
        holder.itemView.setClipToOutline(true);
        return holder;
    }
}
