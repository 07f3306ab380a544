/*
 * Supplies inline images for Html-rendered chat text by returning an empty LevelListDrawable at
 * once and letting Glide fill it later. Glide decodes the source as a Bitmap through its disk
 * cache. When the bitmap arrives, the callback adds it at level 1, sizes it to the TextView's line
 * height while keeping its aspect ratio, and re-sets the text so the view lays out again.
 */
package com.zalbenex.live.ui.livedetail.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ChatImageGetter implements Html.ImageGetter {

    private final TextView textView;

    public ChatImageGetter(TextView textView) {
        this.textView  = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned before loading ends, so it stays empty and zero-sized until the callback adds
        // the bitmap.
        LevelListDrawable levelListDrawable = new LevelListDrawable();
        RequestBuilder<Bitmap> gifLoader = Glide.with(textView.getContext()).asBitmap().load(source);
        gifLoader = gifLoader.diskCacheStrategy(DiskCacheStrategy.ALL);
        gifLoader.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                // The width is scaled to the line height: a 200x100 bitmap with a 40 px line gives
                // bounds of 80x40.
                float ratio = bitmapDrawable.getIntrinsicWidth() * 1.0f / bitmapDrawable.getIntrinsicHeight();
                // 以行高作为图片高度
                int height = textView.getLineHeight();
                // level 为 1
                levelListDrawable.addLevel(1, 1, bitmapDrawable);
                // drawable 的区域(不设置，drawable 大小默认都是0)
                levelListDrawable.setBounds(0, 0, (int) (ratio * height), height);
                levelListDrawable.setLevel(1);
                textView.setText(textView.getText());
                textView.refreshDrawableState();
            }
        });
        return levelListDrawable;
    }
}
