/*
 * Renders a match list where header rows (view type 1) show a date and content rows (view type 0)
 * show one match. A content row shows competition and team names in the language chosen by the
 * "footballLanguage" preference, the kickoff text, a status label, logos and scores, and a collect
 * mark. It also shows either a streamer avatar that opens LiveDetailActivity or a live-animation
 * icon. Status codes go through getStateText, which reads one code table for type 0 and another
 * for every other type.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.activity.LiveDetailActivity;
import com.zalbenex.live.model.MatchListBean;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.PrefsStore;
import com.smallnine.live.R;

import java.util.List;

public class MatchSecondAdapter extends BaseMultiItemQuickAdapter<MatchListBean, BaseViewHolder> {

    /**
     * Registers type 1 for the date header layout and type 0 for the match layout; each item
     * reports one of these numbers, and convert switches on the same two values, binding nothing
     * for any other.
     */
    public MatchSecondAdapter(List<MatchListBean> data) {
        super(data);
        addItemType(1, R.layout.item_match_date_head);
        addItemType(0, R.layout.item_match_second_content);
    }

    /**
     * Maps a status code to a label from string resources. For type 0, codes 1–5 and 7–12 have
     * their own labels and everything else, such as 6 or 0, gives the pending text. For any other
     * type, codes 1–15 each have a label and anything else, such as 0 or 16, gives the error text.
     * The same code means different things in each table: 8 is finished for type 0 but the fourth
     * period otherwise.
     */
    private String getStateText(int type, int state) {
        //0 足球 其他为篮球
        if (type == 0) {
            if (state == 1) {
                return mContext.getString(R.string.match_not_start);//"未开始"
            } else if (state == 2) {
                return mContext.getString(R.string.match_first_half);//上半场
            } else if (state == 3) {
                return mContext.getString(R.string.match_middle);//"中场"
            } else if (state == 4) {
                return mContext.getString(R.string.match_second_half);//下半场
            } else if (state == 5) {
                return mContext.getString(R.string.match_overtime);//加时
            } else if (state == 7) {
                return mContext.getString(R.string.match_penalty_shootout);//点球
            } else if (state == 8) {
                return mContext.getString(R.string.match_finish);//"已结束"
            } else if (state == 9) {
                return mContext.getString(R.string.match_delay);//推迟
            } else if (state == 10) {
                return mContext.getString(R.string.match_break);//中断
            } else if (state == 11) {
                return mContext.getString(R.string.match_cut);//腰斩
            } else if (state == 12) {
                return mContext.getString(R.string.match_cancel);//取消
            } else {
                return mContext.getString(R.string.match_pending);//待定
            }
        } else {
            if (state == 1) {
                return mContext.getString(R.string.match_not_start);//"未开始"
            } else if (state == 2) {
                return mContext.getString(R.string.part_one);//第一节
            } else if (state == 3) {
                return mContext.getString(R.string.part_one_finish);//第一节结束
            } else if (state == 4) {
                return mContext.getString(R.string.part_two);//第二节
            } else if (state == 5) {
                return mContext.getString(R.string.part_two_finish);//第二节结束
            } else if (state == 6) {
                return mContext.getString(R.string.part_three);//第三节
            } else if (state == 7) {
                return mContext.getString(R.string.part_three_finish);//第三节结束
            } else if (state == 8) {
                return mContext.getString(R.string.part_four);//第四节
            } else if (state == 9) {
                return mContext.getString(R.string.match_overtime);//加时
            } else if (state == 10) {
                return mContext.getString(R.string.match_finish);//"已结束"
            } else if (state == 11) {
                return mContext.getString(R.string.match_break);//中断
            } else if (state == 12) {
                return mContext.getString(R.string.match_cancel);//取消
            } else if (state == 13) {
                return mContext.getString(R.string.match_delay);//推迟
            } else if (state == 14) {
                return mContext.getString(R.string.match_cut);//腰斩
            } else if (state == 15) {
                return mContext.getString(R.string.match_pending);//待定
            } else {
                return mContext.getString(R.string.match_error);//"错误"
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchListBean item) {
        // The row's view type picks the binding: case 0 fills a match row, case 1 a date header.
        switch (helper.getItemViewType()) {
            case 0:
                // "1" selects the _zht fields and "2" the _en fields; any other value, including
                // null, uses the plain fields because the literal is on the left of equals. The
                // preference is read again for each row that is bound.
                if ("1".equals(PrefsStore.getInstance().getString("footballLanguage"))) {
                    //繁体中文
                    if (!TextUtils.isEmpty(item.getCompetition_zht())) {
                        helper.setText(R.id.tv_title, item.getCompetition_zht());
                    } else {
                        helper.setText(R.id.tv_title, "");
                    }
                    if (!TextUtils.isEmpty(item.getHome_team_name_zht())) {
                        helper.setText(R.id.tv_team_name_one, item.getHome_team_name_zht());
                    } else {
                        helper.setText(R.id.tv_team_name_one, "");
                    }
                    if (!TextUtils.isEmpty(item.getAway_team_name_zht())) {
                        helper.setText(R.id.tv_team_name_two, item.getAway_team_name_zht());
                    } else {
                        helper.setText(R.id.tv_team_name_two, "");
                    }
                } else if ("2".equals(PrefsStore.getInstance().getString("footballLanguage"))) {
                    //英文
                    if (!TextUtils.isEmpty(item.getCompetition_en())) {
                        helper.setText(R.id.tv_title, item.getCompetition_en());
                    } else {
                        helper.setText(R.id.tv_title, "");
                    }
                    if (!TextUtils.isEmpty(item.getHome_team_name_en())) {
                        helper.setText(R.id.tv_team_name_one, item.getHome_team_name_en());
                    } else {
                        helper.setText(R.id.tv_team_name_one, "");
                    }
                    if (!TextUtils.isEmpty(item.getAway_team_name_en())) {
                        helper.setText(R.id.tv_team_name_two, item.getAway_team_name_en());
                    } else {
                        helper.setText(R.id.tv_team_name_two, "");
                    }
                } else {
                    //中文
                    if (!TextUtils.isEmpty(item.getCompetition())) {
                        helper.setText(R.id.tv_title, item.getCompetition());
                    } else {
                        helper.setText(R.id.tv_title, "");
                    }
                    if (!TextUtils.isEmpty(item.getHome_team_name())) {
                        helper.setText(R.id.tv_team_name_one, item.getHome_team_name());
                    } else {
                        helper.setText(R.id.tv_team_name_one, "");
                    }
                    if (!TextUtils.isEmpty(item.getAway_team_name())) {
                        helper.setText(R.id.tv_team_name_two, item.getAway_team_name());
                    } else {
                        helper.setText(R.id.tv_team_name_two, "");
                    }
                }
                if (!TextUtils.isEmpty(item.getMatch_str())) {
                    helper.setText(R.id.tv_time, item.getMatch_str());
                } else {
                    helper.setText(R.id.tv_time, "");
                }
                // The label depends on both the match type and its status code, so the same status
                // id can read differently for the two kinds of match.
                helper.setText(R.id.tv_state, getStateText(item.getType(), item.getStatus_id()));
                ((ImageView) helper.getView(R.id.iv_collect)).setSelected(item.getCollect() == 1);
                ImageView ivTeamOne = helper.getView(R.id.iv_team_logo_one);
                ImageView ivTeamTwo = helper.getView(R.id.iv_team_logo_two);
                GlideUtils.loadImage(mContext, item.getHome_team_logo(), ivTeamOne);
                GlideUtils.loadImage(mContext, item.getAway_team_logo(), ivTeamTwo);
                TextView tvTeamOneScore = helper.getView(R.id.tv_team_one_score);
                TextView tvTeamTwoScore = helper.getView(R.id.tv_team_two_score);
                // Scores are shown as plain numbers via String.valueOf, so a score of zero shows
                // "0" rather than an empty field.
                tvTeamOneScore.setText(String.valueOf(item.getHome_scores()));
                tvTeamTwoScore.setText(String.valueOf(item.getAway_scores()));
                // iv_logo is the live-animation icon and iv_anchor the streamer avatar; the
                // branches below show at most one of the two.
                ImageView mlive = helper.getView(R.id.iv_logo);
                ImageView anchor = helper.getView(R.id.iv_anchor);
                // A streamer counts only when present with a positive id; the avatar then replaces
                // the animation icon whatever the mlive value is.
                if (item.getAnchor() != null && item.getAnchor().getId() > 0) {
                    mlive.setVisibility(View.GONE);
                    anchor.setVisibility(View.VISIBLE);
                    GlideUtils.loadAvatar(mContext, item.getAnchor().getAvatar(), anchor);
                    anchor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the streamer id, the match's type and the streamer's own
                            // match id, all read from the item at tap time.
                            LiveDetailActivity.launch(mContext, item.getAnchor().getId(), item.getType(), item.getAnchor().getMatch_id());
                        }
                    });
                } else {
                    anchor.setVisibility(View.GONE);
                    // Clearing the listener stops a recycled view from keeping the click target of
                    // the row it showed before.
                    anchor.setOnClickListener(null);
                    // Without a streamer, any nonzero mlive value shows the animation icon and 0
                    // hides it.
                    if (item.getMlive() == 0) {
                        mlive.setVisibility(View.GONE);
                    } else {
                        mlive.setVisibility(View.VISIBLE);
                        mlive.setImageResource(R.mipmap.icon_match_animation);
                    }
                }
                break;
            case 1:
                // Header rows use only the match date; the other fields of the item are ignored.
                if (!TextUtils.isEmpty(item.getMatch_date())) {
                    helper.setText(R.id.tv_date, item.getMatch_date());
                } else {
                    helper.setText(R.id.tv_date, "");
                }
                break;
        }
    }
}
