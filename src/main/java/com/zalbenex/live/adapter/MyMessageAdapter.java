/*
 * Binds each message row's time string and content text, writing an empty string when either field
 * is null or empty so that reused rows never show text from an earlier message.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.MessageBean;
import com.smallnine.live.R;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MyMessageAdapter(int layoutResId, @Nullable List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        if (!TextUtils.isEmpty(item.getAddtimeStr())){
            helper.setText(R.id.tv_time,item.getAddtimeStr());
        }else {
            helper.setText(R.id.tv_time,"");
        }
        if (!TextUtils.isEmpty(item.getContent())){
            helper.setText(R.id.tv_content,item.getContent());
        }else {
            helper.setText(R.id.tv_content,"");
        }
    }

}
