/*
 * Wraps an already inflated chat header view and exposes its five child views as final fields.
 * bind is the only way to get an instance. It looks up each child by resource ID in a fixed order,
 * then either builds the binding or throws, naming the first ID it could not find. There is no
 * inflate method, so callers must pass in a view they have already created. getRoot returns that
 * same view unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

public final class ChatHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivChatBack;

  @NonNull
  public final AppCompatImageView ivOnline;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance comes from bind, and each field is non-null because bind checks it
   * before this call.
   */
  private ChatHeaderBinding(@NonNull View rootView, @NonNull AppCompatImageView ivChatBack,
      @NonNull AppCompatImageView ivOnline, @NonNull LinearLayout llOnline,
      @NonNull TextView tvOnline, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivChatBack = ivChatBack;
    this.ivOnline = ivOnline;
    this.llOnline = llOnline;
    this.tvOnline = tvOnline;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id on the view
    // that failed. For example, if iv_online is absent, iv_chat_back has already been found, and
    // the throw below names iv_online.
    missingId: {
      id = R.id.iv_chat_back;
      AppCompatImageView ivChatBack = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBack == null) {
        break missingId;
      }

      id = R.id.iv_online;
      AppCompatImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ChatHeaderBinding(rootView, ivChatBack, ivOnline, llOnline, tvOnline, tvUserName);
    }
    // getResourceName turns the integer ID back into its package:type/entry form for the message.
    // Throwing here instead of returning means callers never receive a binding with some views
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
