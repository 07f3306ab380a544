/*
 * Inflates or binds a layout whose only exposed view is its NestedScrollView root. The binding
 * holds nothing but that root, and bind performs no ID lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.smallnine.live.R;

public final class MatchStatusEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private MatchStatusEmptyBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_status_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatusEmptyBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this null check and the cast below are the only checks bind
    // makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, including a view passed in directly
    // to bind.
    return new MatchStatusEmptyBinding((NestedScrollView) rootView);
  }
}
