/*
 * Binds an already inflated view with a LinearLayout root and eight TextViews found by ID. Only
 * bind is offered, so the caller inflates the layout and passes its root in. bind looks the views
 * up in a fixed order and throws NullPointerException naming the first missing ID. Only a complete
 * set reaches the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

/**
 * Fields come in pairs, each name with and without a 1 suffix. Each field is bound from the ID of
 * the same name.
 */
public final class MethodResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView methodDeath;

  @NonNull
  public final TextView methodDeath1;

  @NonNull
  public final TextView methodDisposal;

  @NonNull
  public final TextView methodDisposal1;

  @NonNull
  public final TextView methodExplode;

  @NonNull
  public final TextView methodExplode1;

  @NonNull
  public final TextView methodTimeUp;

  @NonNull
  public final TextView methodTimeUp1;

  /**
   * Private and without checks; bind is its only caller and passes views only after finding all of
   * them.
   */
  private MethodResultBinding(@NonNull LinearLayout rootView, @NonNull TextView methodDeath,
      @NonNull TextView methodDeath1, @NonNull TextView methodDisposal,
      @NonNull TextView methodDisposal1, @NonNull TextView methodExplode,
      @NonNull TextView methodExplode1, @NonNull TextView methodTimeUp,
      @NonNull TextView methodTimeUp1) {
    this.rootView = rootView;
    this.methodDeath = methodDeath;
    this.methodDeath1 = methodDeath1;
    this.methodDisposal = methodDisposal;
    this.methodDisposal1 = methodDisposal1;
    this.methodExplode = methodExplode;
    this.methodExplode1 = methodExplode1;
    this.methodTimeUp = methodTimeUp;
    this.methodTimeUp1 = methodTimeUp1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MethodResultBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried. If both methodDeath1 and methodExplode are missing, the message
    // names methodDeath1.
    int id;
    missingId: {
      id = R.id.methodDeath;
      // The lookup result is cast to TextView on assignment. A view with this ID but an unrelated
      // class throws ClassCastException rather than the missing-ID exception.
      TextView methodDeath = ViewBindings.findChildViewById(rootView, id);
      if (methodDeath == null) {
        break missingId;
      }

      id = R.id.methodDeath1;
      TextView methodDeath1 = ViewBindings.findChildViewById(rootView, id);
      if (methodDeath1 == null) {
        break missingId;
      }

      id = R.id.methodDisposal;
      TextView methodDisposal = ViewBindings.findChildViewById(rootView, id);
      if (methodDisposal == null) {
        break missingId;
      }

      id = R.id.methodDisposal1;
      TextView methodDisposal1 = ViewBindings.findChildViewById(rootView, id);
      if (methodDisposal1 == null) {
        break missingId;
      }

      id = R.id.methodExplode;
      TextView methodExplode = ViewBindings.findChildViewById(rootView, id);
      if (methodExplode == null) {
        break missingId;
      }

      id = R.id.methodExplode1;
      TextView methodExplode1 = ViewBindings.findChildViewById(rootView, id);
      if (methodExplode1 == null) {
        break missingId;
      }

      id = R.id.methodTimeUp;
      TextView methodTimeUp = ViewBindings.findChildViewById(rootView, id);
      if (methodTimeUp == null) {
        break missingId;
      }

      id = R.id.methodTimeUp1;
      TextView methodTimeUp1 = ViewBindings.findChildViewById(rootView, id);
      if (methodTimeUp1 == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups. A root that is not a LinearLayout
      // fails with ClassCastException only when every TextView exists.
      return new MethodResultBinding((LinearLayout) rootView, methodDeath, methodDeath1,
          methodDisposal, methodDisposal1, methodExplode, methodExplode1, methodTimeUp,
          methodTimeUp1);
    }
    // getResourceName gives the package:type/entry form. A missing methodTimeUp1 yields a message
    // ending in id/methodTimeUp1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
