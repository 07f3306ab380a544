/*
 * Gives typed access to the views of a live-room screen whose root is a ConstraintLayout. bind
 * looks up twelve child views by id and uses the root itself as rootContainer. It builds the
 * binding only after all lookups succeed; otherwise it reports the first id that returned null
 * through a NullPointerException. There is no inflate method, so the caller supplies an already
 * built root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbenex.live.widget.MarqueeTextView;
import com.zalbenex.live.widget.WidgetExoPlayer;
import com.opensource.svgaplayer.SVGAImageView;
import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveRoomBinding implements ViewBinding {
  /**
   * The same object as rootContainer, since both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatImageView exitMirrorMode;

  @NonNull
  public final ConstraintLayout liveActions;

  @NonNull
  public final FrameLayout mainPage;

  @NonNull
  public final AppCompatImageView pkFoldIcon;

  @NonNull
  public final MarqueeTextView platformAdsContent;

  @NonNull
  public final LinearLayout platformAdsLayout;

  @NonNull
  public final TextView platformAdsTitle;

  @NonNull
  public final ConstraintLayout remotePlayerController;

  @NonNull
  public final ImageView remotePlayerStatus;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * return the same instance.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Bound from the id iv_svga, whose name differs from the field name.
   */
  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final WidgetExoPlayer widgetExoPlayer;

  /**
   * The parameter order differs from the field declaration order (svgaImage comes third), so the
   * call in bind must follow this list, not the field order.
   */
  private LiveRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull AppCompatImageView exitMirrorMode,
      @NonNull SVGAImageView svgaImage, @NonNull ConstraintLayout liveActions,
      @NonNull FrameLayout mainPage, @NonNull AppCompatImageView pkFoldIcon,
      @NonNull MarqueeTextView platformAdsContent, @NonNull LinearLayout platformAdsLayout,
      @NonNull TextView platformAdsTitle, @NonNull ConstraintLayout remotePlayerController,
      @NonNull ImageView remotePlayerStatus, @NonNull ConstraintLayout rootContainer,
      @NonNull WidgetExoPlayer widgetExoPlayer) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.exitMirrorMode = exitMirrorMode;
    this.svgaImage = svgaImage;
    this.liveActions = liveActions;
    this.mainPage = mainPage;
    this.pkFoldIcon = pkFoldIcon;
    this.platformAdsContent = platformAdsContent;
    this.platformAdsLayout = platformAdsLayout;
    this.platformAdsTitle = platformAdsTitle;
    this.remotePlayerController = remotePlayerController;
    this.remotePlayerStatus = remotePlayerStatus;
    this.rootContainer = rootContainer;
    this.widgetExoPlayer = widgetExoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout containing all twelve ids; lookups run in the order below
   * and stop at the first null.
   */
  @NonNull
  public static LiveRoomBinding bind(@NonNull View rootView) {
    // Declared before the block so that it still holds the failed id after a break.
    int id;
    missingId: {
      id = R.id.buttonBack;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.exitMirrorMode;
      AppCompatImageView exitMirrorMode = ViewBindings.findChildViewById(rootView, id);
      if (exitMirrorMode == null) {
        break missingId;
      }

      // Because the field and id names differ, a failure at this step is reported under iv_svga,
      // not svgaImage.
      id = R.id.iv_svga;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.live_actions;
      ConstraintLayout liveActions = ViewBindings.findChildViewById(rootView, id);
      if (liveActions == null) {
        break missingId;
      }

      id = R.id.main_page;
      FrameLayout mainPage = ViewBindings.findChildViewById(rootView, id);
      if (mainPage == null) {
        break missingId;
      }

      id = R.id.pkFoldIcon;
      AppCompatImageView pkFoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (pkFoldIcon == null) {
        break missingId;
      }

      id = R.id.platformAdsContent;
      MarqueeTextView platformAdsContent = ViewBindings.findChildViewById(rootView, id);
      if (platformAdsContent == null) {
        break missingId;
      }

      id = R.id.platformAdsLayout;
      LinearLayout platformAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformAdsLayout == null) {
        break missingId;
      }

      id = R.id.platformAdsTitle;
      TextView platformAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (platformAdsTitle == null) {
        break missingId;
      }

      id = R.id.remote_player_controller;
      ConstraintLayout remotePlayerController = ViewBindings.findChildViewById(rootView, id);
      if (remotePlayerController == null) {
        break missingId;
      }

      id = R.id.remote_player_status;
      ImageView remotePlayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (remotePlayerStatus == null) {
        break missingId;
      }

      // This cast runs before the widgetExoPlayer lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here even if widgetExoPlayer is also absent, so that id is never
      // reported.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.widgetExoPlayer;
      WidgetExoPlayer widgetExoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (widgetExoPlayer == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field; after the earlier cast, this one cannot fail.
      return new LiveRoomBinding((ConstraintLayout) rootView, buttonBack, exitMirrorMode, svgaImage,
          liveActions, mainPage, pkFoldIcon, platformAdsContent, platformAdsLayout, platformAdsTitle,
          remotePlayerController, remotePlayerStatus, rootContainer, widgetExoPlayer);
    }
    // id holds the last value set before the break, for example R.id.widgetExoPlayer if only that
    // view was absent, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
