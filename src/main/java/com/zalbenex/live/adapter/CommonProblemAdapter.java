/*
 * Binds a question-and-answer row that expands and collapses on tap. The title always shows, and
 * the content shows only while the row is expanded. The expanded state lives only in the arrow
 * view's selected flag. Every bind resets that flag to collapsed, so a row that is recycled or
 * rebound closes again.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.ProblemBean;
import com.smallnine.live.R;

import java.util.List;

public class CommonProblemAdapter extends BaseQuickAdapter<ProblemBean, BaseViewHolder> {

    public CommonProblemAdapter(int layoutResId, @Nullable List<ProblemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ProblemBean item) {
        if (!TextUtils.isEmpty(item.getPost_title())) {
            helper.setText(R.id.tv_title, item.getPost_title());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        if (!TextUtils.isEmpty(item.getPost_content())) {
            helper.setText(R.id.tv_content, item.getPost_content());
        } else {
            helper.setText(R.id.tv_content, "");
        }
        final ImageView arrow = helper.getView(R.id.iv_arrow);
        // The reset happens before the click is wired, so a recycled holder does not start
        // expanded.
        arrow.setSelected(false);
        arrow.setBackgroundResource(R.mipmap.icon_arrow_down_two);
        helper.getView(R.id.tv_content).setVisibility(View.GONE);
        View mainLl = helper.getView(R.id.ll_main);
        mainLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on ll_main flips the flag, then picks the arrow image and the
                // content visibility from it; GONE removes the content's space, so the row
                // shrinks.
                arrow.setSelected(!arrow.isSelected());
                if (arrow.isSelected()) {
                    arrow.setBackgroundResource(R.mipmap.icon_arrow_up);
                    helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                } else {
                    arrow.setBackgroundResource(R.mipmap.icon_arrow_down_two);
                    helper.getView(R.id.tv_content).setVisibility(View.GONE);
                }
            }
        });
    }

}
