/*
 * Binds a version dialog held in a CardView: cancel and header images, two children typed only as
 * View, a confirm label, a circular progress indicator, and version name and description texts.
 * Only bind exists, so the caller inflates the card itself and passes the root. bind looks up the
 * eight ids in order, stops at the first missing one with a NullPointerException naming it, and
 * needs a CardView root for the final cast.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.smallnine.live.R;

public final class VersionDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView cancelButton;

  /**
   * confirmBackground and rectangle are both plain Views, and bind checks only that they exist.
   */
  @NonNull
  public final View confirmBackground;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final View rectangle;

  @NonNull
  public final AppCompatImageView uploadHead;

  @NonNull
  public final TextView versionDescription;

  @NonNull
  public final TextView versionName;

  /**
   * cancelButton and uploadHead share a type, as do the two plain Views and the three TextViews.
   * The compiler will not flag swapped arguments, so this order must stay aligned with bind.
   */
  private VersionDialogBinding(@NonNull CardView rootView, @NonNull AppCompatImageView cancelButton,
      @NonNull View confirmBackground, @NonNull TextView confirmText,
      @NonNull CircularProgressIndicator loading, @NonNull View rectangle,
      @NonNull AppCompatImageView uploadHead, @NonNull TextView versionDescription,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmBackground = confirmBackground;
    this.confirmText = confirmText;
    this.loading = loading;
    this.rectangle = rectangle;
    this.uploadHead = uploadHead;
    this.versionDescription = versionDescription;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelButton;
      AppCompatImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmBackground;
      View confirmBackground = ViewBindings.findChildViewById(rootView, id);
      if (confirmBackground == null) {
        break missingId;
      }

      // The name matches BindXcAccountBinding's confirmText, but here the view only needs to be a
      // TextView, not a MaterialButton.
      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rectangle;
      View rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      id = R.id.uploadHead;
      AppCompatImageView uploadHead = ViewBindings.findChildViewById(rootView, id);
      if (uploadHead == null) {
        break missingId;
      }

      id = R.id.versionDescription;
      TextView versionDescription = ViewBindings.findChildViewById(rootView, id);
      if (versionDescription == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // All eight views were found, so only the CardView cast can still fail, with
      // ClassCastException for another root class.
      return new VersionDialogBinding((CardView) rootView, cancelButton, confirmBackground,
          confirmText, loading, rectangle, uploadHead, versionDescription, versionName);
    }
    // id holds the failed lookup. For example, a missing loading view yields a message ending in
    // id/loading, while the views after it stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
