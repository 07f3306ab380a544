/*
 * Draws a tab list of DataBestLeftBean names in which the selected entry stands out with a white
 * background, a visible indicator and accent-coloured text. Unselected entries get a grey
 * background, a hidden indicator and grey text.
 */
package app.live.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.DataBestLeftBean;
import com.smallnine.live.R;

import java.util.List;

public class LeftTabAdapter extends BaseQuickAdapter<DataBestLeftBean, BaseViewHolder> {


    public LeftTabAdapter(int layoutResId, @Nullable List<DataBestLeftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataBestLeftBean dataBestLeftBean) {
        // A null or empty name becomes empty text, so a reused row never shows the previous name.
        if (!TextUtils.isEmpty(dataBestLeftBean.getName())) {
            baseViewHolder.setText(R.id.tv_name, dataBestLeftBean.getName());
        } else {
            baseViewHolder.setText(R.id.tv_name, "");
        }

        // All three properties are set in both branches, so a recycled row never mixes parts of
        // the selected and unselected styles.
        if (dataBestLeftBean.isSelect()) {
            baseViewHolder.getView(R.id.cl_root).setBackgroundColor(getContext().getResources().getColor(R.color.white));
            baseViewHolder.getView(R.id.tv_indicator).setVisibility(View.VISIBLE);
            baseViewHolder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.c_E3AC72));
        } else {
            baseViewHolder.getView(R.id.cl_root).setBackgroundColor(getContext().getResources().getColor(R.color.c_F3F3F7));
            baseViewHolder.getView(R.id.tv_indicator).setVisibility(View.GONE);
            baseViewHolder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.c_999999));
        }


    }


}
