/*
 * Shows and edits the signed-in user's profile. initData asks the presenter for the profile and
 * the id, and showUserInfo fills the avatar, nickname, introduction and phone. Each row opens a
 * picker or an edit screen, and onActivityResult matches the request code to the field, calls the
 * matching presenter update and sets the label. avatarPath is shared: the avatar dialog callback
 * sets it before a camera capture, the camera result (5001) reads it, and a gallery result (5002)
 * overwrites it from the returned Uri.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.SessionStore;
import com.zalbenex.live.model.UserBean;
import com.zalbenex.live.mvp.presenter.UserInfoPresenter;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.FileUtil;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.contract.UserInfoView;
import com.smallnine.live.R;

import java.io.File;

public class UserInfoActivity extends MvpActivity<UserInfoPresenter> implements UserInfoView,
        View.OnClickListener {

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView introductionView;
    private TextView phoneView;
    /**
     * Stays null until setUserId is called. While it is empty, the avatar row does nothing.
     */
    private String userId;
    /**
     * The current avatar file path, written by the avatar dialog and by the gallery result and
     * read by the camera result.
     */
    private String avatarPath;

    /**
     * Creates SessionStore.imageDir if it is missing. mkdir makes only the last level, so the
     * parent directory must already exist.
     */
    private void ensureDirectory(String path) {
        File dir = new File(SessionStore.imageDir);
        if (!dir.exists())
            dir.mkdir();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        // A null bean is ignored. Empty fields leave whatever text the views already show.
        if (userBean != null) {
            GlideUtils.loadImage(this, userBean.getAvatar(), avatarView);

            if (!TextUtils.isEmpty(userBean.getUser_nickname()))
                nicknameView.setText(userBean.getUser_nickname());

            if (!TextUtils.isEmpty(userBean.getSignature()))
                introductionView.setText(userBean.getSignature());

            if (!TextUtils.isEmpty(userBean.getMobile())) {
                String phone = userBean.getMobile();
                // Drops everything up to the first "-": "86-12345678901" becomes "12345678901"
                // before formatPhone.
                if (phone.contains("-"))
                    phone = phone.substring(phone.indexOf("-") + 1);
                phoneView.setText(FileUtil.formatPhone(phone));
            }
        }
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery branch checks for data but not resultCode. A Uri that gives no path leaves
        // the avatar unchanged.
        if (requestCode == 5002) {
            // 相册选择
            if (data != null) {
                Uri uri = data.getData();
                avatarPath = FileUtil.getPathFromUri(uri, context);
                if (!TextUtils.isEmpty(avatarPath)) {
                    GlideUtils.loadImage(context, avatarPath, avatarView);
                    showLoading();
                    ensureDirectory(avatarPath);
                }
            }
        } else if (requestCode == 5001) {
            // 拍照
            if (resultCode == RESULT_OK && !TextUtils.isEmpty(avatarPath)) {
                showLoading();
                ensureDirectory(avatarPath);
            }
        } else if (requestCode == 200) {
            if (null != data) {
                String nickname = data.getStringExtra("nickname");
                if (!TextUtils.isEmpty(nickname)) {
                    // The label is set right after the presenter call, and an empty nickname is
                    // ignored.
                    presenter.updateNickname(nickname, getString(R.string.update_nickname_success));
                    nicknameView.setText(nickname);
                }
            }
        } else if (requestCode == 202) {
            if (null != data) {
                String introduction = data.getStringExtra("introduction");
                if (!TextUtils.isEmpty(introduction)) {
                    presenter.updateIntroduction(introduction, getString(R.string.update_introduction_success));
                    introductionView.setText(introduction);
                }
            }
        } else if (requestCode == 204) {
            if (null != data) {
                String phone = data.getStringExtra("phone");
                String code = data.getStringExtra("code");
                // Both phone and code must be non-empty. The presenter gets the full phone, while
                // the label gets it with its prefix stripped, as in showUserInfo.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    presenter.updatePhone(phone, code, getString(R.string.update_phone_number_success));

                    if (phone.contains("-"))
                        phone = phone.substring(phone.indexOf("-") + 1);
                    phoneView.setText(FileUtil.formatPhone(phone));
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_modify_avatar:
                // Avatar editing stays blocked until setUserId has supplied a non-empty id.
                if (TextUtils.isEmpty(userId)) return;
                DialogUtil.showAvatarDialog(this, new DialogUtil.AvatarCallback() {
                    @Override
                    public void onResult(boolean ok) {
                        // The same millisecond timestamp names the file "avatar_<millis>" on both
                        // the confirm and the cancel path.
                        long current = System.currentTimeMillis();
                        if (ok) {
                            avatarPath = FileUtil.createAvatarPath(UserInfoActivity.this.context,
                                    "avatar_" + current);
                            GlideUtils.loadImage(UserInfoActivity.this.context, avatarPath, avatarView);
                        } else {
                            FileUtil.deleteAvatarFile(UserInfoActivity.this.context, "avatar_" + current);
                        }
                    }
                });
                break;
            case R.id.cl_nickname:
                // The edit screens open with the text currently shown, and their results come back
                // to onActivityResult.
                ModifyNickNameActivity.start(this, nicknameView.getText().toString());
                break;
            case R.id.cl_introduction:
                ModifyIntroductionActivity.start(this, introductionView.getText().toString());
                break;
            case R.id.cl_change_phone:
                ChangePhoneActivity.launch(this, phoneView.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        presenter.loadUserInfo();
        presenter.loadUserId();
    }

    @Override
    protected void initView() {
        setTitleText(ResUtils.getContextString(this, R.string.user_info_title));
        avatarView = findViewById(R.id.iv_avatar);
        nicknameView = findViewById(R.id.tv_name);
        introductionView = findViewById(R.id.tv_introduction);
        phoneView = findViewById(R.id.tv_phone);

        findViewById(R.id.cl_modify_avatar).setOnClickListener(this);
        findViewById(R.id.cl_nickname).setOnClickListener(this);
        findViewById(R.id.cl_introduction).setOnClickListener(this);
        findViewById(R.id.cl_change_phone).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }
}
