/*
 * Binds a match row (time, competition, both teams' logos, names and scores, and a state label)
 * and lets a logged-in user book or unbook a match that has not started. A tap on the state label
 * goes to login when there is no session. Otherwise, for status 0, CollectHelper.toggleReserve
 * receives the match id, type and current reserve flag, with updateReserveState as callback. That
 * callback writes the new reserve state into the first adapter item with the same source id and
 * notifies that position, so bindMatchItem redraws the row with its new label.
 */
package com.zalbenex.live.ui.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.MatchListBean;
import com.zalbenex.live.ui.login.LoginActivity;
import com.smallnine.live.R;

import app.base.RxPresenter;
import app.core.SessionStore;
import app.mvp.ItemProvider;
import app.mvp.ListItem;
import app.ui.image2.ImageLoader2;
import app.collect.CollectHelper;

import java.util.List;
import java.util.Objects;

public class MatchListProvider extends ItemProvider<MatchListProvider.MatchListItem> {

    /**
     * Passed to CollectHelper.toggleReserve with each booking tap.
     */
    private final RxPresenter reserveRequester;
    private final RequestManager requestManager;
    /**
     * 24dp in pixels, used as the load size for both team logos.
     */
    private final int iconSize = SizeUtils.dp2px(24);

    public MatchListProvider(RxPresenter reserveRequester, RequestManager requestManager) {
        this.reserveRequester = reserveRequester;
        this.requestManager = requestManager;
    }

