/*
 * Lets the user pick one avatar from a four-column grid and save it. initListeners builds the
 * adapter, shows the current profile image and asks the presenter for the avatar list, passing the
 * current avatar URL. The presenter hands the list back through showAvatars. Item clicks move the
 * selection flag between AvatarBean items, and Save sends the chosen avatar's URL to the
 * presenter. close is the view callback that ends the screen.
 */
package com.zalbenex.live.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SessionStore;

import app.contract.DefaultAvatarView;

import com.zalbenex.live.adapter.DefaultAvatarAdapter;
import com.zalbenex.live.model.AvatarBean;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import app.avatar.DefaultAvatarPresenter;

/**
 * 默认头像
 */
public class DefaultAvatarActivity extends MvpActivity<DefaultAvatarPresenter> implements DefaultAvatarView {

    public static void start(Context context) {
        Intent intent = new Intent(context, DefaultAvatarActivity.class);
        context.startActivity(intent);
    }

    private RecyclerView avatarList;
    private ImageView avatarView;
    /**
     * Created in initListeners, so onSaveClick, item clicks and showAvatars all rely on that
     * having run first.
     */
    private DefaultAvatarAdapter adapter;

    @Override
    protected DefaultAvatarPresenter createPresenter() {
        return new DefaultAvatarPresenter(this);
    }

    @Override
    protected void initViews() {
        avatarView = (ImageView) this.findViewById(R.id.iv_avatar);
        avatarList = (RecyclerView) this.findViewById(R.id.rv_avatar);
        this.findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        this.findViewById(R.id.tv_save).setOnClickListener(view -> onSaveClick(view));
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onSaveClick(View view) {
        String avatar = "";

        // If more than one item is selected, the last one in list order wins; if none is, avatar
        // stays empty.
        for (int i = 0; i < adapter.getData().size(); i++) {
            AvatarBean item = adapter.getItem(i);
            if (item.isSelect()){
                avatar = adapter.getItem(i).getAvatar();
            }
        }

        // With no selection the user gets a prompt and nothing is sent to the presenter.
        if (TextUtils.isEmpty(avatar)){
            ToastUtils.showShortToast(getString(R.string.select_avatar));
            return;
        }else {
            // The success text is resolved here and passed along for the presenter to show.
            presenter.saveDefaultAvatar(avatar, getString(R.string.update_avatar_success));
        }
    }

    @Override
    protected void initListeners() {
        adapter = new DefaultAvatarAdapter(R.layout.item_default_avatar, new ArrayList<>());
        adapter.setOnItemClickListener((rv, view, position) -> onAvatarItemClick(rv, view, position));
        avatarList.setLayoutManager(new GridLayoutManager(this, 4));
        avatarList.setAdapter(adapter);

        UserInfo userInfo = SessionStore.getUserInfo();
        // Without a session user the preview is not loaded and no avatar request is made, so the
        // grid stays empty.
        if (userInfo != null){
            GlideUtils.loadProfile(this, userInfo.getAvatar(), avatarView);

            presenter.loadAvatars(userInfo.getAvatar());
        }
    }

    private void onAvatarItemClick(com.chad.library.adapter.base.BaseQuickAdapter rv, View view, int position) {
        // Clears every other selected item and selects the clicked one; clicking the already
        // selected item changes nothing, so it can't be deselected. Example: item 0 selected, tap
        // item 2, item 0 is cleared and item 2 set, giving two partial updates with the iv_tick
        // payload.
        for (int i = 0; i < adapter.getData().size(); i++) {
            AvatarBean item = adapter.getData().get(i);
            if (item.isSelect() && i != position){
                item.setSelect(false);
                adapter.notifyItemChanged(i, R.id.iv_tick);
            }else if (i == position && !item.isSelect()){
                item.setSelect(true);
                adapter.notifyItemChanged(i, R.id.iv_tick);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_avatar;
    }

    @Override
    public void showAvatars(List<AvatarBean> avatars) {
        // Replaces the whole list; which item starts selected comes from the beans' own flags.
        adapter.setNewData(avatars);
    }

    @Override
    public void close() {
        finish();
    }
}
