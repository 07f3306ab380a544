package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.core.SessionStore;
import com.zalbenex.live.adapter.ChargeAdapter;
import com.zalbenex.live.presenter.user.ChargePresenter;
import com.zalbenex.live.ui.mine.MyWalletActivity;
import com.zalbenex.live.model.CoinBean;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.user.ChargeView;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge screen: a grid of coin packages, a choice between Alipay and WeChat, and the returned
 * payment URL opened outside the app.
 */
public class ChargeActivity extends MvpActivity<ChargePresenter> implements ChargeView, View.OnClickListener {

    private TextView balanceText, wechatText, aliText;

    private LinearLayout wechatLayout, aliLayout;

    private RecyclerView recyclerView;

    private int selectedIndex;

    private ChargeAdapter adapter;

    public static void launch(Context activity) {
        Intent intent = new Intent(activity, ChargeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortToast(msg);
    }

    @Override
    protected ChargePresenter createPresenter() {
        return new ChargePresenter(this);
    }

    @Override
    public void onPayUrlReceived(String url) {
        dismissLoadingDialog();
        Intent intent = new Intent();
        // ACTION_VIEW with the URL hands payment to whatever app handles the link.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void showCoinList(List<CoinBean> coinList) {
        // A null list is ignored. The first item is preselected to match selectedIndex, which
        // starts at 0.
        if (coinList != null) {
            if (coinList.size() > 0) {
                coinList.get(0).setSelect(true);
            }
            adapter.setList(coinList);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_title:
                // Recharge details open only when a login token is present.
                if (!TextUtils.isEmpty(SessionStore.getCurrentToken())) {
                    MyWalletActivity.start(this, 0);
                }
                break;
            case R.id.ll_wechat:
                // Tapping the method that is already selected does nothing. Otherwise both
                // selection and colours are swapped, so exactly one method is selected.
                if (wechatLayout.isSelected()) {
                    return;
                }
                aliLayout.setSelected(false);
                aliText.setTextColor(getResources().getColor(R.color.c_333333));
                wechatLayout.setSelected(true);
                wechatText.setTextColor(getResources().getColor(R.color.c_E3AC72));
                break;
            case R.id.ll_ali:
                if (aliLayout.isSelected()) {
                    return;
                }
                aliLayout.setSelected(true);
                aliText.setTextColor(getResources().getColor(R.color.c_E3AC72));
                wechatLayout.setSelected(false);
                wechatText.setTextColor(getResources().getColor(R.color.c_333333));
                break;
            case R.id.tv_pay:
                // The loading dialog is closed in onPayUrlReceived or showError. The item charged
                // is the one at selectedIndex.
                showLoadingDialog();
                // Pay type: 1 for Alipay, 0 for WeChat
                presenter.getPayUrl(adapter.getItem(selectedIndex).getId(), aliLayout.isSelected() ? 1 : 0);
                break;
        }
    }

    @Override
    protected void initListeners() {
        // Alipay starts selected, so pay type 1 is sent unless WeChat is tapped.
        aliLayout.setSelected(true);
        if (SessionStore.getUserInfo() != null) {
            if (!TextUtils.isEmpty(SessionStore.getUserInfo().getBalance())) {
                balanceText.setText(SessionStore.getUserInfo().getBalance());
            }
        }
        adapter = new ChargeAdapter(R.layout.item_charge, new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // selectedIndex records the tapped position, and the loop leaves only that item
                // marked as selected.
                selectedIndex = position;
                for (int i = 0; i < ChargeActivity.this.adapter.getData().size(); i++) {
                    if (i == position) {
                        ChargeActivity.this.adapter.getItem(position).setSelect(true);
                    } else {
                        ChargeActivity.this.adapter.getItem(i).setSelect(false);
                    }
                }
                // The whole list is refreshed so the previously selected item loses its highlight.
                ChargeActivity.this.adapter.notifyDataSetChanged();
            }
        });
        // Coin packages are laid out in three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // The list is fetched after the adapter is attached, because showCoinList fills that
        // adapter.
        presenter.getCoinList();
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.user_charge));
        TextView rightTitle = (TextView) findViewById(R.id.right_title);
        rightTitle.setText(getString(R.string.charge_detail));
        rightTitle.setTextSize(17);
        rightTitle.setTextColor(getResources().getColor(R.color.c_E3AC72));
        balanceText = (TextView) findViewById(R.id.tv_diamond_count);
        wechatLayout = (LinearLayout) findViewById(R.id.ll_wechat);
        aliLayout = (LinearLayout) findViewById(R.id.ll_ali);
        aliText = (TextView) findViewById(R.id.tv_ali);
        wechatText = (TextView) findViewById(R.id.tv_wechat);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        rightTitle.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        aliLayout.setOnClickListener(this);
        findViewById(R.id.tv_pay).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge;
    }
}
