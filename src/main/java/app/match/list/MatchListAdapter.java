/*
 * Binds MatchListBean rows as date headers (type 1) or match cards (type 0), using the base
 * adapter's view lookups by id. Card text follows the "footballLanguage" preference: "1" picks the
 * _zht fields, "2" the _en fields, and any other value the default fields. The slot for the anchor
 * avatar shows a tappable avatar that opens the anchor's live room when an anchor is present,
 * otherwise an animation icon when mlive is nonzero. The collect icon is registered as a child
 * click view, so its taps reach any child click listener attached to this adapter.
 */
package app.match.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.MatchListBean;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.PrefsStore;
import com.smallnine.live.R;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import app.decor2.MatchStatusFormatter;

public class MatchListAdapter extends BaseMultiItemQuickAdapter<MatchListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Seven colors cycled by row position; the modulo below must match this length.
     */
    private int[] colors = {R.color.c_46C94F, R.color.c_5D70E3, R.color.c_BF2906, R.color.c_00abf0, R.color.c_7F86FF, R.color.c_C41D48, R.color.c_86878C};


    public MatchListAdapter(List<MatchListBean> data) {
        super(data);
        addItemType(1, R.layout.item_match_date_head);
        addItemType(0, R.layout.item_match_second_content);
        addChildClickViewIds(R.id.iv_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchListBean item) {
        // Branches on the item view type; any type other than 0 or 1 leaves the holder unbound.
        switch (helper.getItemViewType()) {
            case 1:
                if (!TextUtils.isEmpty(item.getMatch_date())) {
                    helper.setText(R.id.tv_date, item.getMatch_date());
                } else {
                    helper.setText(R.id.tv_date, "");
                }
                break;
            case 0:
                final ImageView ivCollect = helper.getView(R.id.iv_collect);
                ivCollect.setVisibility(View.GONE);
                //已经关注
                if (item.getCollect() == 1) {
                    ivCollect.setSelected(true);
                } else {
                    ivCollect.setSelected(false);
                }
                // A failed color lookup is reported to the crash reporter instead of crashing, and
                // the title keeps whatever color it had before.
                try {
                    // Position 10 gives 10 % 7 = 3, the fourth color; header rows count toward the
                    // position.
                    int color = colors[helper.getLayoutPosition() % 7];
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), color));
                    helper.setBackgroundColor(R.id.vertical_line_before_title, ContextCompat.getColor(getContext(), color));
                } catch (Throwable e) {
                    CrashReport.postCatchedException(e);
                }
                //设置联赛名称
                if ("1".equals(PrefsStore.getInstance().getString("footballLanguage"))) {
                    if (!TextUtils.isEmpty(item.getCompetition_zht())) {
                        helper.setText(R.id.tv_title, item.getCompetition_zht());
                    } else {
                        helper.setText(R.id.tv_title, "");
                    }
                    //主客队名称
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
                    if (!TextUtils.isEmpty(item.getCompetition_en())) {
                        helper.setText(R.id.tv_title, item.getCompetition_en());
                    } else {
                        helper.setText(R.id.tv_title, "");
                    }
                    //主客队名称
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
                    if (!TextUtils.isEmpty(item.getCompetition())) {
                        helper.setText(R.id.tv_title, item.getCompetition());
                    } else {
                        helper.setText(R.id.tv_title, "");
                    }
                    //主客队名称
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
                //主客队的对赛时间
                if (!TextUtils.isEmpty(item.getMatch_time())) {
                    helper.setText(R.id.tv_time, item.getMatch_time());
                } else {
                    helper.setText(R.id.tv_time, "");
                }
                //比赛状态
                if (!TextUtils.isEmpty((item.getMatch_str()))) {
                    helper.setText(R.id.tv_state, item.getMatch_str());
                } else {
                    helper.setText(R.id.tv_state, MatchStatusFormatter.getStatusText(item.getType(), item.getStatus_id()));
                }
                final ImageView ivLeft = helper.getView(R.id.iv_team_logo_one);
                final ImageView ivRight = helper.getView(R.id.iv_team_logo_two);
                GlideUtils.loadImage(getContext(), item.getHome_team_logo(), ivLeft);
                GlideUtils.loadImage(getContext(), item.getAway_team_logo(), ivRight);
                TextView tvLeftScore = helper.getView(R.id.tv_team_one_score);
                TextView tvRightScore = helper.getView(R.id.tv_team_two_score);
                // Converted to text so setText never sees a bare int, which it would read as a
                // resource id.
                tvLeftScore.setText(String.valueOf(item.getHome_scores()));
                tvRightScore.setText(String.valueOf(item.getAway_scores()));
                ImageView ivLogo = helper.getView(R.id.iv_logo);
                ImageView ivAnchor = helper.getView(R.id.iv_anchor);
                // The avatar shows only when both an anchor object exists and its id is positive.
                if (item.getAnchor() != null && item.getAnchorId() > 0) {
                    ivLogo.setVisibility(View.GONE);
                    ivAnchor.setVisibility(View.VISIBLE);
                    GlideUtils.loadAvatar(getContext(), item.getAnchorAvatar(), ivAnchor);
                    // A new listener on every bind captures the current item, so a recycled view
                    // opens this row's anchor.
                    ivAnchor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LiveDetailActivity.start(getContext(), item.getAnchorId());
                        }
                    });
                } else {
                    ivAnchor.setVisibility(View.GONE);
                    // Clears the listener so a recycled view can't open a previous row's anchor
                    // while hidden.
                    ivAnchor.setOnClickListener(null);
                    // With no anchor, mlive 0 hides the logo slot and any other value shows the
                    // animation icon.
                    if (item.getMlive() == 0) {
                        ivLogo.setVisibility(View.GONE);
                    } else {
                        ivLogo.setVisibility(View.VISIBLE);
                        ivLogo.setImageResource(R.mipmap.icon_match_animation);
                    }
                }

        }


    }
}
