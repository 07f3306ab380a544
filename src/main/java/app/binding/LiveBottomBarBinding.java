/*
 * Holds typed references to the eleven child views of a bottom bar, so callers can use them
 * without their own lookups. It has no inflate method: callers pass an existing root to bind. bind
 * looks up each id in turn and builds the instance only when all of them are found; otherwise it
 * throws a NullPointerException naming the first id whose lookup returned null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveBottomBarBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts any root type and performs no cast; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnNotificationLabel;

  @NonNull
  public final AppCompatImageView ivAnchorAvatar;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final LinearLayout llBtnEnvelope;

  @NonNull
  public final LinearLayout llBtnGift;

  @NonNull
  public final LinearLayout llBtnHeart;

  @NonNull
  public final LinearLayout llBtnNotification;

  @NonNull
  public final LinearLayout llBtnShare;

  @NonNull
  public final LinearLayout llBtnSign;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvLiveName;

  /**
   * Private, so bind is the only way to get an instance, which guarantees that all eleven fields
   * are non-null.
   */
  private LiveBottomBarBinding(@NonNull View rootView, @NonNull TextView btnNotificationLabel,
      @NonNull AppCompatImageView ivAnchorAvatar, @NonNull AppCompatImageView ivFollow,
      @NonNull LinearLayout llBtnEnvelope, @NonNull LinearLayout llBtnGift,
      @NonNull LinearLayout llBtnHeart, @NonNull LinearLayout llBtnNotification,
      @NonNull LinearLayout llBtnShare, @NonNull LinearLayout llBtnSign,
      @NonNull TextView tvAnchorName, @NonNull TextView tvLiveName) {
    this.rootView = rootView;
    this.btnNotificationLabel = btnNotificationLabel;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivFollow = ivFollow;
    this.llBtnEnvelope = llBtnEnvelope;
    this.llBtnGift = llBtnGift;
    this.llBtnHeart = llBtnHeart;
    this.llBtnNotification = llBtnNotification;
    this.llBtnShare = llBtnShare;
    this.llBtnSign = llBtnSign;
    this.tvAnchorName = tvAnchorName;
    this.tvLiveName = tvLiveName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root must contain all eleven ids below it, and the first null lookup in the order shown
   * decides which id is reported.
   */
  @NonNull
  public static LiveBottomBarBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that its last value survives the break and identifies the
    // failed lookup.
    int id;
    missingId: {
      // For example, if the tree has no btn_notification_label, the block exits here with id still
      // set to it, and none of the ten later lookups run.
      id = R.id.btn_notification_label;
      TextView btnNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationLabel == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      AppCompatImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ll_btn_envelope;
      LinearLayout llBtnEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (llBtnEnvelope == null) {
        break missingId;
      }

      id = R.id.ll_btn_gift;
      LinearLayout llBtnGift = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGift == null) {
        break missingId;
      }

      id = R.id.ll_btn_heart;
      LinearLayout llBtnHeart = ViewBindings.findChildViewById(rootView, id);
      if (llBtnHeart == null) {
        break missingId;
      }

      id = R.id.ll_btn_notification;
      LinearLayout llBtnNotification = ViewBindings.findChildViewById(rootView, id);
      if (llBtnNotification == null) {
        break missingId;
      }

      id = R.id.ll_btn_share;
      LinearLayout llBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (llBtnShare == null) {
        break missingId;
      }

      id = R.id.ll_btn_sign;
      LinearLayout llBtnSign = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSign == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView is passed on as it is.
      return new LiveBottomBarBinding(rootView, btnNotificationLabel, ivAnchorAvatar, ivFollow,
          llBtnEnvelope, llBtnGift, llBtnHeart, llBtnNotification, llBtnShare, llBtnSign,
          tvAnchorName, tvLiveName);
    }
    // Converts the id of the failed step into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
