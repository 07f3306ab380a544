/*
 * Gives typed access to the count-down layout, a RelativeLayout root holding one numberTv text
 * view. inflate builds the tree and hands it to bind, which finds numberTv or throws naming the
 * missing id.
 */
package com.demo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.demo.android.R;

public final class ActivityCountDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once bind has returned.
   */
  @NonNull
  public final TextView numberTv;

  private ActivityCountDownBinding(@NonNull RelativeLayout rootView, @NonNull TextView numberTv) {
    this.rootView = rootView;
    this.numberTv = numberTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters; when attachToParent is true, addView attaches the
   * root afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ActivityCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup, so any failure names numberTv. The cast requires the root to be a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityCountDownBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.numberTv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      return new ActivityCountDownBinding((RelativeLayout) rootView, numberTv);
    }
    // Gives the failing id's resource name rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
