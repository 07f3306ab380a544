/*
 * Sends profile edits for the current user. Signature and nickname go as a fastjson body to
 * updateMemberInfo. An avatar bitmap is scaled and JPEG-compressed on the io scheduler, written to
 * SessionStore.imageDir, then uploaded as a signed multipart request. Each successful text edit
 * also patches the cached UserInfo in SessionStore, so later reads see the new value without a
 * reload. The avatar path shows the loading view before compression, and both of its exits hide
 * it: showUploadError, or the upload observer's onFinished, which also deletes the temporary file.
 */
package com.zalbenex.live.presenter.user;

import android.graphics.Bitmap;
import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.retrofit.Helper;
import com.zalbenex.live.util.JsonUtils;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.base.ValueHolder;
import app.core.SessionStore;
import app.login.LoginHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import views.AvatarView;

/**
 * 编辑头像
 */
public class AvatarPresenter extends ValueHolder<AvatarView> {
    public AvatarPresenter(AvatarView commonView) {
        super(commonView);
    }


    public void updateSignature(String signature) {
        JSONObject params = new JSONObject();
        // Captured by the observer, so the cached UserInfo gets exactly the string that was sent,
        // not a later one.
        final String value = signature;
        params.put("signature", value);
        subscribeWith2(getApi().updateMemberInfo(buildBodyFromFastjson(params)), new BaseObserver<JsonElement>() {

            @Override
            public void onException(Pair<Integer, String> info) {
                ToastUtils.showShortToast(info.second);
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(JsonElement jsonElement, String msg) {
                // Only an existing cached user is patched and saved; with none cached, nothing is
                // stored, but the success toast below still shows.
                UserInfo userInfo = SessionStore.getUserInfo();
                if (userInfo != null) {
                    userInfo.setSignature(value);
                    SessionStore.saveUserInfo(userInfo);
                }
                ToastUtils.showShortToast(ResUtils.getAppString(R.string.update_introduction_success));
            }
        });
    }

    public void updateNickname(String nickname) {
        JSONObject params = new JSONObject();
        final String value = nickname;
        params.put("user_nickname", value);
        subscribeWith2(getApi().updateMemberInfo(buildBodyFromFastjson(params)), new BaseObserver<JsonElement>() {

            @Override
            public void onException(Pair<Integer, String> info) {
                ToastUtils.showShortToast(info.second);
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(JsonElement jsonElement, String msg) {
                // The toast comes before the cache update here, the reverse of updateSignature's
                // order.
                ToastUtils.showShortToast(ResUtils.getAppString(R.string.update_nickname_success));
                UserInfo userInfo = SessionStore.getUserInfo();
                if (userInfo != null) {
                    userInfo.setUserNickname(value);
                    SessionStore.saveUserInfo(userInfo);
                }
                // Reached on every success, even with no cached user, so the view always gets the
                // nickname that was sent.
                postShowLoading().showNickname(value);
            }
        });
    }


    public void uploadAvatar(Bitmap bitmap) {
        // Loading is shown before compression starts, so every later exit must hide it again,
        // either through showUploadError or through the upload's onFinished.
        postShowLoading().showLoading(200L);
        // compressBitmapAsync delivers on the main thread, so these callbacks may touch the view
        // and start the request directly.
        compressBitmapAsync(bitmap).subscribe(new SingleObserver<File>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Added to the set that getDisposables() returns, so disposing that set also
                // cancels a compression still in progress.
                getDisposables().add(d);
            }

            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    MultipartBody.Part filePart = MultipartBody.Part.createFormData("avatar", file.getName(), RequestBody.create(file, MediaType.get("image/*")));

                    Map<String, RequestBody> partMap = new HashMap<>();
                    Map<String, String> params = new HashMap<>();
                    // params holds only userId, and it is both signed and sent as a part, so
                    // signature and body cover the same fields.
                    params.put("userId", SessionStore.getUid());
                    // The timestamp comes from ApiClient's server time, and the same string goes
                    // into the secret key and the uploadAvatar call.
                    String timestamp = String.valueOf(ApiClient.getCurrentServerTime());
                    // The secret key is built from the timestamp plus the fixed path pieces "api",
                    // "avatar" and "uploadAvatar", in that order.
                    String secretKey = Helper.buildSecretKey(timestamp, new ArrayList<String>() {
                        {
                            add("api");
                            add("avatar");
                            add("uploadAvatar");
                        }
                    });
                    String sign = RequestUtils.buildSignature(params, secretKey);
                    // Each signed param becomes a text/plain part of the multipart body, so adding
                    // a field to params both signs it and sends it.
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        String key = entry.getKey();
                        String val = entry.getValue();
                        partMap.put(key, RequestBody.create(val, MediaType.get("text/plain")));
                    }
                    subscribeWith2(getApi().uploadAvatar(timestamp, sign, partMap, filePart), new BaseObserver<JsonElement>() {
                        @Override
                        public void onException(Pair<Integer, String> info) {
                            ToastUtils.showShortToast(info.second);
                        }

                        @Override
                        public void onServerError(int code, String msg) {
                            ToastUtils.showShortToast(msg);
                        }

                        @Override
                        public void onSuccess(JsonElement bean, String msg) {
                            // Only a JSON object whose uploadSuccess is true shows the message and
                            // closes the crop view; any other body leaves the crop view open with
                            // no message.
                            if (bean instanceof JsonObject) {
                                boolean isSuccess = JsonUtils.getBoolean((JsonObject) bean, "uploadSuccess", false);
                                if (isSuccess) {
                                    ToastUtils.showShortToast(msg);
                                    postShowLoading().hideCropView();
                                }
                            }
                        }

                        @Override
                        public void onFinished() {
                            // The temporary JPEG is removed and the loading view hidden in this
                            // one callback, after the upload observer finishes.
                            file.delete();
                            postShowLoading().hideLoading();
                        }
                    });

                } else {
                    showUploadError();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed only in debug builds; the user sees the same
                // upload_fail toast in every case.
                if (AppManager.isDebug()) {
                    e.printStackTrace();
                }
                showUploadError();
            }
        });
    }

    /**
     * Runs saveScaledBitmap on the io scheduler and hands its file or its exception to the Android
     * main thread.
     */
    private static Single<File> compressBitmapAsync(final Bitmap bitmap) {
        return Single.just(bitmap).subscribeOn(Schedulers.io()).map(source -> saveScaledBitmap(source)).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes the bitmap as an 800x800 JPEG at quality 60 to SessionStore.imageDir + "IMG_" +
     * current millis + ".JPG". The path is joined with no separator, so imageDir must end with
     * one. Returns null when the directory cannot be created.
     */
    private static File saveScaledBitmap(Bitmap bitmap) throws Exception {
        File dirFile = new File(SessionStore.imageDir);
        if (!dirFile.exists()) {
            boolean success = dirFile.mkdirs();
            if (!success) {
                return null;
            }
        }
        String filePath = SessionStore.imageDir + "IMG_" + System.currentTimeMillis() + ".JPG";
        File compressFile = new File(filePath);
        if (!compressFile.exists()) {
            compressFile.createNewFile();
        }
        // Both sides are forced to 800, so aspect ratio is not kept; a 1600x900 photo comes out
        // 800x800. false turns off filtering.
        Bitmap scale = Bitmap.createScaledBitmap(bitmap, 800, 800, false);
        // The caller's bitmap is recycled here, so it must not be drawn or reused after
        // uploadAvatar is called.
        bitmap.recycle();
        FileOutputStream fos = new FileOutputStream(filePath);
        // finally closes the stream even when compress or flush throws; that exception then
        // reaches onError through the Single.
        try {
            scale.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        scale.recycle();
        return compressFile;
    }

    /**
     * Shared by both failure paths before the upload starts; it hides the loading view and toasts
     * upload_fail.
     */
    private void showUploadError() {
        postShowLoading().hideLoading();
        ToastUtils.showShortToast(AppManager.context.getString(R.string.upload_fail));
    }

    public void refreshUserInfo() {
        // A null user is ignored, so the view keeps whatever it already shows.
        LoginHelper.loadUserInfo(this, false, true, new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo bean, String msg) {
                if (bean == null) {
                    return;
                }
                postShowLoading().showUserInfo(bean);
            }
        });
    }
}
