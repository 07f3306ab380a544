package app.live.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smallnine.live.R;
import com.zalbenex.live.model.CountryCodeBean;

import java.util.List;

import app.login.LoginHelper;

/**
 * The phone country codes of the remote config, one row each, shown with a leading plus in the
 * prefix popup of the login, register and password screens.
 */
public class CountryCodeAdapter extends BaseQuickAdapter<CountryCodeBean, BaseViewHolder> {

    public CountryCodeAdapter(int layoutResId, List<CountryCodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CountryCodeBean item) {
        holder.setText(R.id.tv_code, LoginHelper.withPlusPrefix(item.getCode()));
    }
}
