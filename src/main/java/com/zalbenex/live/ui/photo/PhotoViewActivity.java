package com.zalbenex.live.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zalbenex.live.glide.okhttp.BNCObject;

import app.ui.image2.ImageLoader2;

/**
 * Shows one picture (such as a pinned message's) across the whole screen; a tap closes it.
 */
public class PhotoViewActivity extends AppCompatActivity {

    private static final String EXTRA_IMAGE = "image";

    public static void start(Context context, BNCObject image) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra(EXTRA_IMAGE, image);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        ImageLoader2.loadImage(Glide.with(this), getIntent().getSerializableExtra(EXTRA_IMAGE), imageView);
    }
}
