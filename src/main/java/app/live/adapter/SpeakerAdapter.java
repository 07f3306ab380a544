/*
 * Lists anchor application records. Each row shows the application text, the time it was added and
 * its status. The time and status are both read from nested objects under the key "string".
 */
package app.live.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.SpeakerBean;
import com.smallnine.live.R;

import java.util.List;

/**
 * 我的账号 主播申请记录
 */
public class SpeakerAdapter extends BaseQuickAdapter<SpeakerBean, BaseViewHolder> {
    public SpeakerAdapter(int layoutResId, List<SpeakerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpeakerBean bean) {
        // Empty or null content writes "" so a recycled row never shows another record's text.
        if (!TextUtils.isEmpty(bean.getContent())) {
            helper.setText(R.id.tv_title, bean.getContent());
        } else {
            helper.setText(R.id.tv_title, "");
        }

        // The time text is looked up twice under "string", once to test and once to show.
        // getAddtime() must not return null, because it is dereferenced before any check.
        if (!TextUtils.isEmpty(bean.getAddtime().getString("string"))) {
            helper.setText(R.id.tv_time, bean.getAddtime().getString("string"));
        } else {
            helper.setText(R.id.tv_time, "");
        }

        // Status follows the same pattern as the time. An empty value clears the view, and
        // getStatus() must not be null.
        if (!TextUtils.isEmpty(bean.getStatus().getString("string"))) {
            helper.setText(R.id.tv_state, bean.getStatus().getString("string"));
        } else {
            helper.setText(R.id.tv_state, "");
        }
    }
}
