package com.zalbenex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.view.BaseActivity;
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

    @Override
    protected void initData( ) {
        // A missing or empty url leaves the view blank instead of loading.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            GlideUtils.loadImage(this, url, photoView);
        }
    }

    @Override
    protected void initView( ) {
        photoView = (PhotoView) findViewById(R.id.photo_view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }
}
