/*
 * Configures Glide for the app. It adds loaders for ImageSource models and SVG images, routes URL
 * loading through an OkHttp-based loader, and limits logging to errors outside debug builds.
 * Manifest module parsing is turned off, so only this module applies.
 */
package com.zalbenex.live.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import app.imageload.BncModelLoader;
import app.imageload.ImageSource;
import app.imageload.OkHttpModelLoader;
import app.svg.SvgDrawableTranscoder;
import app.svg.SvgStreamDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;
import com.zalbenex.live.AppManager;

import java.io.InputStream;

public class GlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        //添加 ImageSource
        registry.append(ImageSource.class, InputStream.class, new BncModelLoader.BncModelLoaderFactory());
        // An InputStream can be decoded to SVG and the SVG turned into a PictureDrawable, so SVG
        // files load like other images.
        registry.append(InputStream.class, SVG.class, new SvgStreamDecoder());
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
        // replace removes the default GlideUrl loaders, so every URL load goes through the OkHttp
        // factory.
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, new OkHttpModelLoader.OkHttpModelLoaderFactory());
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 6 = Log.ERROR
        if (!AppManager.isDebug()) {
            builder.setLogLevel(6);
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
