/*
 * Binds each MessageBean to a row with its add-time string and its content, writing empty text in
 * place of a null or empty value so that recycled rows never show stale text.
 */
package app.live.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.MessageBean;
import com.smallnine.live.R;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, @Nullable List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageBean item) {

        // The time string is shown exactly as the bean holds it; no date formatting happens here.
        if (!TextUtils.isEmpty(item.getAddtimeStr())) {
            helper.setText(R.id.tv_time, item.getAddtimeStr());
        } else {
            helper.setText(R.id.tv_time, "");
        }

        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            helper.setText(R.id.tv_content, "");
        }
    }
}
