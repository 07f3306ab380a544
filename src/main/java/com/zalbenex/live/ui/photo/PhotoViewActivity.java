package com.zalbenex.live.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zalbenex.live.glide.okhttp.BNCObject;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.view.BaseActivity;

import app.ui.image2.ImageLoader2;
import com.smallnine.live.R;

/**
 * 查看大图
 */

public class PhotoViewActivity extends BaseActivity {

    private PhotoView photoView;

    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("url", imageUrl);
        context.startActivity(intent);
    }

    /** Opens a BNC (encrypted) picture full size, such as a pinned message's. */
    public static void start(Context context, BNCObject image) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("image", image);
        context.startActivity(intent);
    }

    /** Runs after initViews: BaseActivity calls initData before the views exist. */
    @Override
    protected void initListeners() {
        // With neither a url nor a picture the view stays blank.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            GlideUtils.loadImage(this, url, photoView);
        } else if (getIntent().hasExtra("image")) {
            ImageLoader2.loadImage(Glide.with(this), getIntent().getSerializableExtra("image"), photoView);
        }
    }

    @Override
    protected void initViews() {
        photoView = (PhotoView) findViewById(R.id.photo_view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }
}
