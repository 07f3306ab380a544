/*
 * Binds the fragment_bind_xc_account layout: a back image, a hint text, a confirm MaterialButton
 * and an account edit text. inflate produces the root and bind resolves the four ids in declared
 * order, passing them to the private constructor. bind stops at the first null, so when several
 * views are missing only the earliest is named in the exception. The root is cast to LinearLayout,
 * so a root of any other class fails with ClassCastException after the lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.smallnine.live.R;

public final class BindXcAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backPress;

  @NonNull
  public final TextView bindHint;

  @NonNull
  public final MaterialButton confirmText;

  @NonNull
  public final AppCompatEditText accountInput;

  private BindXcAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView backPress,
      @NonNull TextView bindHint, @NonNull MaterialButton confirmText,
      @NonNull AppCompatEditText accountInput) {
    this.rootView = rootView;
    this.backPress = backPress;
    this.bindHint = bindHint;
    this.confirmText = confirmText;
    this.accountInput = accountInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindXcAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindXcAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here, and the add is done by hand. So
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bind_xc_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindXcAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backPress;
      ImageView backPress = ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.bindHint;
      TextView bindHint = ViewBindings.findChildViewById(rootView, id);
      if (bindHint == null) {
        break missingId;
      }

      id = R.id.confirmText;
      // The generic lookup casts to the declared type at this assignment. If confirmText in the
      // layout were not a MaterialButton, a ClassCastException would occur here rather than a null
      // break.
      MaterialButton confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The field accountInput is read from the id etXcAccount, so the two names differ between
      // Java and the layout.
      id = R.id.etXcAccount;
      AppCompatEditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      return new BindXcAccountBinding((LinearLayout) rootView, backPress, bindHint, confirmText,
          accountInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
