/*
 * Shows and edits the user's profile. On start the presenter refreshes user info and calls
 * showUserInfo, which fills the views and wires the click handlers. Nickname and introduction
 * edits go to child screens opened for a result, and onActivityResult passes accepted values to
 * the presenter. For the avatar, a camera or gallery path goes through cropImage to an in-page
 * crop view. The save button uploads the cropped bitmap, and the presenter hides the crop view
 * through hideCropView.
 */
package com.zalbenex.live.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;

import app.binding.ActivityUserInfoBinding;
import app.core.SessionStore;
import app.login.LoginHelper;

import com.canhub.cropper.CropImageView;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.presenter.user.AvatarPresenter;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.PathUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import java.io.File;

import views.AvatarView;
import app.picker.ImagePickerHelper;

/**
 * 个人信息
 */
public class UserInfoActivity extends MvpActivity<AvatarPresenter> implements AvatarView {

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    private ActivityUserInfoBinding binding;
    /**
     * Created in onCreate; onAvatarClick uses it to open the camera or gallery.
     */
    private ImagePickerHelper picker;

    @Override
    protected View createContentView() {
        binding = ActivityUserInfoBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        setTitleText(ResUtils.getContextString(this, R.string.user_info_title));
    }

    /**
     * Camera and gallery results are handled the same way; the path goes to cropImage, which
     * ignores an empty path.
     */
    private void onCameraResult(ActivityResult result) {
        if (ImagePickerHelper.isResultOk(result)){
            String path = ImagePickerHelper.getResultPath(result);
            cropImage(path);
        }
    }

    private void onGalleryResult(ActivityResult result) {
        if (ImagePickerHelper.isResultOk(result)){
            String path = ImagePickerHelper.getResultPath(result);
            cropImage(path);
        }
    }

    @Override
    protected void initListeners() {
        // The row click handlers are only attached once showUserInfo runs, so edits can't start
        // before user info arrives.
        presenter.refreshUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes must match those set in ModifyNickNameActivity (200/201)
        // and ModifyIntroductionActivity (202/203); any other pair is ignored.
        if (requestCode == 200 && resultCode == 201) {
            if (data != null) {
                String nickname = data.getStringExtra("nickname");
                if (!TextUtils.isEmpty(nickname)) {
                    // The name field isn't updated here; it changes when the presenter calls
                    // showNickname.
                    presenter.updateNickname(nickname);
                }
            }
        } else if (requestCode == 202 && resultCode == 203) {
            if (data != null) {
                String intro = data.getStringExtra("introduction");
                if (!TextUtils.isEmpty(intro)) {
                    presenter.updateSignature(intro);
                    // The introduction is shown at once, unlike the nickname.
                    binding.tvIntroduction.setText(intro);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the crop view is open, Back closes it instead of leaving the screen.
        if (binding.cropGroup.getVisibility() == View.VISIBLE) {
            binding.cropGroup.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        picker = new ImagePickerHelper(this);
        picker.setCameraResultListener(this::onCameraResult);
        picker.setGalleryResultListener(this::onGalleryResult);
    }

    @Override
    protected AvatarPresenter createPresenter() {
        return new AvatarPresenter(this);
    }

    @Override
    public void showUserInfo(UserInfo info) {
        GlideUtils.loadProfile(this, info.getAvatar(), binding.ivAvatar);
        if (!TextUtils.isEmpty(info.getUserNickname())) {
            binding.tvName.setText(info.getUserNickname());
        }

        if (!TextUtils.isEmpty(info.getSignature())) {
            binding.tvIntroduction.setText(info.getSignature());
        }

        // 解析登录类型
        int type = LoginHelper.getRememberedLoginType(info);
        // Type 2 shows a masked email and type 1 a masked phone; any other type leaves the label
        // and value as the layout sets them.
        if (type == 2) {
            binding.tvAccountLabel.setText(R.string.email_address);
            binding.tvPhone.setText(PathUtils.maskEmail(info.getUserEmail()));
        } else if (type == 1) {
            binding.tvAccountLabel.setText(R.string.phone_number);
            String phone = info.getMobile();
            // Drops everything up to and including the first dash, so "12-3456" becomes "3456"
            // before masking.
            if (phone.contains("-")) {
                phone = phone.substring(phone.indexOf("-") + 1);
            }
            binding.tvPhone.setText(PathUtils.maskPhone(phone));
        }

        // Listeners are set again on each call, which replaces the earlier ones.
        binding.clModifyAvatar.setOnClickListener(view -> onAvatarClick(view));
        binding.clNickname.setOnClickListener(view -> onNicknameClick(view));
        binding.clIntroduction.setOnClickListener(view -> onIntroClick(view));
        binding.tvSave.setOnClickListener(view -> onCropClick(view));
    }

    private void onAvatarClick(View view) {
        picker.showPicker(this);
    }

    private void onNicknameClick(View view) {
        ModifyNickNameActivity.start(this, binding.tvName.getText().toString());
    }

    private void onIntroClick(View view) {
        ModifyIntroductionActivity.start(this, binding.tvIntroduction.getText().toString());
    }

    private void onCropClick(View view) {
        // Without a session user the crop is not uploaded.
        if (SessionStore.getUserInfo() == null) return;

        Bitmap bitmap = binding.cropView.getCroppedImage();
        presenter.uploadAvatar(bitmap);
    }

    @Override
    public void showLoading(long delayMillis) {
        // The delay is passed through, so the presenter decides how long to wait before showing
        // the indicator.
        showLoadingDelayed(delayMillis);
    }

    @Override
    public void hideLoading() {
        cancelLoading();
    }

    @Override
    public void hideCropView() {
        binding.cropGroup.setVisibility(View.GONE);
    }

    @Override
    public void showNickname(String nickname) {
        binding.tvName.setText(nickname);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    private void cropImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image size without loading its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Uses the shorter side as the square crop size; for 3000x2000 it is 2000, and setting
        // both min and max to it fixes the result at 2000x2000.
        int cropSize = Math.min(options.outWidth, options.outHeight);

        binding.cropGroup.setVisibility(View.VISIBLE);
        binding.cropView.setAspectRatio(1, 1);
        binding.cropView.setMaxCropResultSize(cropSize, cropSize);
        binding.cropView.setMinCropResultSize(cropSize, cropSize);
        binding.cropView.setAutoZoomEnabled(true);
        binding.cropView.setMultiTouchEnabled(false);
        binding.cropView.setGuidelines(CropImageView.Guidelines.OFF);
        binding.cropView.setCornerShape(CropImageView.CropCornerShape.RECTANGLE);
        // Loads the image in the background after the crop settings are applied.
        binding.cropView.setImageUriAsync(Uri.fromFile(new File(path)));
    }
}