    private void updateReserveState(boolean checked, String message, int matchId/*赛事ID*/,
                                    int reserveType, int reserveState/*预约状态*/) {
        // Without an adapter there are no rows to update, so the new state is dropped.
        if (getAdapter() == null){
            return;
        }

        // Scans positions in order and stops at the first item whose source id equals matchId; of
        // the callback's arguments, only reserveState is written into the bean.
        for(int i = 0; i < getAdapter().getItemCount(); i++){
            MatchListItem matchListItem = (MatchListItem) getAdapter().getItem(i);
            if (MatchListItem.unwrap(matchListItem).getSourceid() == matchId) {
                MatchListItem.unwrap(matchListItem).setReserve(reserveState);
                // Rebinds just that row so its state label reflects the new reserve value.
                getAdapter().notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getItemViewType() {
        return R.layout.item_live_classify_content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_classify_content;
    }

    @Override
    public void convert(BaseViewHolder holder, MatchListItem item) {
        this.bindMatchItem(holder, MatchListItem.unwrap(item));
    }

    @Override
    public void convert(BaseViewHolder holder, MatchListItem item, List<?> payloads) {
        super.convert(holder, item, payloads);
    }

    protected void bindMatchItem(BaseViewHolder holder, MatchListBean match) {
        // Empty text fields are set to an empty string so a recycled row never shows the previous
        // match's values.
        if (!TextUtils.isEmpty(match.getMatch_time())) {
            holder.setText(R.id.tv_time, match.getMatch_time());
        } else {
            holder.setText(R.id.tv_time, "");
        }
        if (!TextUtils.isEmpty(match.getCompetition())) {
            holder.setText(R.id.tv_title, match.getCompetition());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        ImageView ivTeamLogoOne = holder.getView(R.id.iv_team_logo_one);
        ImageLoader2.loadLogo(requestManager, match.getHome_team_logo(), ivTeamLogoOne, iconSize, iconSize);
        if(!TextUtils.isEmpty(match.getHome_team_name())) {
            holder.setText(R.id.tv_team_name_one, match.getHome_team_name());
        } else {
            holder.setText(R.id.tv_team_name_one, "");
        }
        holder.setText(R.id.tv_team_one_score, String.valueOf(match.getHome_scores()));

        ImageView ivTeamLogoTwo = holder.getView(R.id.iv_team_logo_two);
        ImageLoader2.loadLogo(requestManager, match.getAway_team_logo(), ivTeamLogoTwo, iconSize, iconSize);
        if (!TextUtils.isEmpty(match.getAway_team_name())) {
            holder.setText(R.id.tv_team_name_two, match.getAway_team_name());
        } else {
            holder.setText(R.id.tv_team_name_two, "");
        }
        holder.setText(R.id.tv_team_two_score, String.valueOf(match.getAway_scores()));

        TextView tvState = holder.getView(R.id.tv_state);
        // Only status 0 sets the label selected; any reserve value other than 1 shows the book
        // text, and any status besides 0 and 1 falls through to the finished branch.
        if (match.getStatus_type() == 0){// 未开始
            tvState.setSelected(true);
            if (match.getReserve() == 1) {// 已预约
                tvState.setText(getContext().getString(R.string.booked));
                tvState.setBackgroundResource(R.drawable.ic_game_reserved_state_before);
            } else {// 去预约
                tvState.setText(getContext().getString(R.string.book));
                tvState.setBackgroundResource(R.drawable.ic_game_reserved_state_before);
            }
        } else if (match.getStatus_type() == 1) {// 进行中
            tvState.setSelected(false);
            tvState.setText(getContext().getString(R.string.living_two));
            tvState.setBackgroundResource(R.drawable.ic_game_reserved_state_going);
        } else  {// 已结束
            tvState.setSelected(false);
            tvState.setText(getContext().getString(R.string.living_finish));
            tvState.setBackgroundResource(R.drawable.ic_game_reserved_state_over);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder holder, View view, MatchListItem data, int position) {
        if (view.getId() == R.id.tv_state) {
            // Booking needs a session, so a guest is sent to login and the tap goes no further.
            if (SessionStore.isNotLoggedIn()) {
                LoginActivity.start(getContext());
                return;
            }
            MatchListBean matchListBean = MatchListItem.unwrap(data);
            // Only a match that has not started reaches the toggle; its current reserve flag is
            // passed along with the id and type.
            if(matchListBean.getStatus_type() == 0 /*未开始*/){
                CollectHelper.toggleReserve(reserveRequester, matchListBean.getSourceid(), matchListBean.getType(), matchListBean.getReserve(), this::updateReserveState);
            }
        }
    }

    public static class MatchListItem implements ListItem<MatchListBean> {
        private final MatchListBean data;
        private int spanSize = 2;

        public MatchListItem(MatchListBean data) {
            this.data = data;
        }

        @Override
        public MatchListBean getData() {
            return data;
        }

        @Override
        public boolean isSameItem(ListItem<?> other) {
            // Matches are identified by source id, the same key that updateReserveState searches
            // by.
            return other instanceof MatchListItem && getData().getSourceid() == ((MatchListItem) other).getData().getSourceid();
        }

        @Override
        public boolean isContentSame(ListItem<MatchListBean> other) {
            // Compares the shown text, scores, status and reserve flag; logo URLs are not part of
            // it, so a logo change alone leaves the content equal.
            return Objects.equals(getData().getMatch_time(), other.getData().getMatch_time()) &&
                    Objects.equals(getData().getCompetition(), other.getData().getCompetition()) &&
                    Objects.equals(getData().getHome_team_name(), other.getData().getHome_team_name()) &&
                    getData().getHome_scores() == other.getData().getHome_scores() &&
                    Objects.equals(getData().getAway_team_name(), other.getData().getAway_team_name()) &&
                    getData().getAway_scores() == other.getData().getAway_scores() &&
                    getData().getStatus_type() == other.getData().getStatus_type() &&
                    getData().getReserve() == other.getData().getReserve();
        }

        static MatchListBean unwrap(MatchListItem item) {
            return item.data;
        }

        @Override
        public int getItemType2() {
            // spanSize is 2 and never reassigned, so getItemType2 reports 2 for every match.
            return spanSize;
        }

        @Override
        public int getItemType() {
            return R.layout.item_live_classify_content;
        }

        @Override
        public Object getChangePayload(ListItem<MatchListBean> other) {
            return null;
        }
    }
}
