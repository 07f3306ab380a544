/*
 * Lets the user pick one avatar from a list supplied by the presenter and save it. The current
 * avatar is shown on top, the list fills a four-column grid, tapping an item makes it the single
 * selected one, and save hands the selected avatar's value to the presenter with a success
 * message. Saving with nothing selected shows a toast instead.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.core.SessionStore;
import com.zalbenex.live.adapter.DefaultAvatarAdapter;
import com.zalbenex.live.model.AvatarBean;
import com.zalbenex.live.presenter.user.DefaultAvatarPresenter;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.user.DefaultAvatarView;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class DefaultAvatarActivity extends MvpActivity<DefaultAvatarPresenter> implements DefaultAvatarView {

    private ImageView avatarView;
    private RecyclerView avatarListView;
    private DefaultAvatarAdapter avatarAdapter;

    @Override
    protected DefaultAvatarPresenter createPresenter() {
        return new DefaultAvatarPresenter(this);
    }

    @Override
    protected void initData() {
        GlideUtils.loadAvatar(this, SessionStore.getUserInfo().getAvatar(), avatarView);
        avatarAdapter = new DefaultAvatarAdapter(R.layout.item_default_avatar, new ArrayList());
        // Single selection: each tap sets the flag on the tapped position and clears it on every
        // other item, then redraws the whole grid because any row may have changed.
        avatarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            @SuppressLint({"NotifyDataSetChanged"})
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int index = 0; index < avatarAdapter.getData().size(); index++) {
                    ((AvatarBean) avatarAdapter.getItem(index)).setSelect(index == position);
                }
                avatarAdapter.notifyDataSetChanged();
            }
        });
        avatarListView.setLayoutManager(new GridLayoutManager(this, 4));
        avatarListView.setAdapter(avatarAdapter);
        mvpPresenter.getAvatarList();
    }

    @Override
    protected void initView() {
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        avatarListView = (RecyclerView) findViewById(R.id.rv_avatar);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the avatar of the flagged item; with several flagged the last one wins,
                // and an empty result, including no selection, prompts the user instead of saving.
                String selectedAvatar = "";
                for (int index = 0; index < avatarAdapter.getData().size(); index++) {
                    if (((AvatarBean) avatarAdapter.getItem(index)).isSelect()) {
                        selectedAvatar = ((AvatarBean) avatarAdapter.getItem(index)).getAvatar();
                    }
                }
                if (TextUtils.isEmpty(selectedAvatar)) {
                    ToastUtils.showShortToast(getString(R.string.select_avatar));
                } else {
                    mvpPresenter.updateAvatar(selectedAvatar, getString(R.string.update_avatar_success));
                }
            }
        });
    }

    @Override
    public void onAvatarListLoaded(List<AvatarBean> avatarList) {
        // Replaces the grid data, so selection comes from the new items' own flags.
        avatarAdapter.setNewData(avatarList);
    }

    @Override
    public void onError(String message) {
        // Presenter errors are shown as a toast.
        ToastUtils.showShortToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_avatar;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DefaultAvatarActivity.class));
    }
}
