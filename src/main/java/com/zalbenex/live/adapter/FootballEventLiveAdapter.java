/*
 * Binds one row of a match event timeline. The bean's position picks the row's form: 0 hides the
 * main layout and shows only the description text; 1 and 2 show the main layout with a coloured
 * side label; any other value shows the main layout without a label. Time, event icon and content
 * text are filled on every row whatever its form, and getEventIcon chooses the icon from the event
 * type.
 */
package com.zalbenex.live.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.FootballEventBean;
import com.smallnine.live.R;

import java.util.List;

public class FootballEventLiveAdapter extends BaseQuickAdapter<FootballEventBean, BaseViewHolder> {
    public FootballEventLiveAdapter(int layoutResId, List<FootballEventBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder helper, FootballEventBean item) {
        ConstraintLayout mainLayout = helper.getView(R.id.constraintLayout);
        ImageView ivLabel = helper.getView(R.id.iv_label);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivEvent = helper.getView(R.id.iv_event);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvDescription = helper.getView(R.id.tv_description);

        // Every branch sets the visibility of both views, because a recycled row may have been
        // bound in the other form before.
        if (item.getPosition() == 0) {
            mainLayout.setVisibility(View.GONE);
            tvDescription.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getData())) {
                tvDescription.setText(item.getData());
            } else {
                tvDescription.setText("");
            }
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.GONE);
            // The hidden description is also emptied, so text from an earlier bind cannot linger
            // in the view.
            tvDescription.setText("");
            // For the label background, 1 uses the blue team-half shape and 2 uses the red one.
            if (item.getPosition() == 1) {
                ivLabel.setVisibility(View.VISIBLE);
                ivLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_team_half));
            } else if (item.getPosition() == 2) {
                ivLabel.setVisibility(View.VISIBLE);
                ivLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_team_half));
            } else {
                ivLabel.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(item.getTime())) {
            tvTime.setText(item.getTime());
        } else {
            tvTime.setText("");
        }
        // A new bitmap is decoded from resources on every bind. Types with no icon yield null,
        // which leaves the view with no bitmap.
        ivEvent.setImageBitmap(getEventIcon(item.getType()));
        // Content is set even on position 0 rows, where the same data also appears in the visible
        // description.
        if (!TextUtils.isEmpty(item.getData())) {
            tvContent.setText(item.getData());
        } else {
            tvContent.setText("");
        }
    }

    /**
     * Maps event type codes to icons: 1 goal, 2 corner kick, 3 yellow card, 4 red card, 8 penalty
     * kick, 9 substitution, 15 two yellows sent off, 16 missed penalty and 17 own goal. Any other
     * code, such as 5, falls through the switch and returns null.
     */
    private Bitmap getEventIcon(int type) {
        Bitmap bitmap = null;
        switch (type) {
            case 1:
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_goal);
                break;
            case 3:
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_yellow_card_2);
                break;
            case 4:
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_red_card_2);
                break;
            case 2:
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_corner_kick);
                break;
            case 17:
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_own_goals);
                break;
            case 15:
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_two_yellows_sent_off);
                break;
            case 9:
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_substitution);
                break;
            case 8:
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_penalty_kick);
                break;
            case 16:
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_missed_penalty);
                break;
        }
        return bitmap;
    }
}
