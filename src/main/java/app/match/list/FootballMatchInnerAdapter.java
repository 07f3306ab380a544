/*
 * Binds each football match row inside a match list. The full bind sets the collect icon, title
 * colour, logos, names and time. It also builds a half-time and corner line, scores, a status
 * badge whose colours also tint the scores, red and yellow card badges, live icons and a
 * horizontal anchor row. A bind whose payloads contain "collect_change" refreshes only the collect
 * icon. Collect clicks go through CollectHelper with the host presenter, and the result is written
 * back into the CompetitionMatch and into the icon if it still shows that match. Holder creation
 * sets rounded clipping and makes the anchor row visible. Debug builds log holder creation and
 * binds through AppLog.
 */
package app.match.list;

import app.base.RxPresenter;
import app.core.SessionStore;
import app.live.adapter.AnchorAdapter;
import app.match3.FirstItemSpacingDecoration;
import app.model.match.CompetitionMatch;
import app.ui.image2.ImageLoader2;

import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.coorchice.library.SuperTextView;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;
import com.zalbenex.live.ui.match.model.MatchDetailBase;
import com.zalbenex.live.util.AppLog;
import com.smallnine.live.R;

import app.collect.CollectHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FootballMatchInnerAdapter extends BaseQuickAdapter<CompetitionMatch, BaseViewHolder> implements LoadMoreModule {
    /**
     * Glide request manager shared by the team logo loads and each AnchorAdapter this class
     * creates.
     */
    private final com.bumptech.glide.RequestManager requestManager;
    /**
     * Presenter handed to CollectHelper.toggleCollect on every collect click.
     */
    private final RxPresenter host;
    private final int type;
    /**
     * Corner radius in pixels for outlineProvider, converted from 8dp.
     */
    private final int cornerRadius = SizeUtils.dp2px(8.0F);

    private final int logoSize = SizeUtils.dp2px(24.0F);
    private final int teamLogoSize = logoSize;
    /**
     * Fallback title colours, indexed by layout position modulo 7.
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

    /**
     * The given list becomes the adapter's data. A type of 3 hides the collect icon in both bind
     * paths.
     */
    public FootballMatchInnerAdapter(RxPresenter host, com.bumptech.glide.RequestManager requestManager, List<CompetitionMatch> flat, int type) {
        super(R.layout.item_football_match_inner_content, flat);
        this.requestManager = requestManager;
        this.type = type;
        this.host = host;
    }

    /**
     * Declared after the constructor, but as a field initializer it is already set before any
     * holder is created.
     */
    private final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
    };
    /**
     * Formats match times as 24-hour "HH:mm" in the default locale and time zone.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());


    @Override
    protected void convert(BaseViewHolder helper, CompetitionMatch item) {
        // The click handler reads the context from the clicked view, so it does not need the
        // holder.
        helper.itemView.setOnClickListener(v -> openDetail(item, v));

        // Logging runs only in debug builds. The holder hash code shows which holder is being
        // rebound.
        if (AppManager.isDebug()) {
            AppLog.debug("FootballMatchInnerAdapter", "convert helper hashcode:" + helper.hashCode() + "  " + item.getCompetitionName());
        }

        ImageView ivCollect = helper.getView(R.id.iv_collect);
        // Both branches reset visibility because holders are recycled. Type 3 also drops any
        // listener left from an earlier bind.
        if (3 == type) {
            ivCollect.setOnClickListener(null);
            ivCollect.setVisibility(View.GONE);
        } else {
            ivCollect.setVisibility(View.VISIBLE);
            ivCollect.setSelected(item.isCollect() == 1);
            // onCollectResult compares against this tag to find out whether the view has since
            // been rebound to another match.
            ivCollect.setTag(item);
            ivCollect.setOnClickListener(v -> onCollectClick(item, v));
        }
        try {
            // parseColor throws on a missing or malformed string. Any Throwable falls back to the
            // palette, and both the title and its side bar get the same colour.
            helper.setTextColor(R.id.tv_title, Color.parseColor(item.getPrimaryColor()));
            helper.setBackgroundColor(R.id.vertical_line_before_title, Color.parseColor(item.getPrimaryColor()));
        } catch (Throwable error) {
            // Worked example: position 15 gives 15 % 7 = 1, so the second colour is used.
            int colorRes = titleColors[helper.getLayoutPosition() % 7];
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), colorRes));
            helper.setBackgroundColor(R.id.vertical_line_before_title, ContextCompat.getColor(getContext(), colorRes));
        }

        ImageLoader2.loadImage(requestManager, item.getHomeTeamLog(), helper.getView(R.id.iv_team_one_logo), logoSize, logoSize);
        ImageLoader2.loadImage(requestManager, item.getAwayTeamLog(), helper.getView(R.id.iv_team_two_logo), logoSize, logoSize);

        helper.setText(R.id.tv_title, item.getCompetitionName());
        helper.setText(R.id.tv_team_name_one, item.getHomeTeamName());
        helper.setText(R.id.tv_team_name_two, item.getAwayTeamName());
        // Seconds times 1000L gives milliseconds in long arithmetic. Zero leaves the time blank.
        helper.setText(R.id.tv_time, item.getMatchTime() == 0 ? "" : timeFormat.format(item.getMatchTime() * 1000L));

        // Builds the secondary line from optional parts. For example, half "1-0" and corners "5-3"
        // give "<half label> 1-0 <corner label> 5-3". With only corners present, the text starts
        // with a single space.
        String config = "";
        if (!TextUtils.isEmpty(item.getHalfScore())) {
            config = getContext().getString(R.string.match_half) + " " + item.getHalfScore();
        }
        if (!TextUtils.isEmpty(item.getCornerKick())) {
            config = config + " " + getContext().getString(R.string.match_corner) + " " + item.getCornerKick();
        }
        helper.setText(R.id.tv_round, config);
        TextView home = helper.getView(R.id.tv_team_one_score);
        TextView away = helper.getView(R.id.tv_team_two_score);
        // Empty or null scores show "-" instead of a blank.
        helper.setText(R.id.tv_team_one_score, TextUtils.isEmpty(item.getHomeScore()) ? "-" : item.getHomeScore());
        helper.setText(R.id.tv_team_two_score, TextUtils.isEmpty(item.getAwayScore()) ? "-" : item.getAwayScore());
        SuperTextView tv_state = helper.getView(R.id.tv_state);
        // Statuses 1, 3 and 8 get fixed labels. Status 1 colours the badge and the scores alike.
        // Status 3 does the same with a different pair. Status 8 gives the badge status 1's
        // colours but colours the scores like status 3.
        if (item.getStatus() == 1) {
            tv_state.setText(getContext().getString(R.string.match_status_1));
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.c_999999));
            tv_state.setSolid(ContextCompat.getColor(getContext(), R.color.c_f5f5f5));

            home.setTextColor(ContextCompat.getColor(getContext(), R.color.c_999999));
            away.setTextColor(ContextCompat.getColor(getContext(), R.color.c_999999));

        } else if (item.getStatus() == 3) {
            tv_state.setText(getContext().getString(R.string.match_status_3));
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.c_87390E));
            tv_state.setSolid(ContextCompat.getColor(getContext(), R.color.c_F7E6D2));

            home.setTextColor(ContextCompat.getColor(getContext(), R.color.c_87390E));
            away.setTextColor(ContextCompat.getColor(getContext(), R.color.c_87390E));

        } else if (item.getStatus() == 8) {
            tv_state.setText(getContext().getString(R.string.match_status_8));
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.c_999999));
            tv_state.setSolid(ContextCompat.getColor(getContext(), R.color.c_f5f5f5));

            home.setTextColor(ContextCompat.getColor(getContext(), R.color.c_87390E));
            away.setTextColor(ContextCompat.getColor(getContext(), R.color.c_87390E));
        } else {
            // Any other status shows the match string plus an apostrophe, for example "67'". An
            // empty match string shows "0'".
            tv_state.setText(String.format("%s'", TextUtils.isEmpty(item.getMatchStr()) ? "0" : item.getMatchStr()));
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.c_87390E));
            tv_state.setSolid(ContextCompat.getColor(getContext(), R.color.c_F7E6D2));

            home.setTextColor(ContextCompat.getColor(getContext(), R.color.c_87390E));
            away.setTextColor(ContextCompat.getColor(getContext(), R.color.c_87390E));
        }

        TextView team_one_rcard = helper.getView(R.id.tv_rcard_one);
        TextView team_one_ycard = helper.getView(R.id.tv_ycard_one);
        TextView team_two_rcard = helper.getView(R.id.tv_rcard_two);
        TextView team_two_ycard = helper.getView(R.id.tv_ycard_two);

        // Each card badge is shown with its count only when the count is above zero. Zero or a
        // negative value hides it, which also resets a recycled holder.
        if (item.getHomeRedCard() > 0) {
            team_one_rcard.setVisibility(View.VISIBLE);
            team_one_rcard.setText(String.valueOf(item.getHomeRedCard()));
        } else {
            team_one_rcard.setVisibility(View.GONE);
        }

        if (item.getHomeYellowCard() > 0) {
            team_one_ycard.setVisibility(View.VISIBLE);
            team_one_ycard.setText(String.valueOf(item.getHomeYellowCard()));
        } else {
            team_one_ycard.setVisibility(View.GONE);
        }

        if (item.getAwayRedCard() > 0) {
            team_two_rcard.setVisibility(View.VISIBLE);
            team_two_rcard.setText(String.valueOf(item.getAwayRedCard()));
        } else {
            team_two_rcard.setVisibility(View.GONE);
        }

        if (item.getAwayYellowCard() > 0) {
            team_two_ycard.setVisibility(View.VISIBLE);
            team_two_ycard.setText(String.valueOf(item.getAwayYellowCard()));
        } else {
            team_two_ycard.setVisibility(View.GONE);
        }

        View iv_match_live = helper.getView(R.id.iv_match_live);
        View iv_match_live_dance = helper.getView(R.id.iv_match_live_dance);
        // The live icons follow the model's raw anchor list. bindAnchors below empties the row for
        // status 8 and up, so a finished match with anchors can show the icons over an empty row.
        if (item.getAnchorLive().isEmpty()) {
            iv_match_live.setVisibility(View.GONE);
            iv_match_live_dance.setVisibility(View.GONE);
        } else {
            iv_match_live.setVisibility(View.VISIBLE);
            iv_match_live_dance.setVisibility(View.VISIBLE);
        }
        bindAnchors(helper, item);
    }

    private static void openDetail(CompetitionMatch item, View v) {
        // Opens the detail screen with 0 in both code arguments plus the match id, wrapping the
        // item in MatchDetailBase.
        MatchDetailActivity.start(v.getContext(), 0, item.getId(), 0, new MatchDetailBase(item));
    }

    /**
     * Partial-refresh path for collect changes. It applies the same type-3 rule as the full bind
     * but leaves the listener and tag as they were.
     */
    @Override
    protected void convert(BaseViewHolder helper, CompetitionMatch item, List<?> payloads) {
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

    @Override
    protected com.chad.library.adapter.base.viewholder.BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (AppManager.isDebug()) {
            AppLog.debug("FootballMatchInnerAdapter", "onCreateDefViewHolder viewType:" + viewType);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (AppManager.isDebug()) {
            AppLog.debug("FootballMatchInnerAdapter", "onCreateViewHolder viewType:" + viewType);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        if (AppManager.isDebug()) {
            AppLog.debug("FootballMatchInnerAdapter", "onItemViewHolderCreated viewType:" + viewType + "  helper hashcode:" + viewHolder.hashCode());
        }

        RecyclerView rvAnchor = viewHolder.getView(R.id.rv_live_anchor);
        // The anchor row is always made visible here. An empty anchor list then shows as an empty
        // row rather than a hidden view.
        rvAnchor.setVisibility(View.VISIBLE);

        viewHolder.itemView.setClipToOutline(true);
        viewHolder.itemView.setOutlineProvider(outlineProvider);
    }

    private void onCollectClick(CompetitionMatch item, View v) {
        // Sends the match id, match type 0 and the current collect state. The callback closes over
        // this item and the clicked view.
        CollectHelper.toggleCollect(host, item.getId(), 0, item.isCollect(), (success, msg, matchId, matchType, collectState) -> onCollectResult(v, item, success, msg, matchId, matchType, collectState));
    }

    private static void onCollectResult(View v, CompetitionMatch item, boolean success,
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

    private void bindAnchors(BaseViewHolder helper, CompetitionMatch item) {
        // Works on a copy so clearing it for finished statuses does not empty the model's list,
        // which convert also reads for the live icons.
        List anchorLive = new ArrayList<>(item.getAnchorLive());
        if (item.getStatus() >= 8) {
            anchorLive.clear();
        }

        RecyclerView rvAnchor = helper.getView(R.id.rv_live_anchor);
        // A recycled row reuses its AnchorAdapter through setList. Otherwise the layout manager,
        // spacing and a new adapter are set up.
        if (rvAnchor.getAdapter() instanceof AnchorAdapter) {
            ((AnchorAdapter) rvAnchor.getAdapter()).setList(anchorLive);
        } else {
            rvAnchor.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // The count guard stops duplicate spacing decorations when this branch runs again on
            // the same RecyclerView.
            if (rvAnchor.getItemDecorationCount() == 0) {
                rvAnchor.addItemDecoration(new FirstItemSpacingDecoration());
            }
            rvAnchor.setAdapter(new AnchorAdapter(requestManager, anchorLive));
        }
    }
}
