/*
 * Glide image loaders for the app's views. Each method first passes the URL through resolveUrl,
 * then builds a request with its own mix of placeholder and error drawables, animation setting,
 * transforms and target. The target is either a plain ImageView or an ImageLoadTarget given the
 * original, unresolved URL. loadAvatar delegates to loadCircleProfile.
 */
package com.zalbenex.live.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalbenex.live.retrofit.ApiClient;
import com.smallnine.live.R;

import app.transform.RoundCornerTransform;
import app.ui.image2.ImageLoadTarget;

public class GlideUtils {

    public static String resolveUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("content://")) return url;
        // Other non-empty values that do not start with http are treated as server-relative and
        // resolved by ApiClient; http(s) URLs, empty strings and null are returned as given.
        return (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https"))
                ? ApiClient.resolveUrl(url)
                : url;
    }

    /**
     * 红包封面：带占位图与错误图，关闭过渡动画。
     */
    public static void loadRedEnvelope(Context mContext, String url, ImageView target) {
        // dontAnimate drops Glide's transition, so the placeholder is replaced by the image at
        // once.
        Glide.with(mContext)
                .load(resolveUrl(url))
                .placeholder(R.mipmap.icon_red_envelope)
                .dontAnimate()
                .error(R.mipmap.icon_red_envelope)
                .into(target);
    }

    /**
     * 直播间缩略图：带占位图与错误图，关闭过渡动画。
     */
    public static void loadLiveThumb(Context mContext, String url, ImageView target) {
        Glide.with(mContext)
                .load(resolveUrl(url))
                .placeholder(R.drawable.ic_default_live_thumb)
                .dontAnimate()
                .error(R.drawable.ic_default_live_thumb)
                .into(target);
    }

    public static void loadTransformed(Context mContext, String url, ImageView target, int round) {
        // Transforms run in the order listed: the image is center-cropped to the view first, and
        // the cropped result is then passed to RoundCornerTransform with the round value.
        Glide.with(mContext)
                .load(resolveUrl(url))
                .transform(
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new RoundCornerTransform(round)
                )
                .into(target);
    }

    public static void loadTeamLogoWithTarget(Context mContext, String url, ImageView target) {
        Glide.with(mContext)
                .load(resolveUrl(url))
                .placeholder(R.drawable.ic_default_team_logo)
                .error(R.drawable.ic_default_team_logo)
                .into(new ImageLoadTarget(target, url));
    }

    public static void loadTeamLogo(Context mContext, String url, ImageView target) {
        Glide.with(mContext)
                .load(resolveUrl(url))
                .placeholder(R.drawable.ic_default_team_logo)
                .dontAnimate()
                .error(R.drawable.ic_default_team_logo)
                .into(target);
    }

    /**
     * Placeholder and error images are not passed through the CircleCrop transform.
     */
    public static void loadCircleProfile(Context mContext, String url, ImageView target) {
        Glide.with(mContext)
                .load(resolveUrl(url))
                .placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile)
                .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .into(target);
    }

    /**
     * Uses the same drawables as loadCircleProfile but applies no crop, so the image keeps its own
     * shape.
     */
    public static void loadProfile(Context mContext, String url, ImageView target) {
        Glide.with(mContext)
                .load(resolveUrl(url))
                .placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile)
                .into(target);
    }

    public static void loadImageWithTarget(Context mContext, String url, ImageView target) {
        // Unlike loadTeamLogoWithTarget, this sets no placeholder or error drawable.
        Glide.with(mContext)
                .load(resolveUrl(url))
                .dontAnimate()
                .into(new ImageLoadTarget(target, url));
    }

    /**
     * Plain load with no placeholder, error image or transform.
     */
    public static void loadImage(Context mContext, String url, ImageView target) {
        Glide.with(mContext)
                .load(resolveUrl(url))
                .into(target);
    }

    /**
     * A user's avatar: the round profile image.
     */
    public static void loadAvatar(Context mContext, String url, ImageView target) {
        loadCircleProfile(mContext, url, target);
    }
}
