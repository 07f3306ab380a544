/*
 * Gives typed access to the views of the bmiactivity layout: inputs hEdit and wEdit, a resultTv
 * text view, an add control, a back image and the title bar. inflate builds the tree and hands it
 * to bind, which checks the six child views by id and throws naming the first one absent.
 * Afterwards the public fields and getRoot hold the views for the rest of the object's life.
 */
package com.demo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.demo.android.R;

/**
 * Fields are final and set once, by the constructor that bind calls.
 */
public final class ActivityBmiactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText hEdit;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final EditText wEdit;

  /**
   * Private, so no instance can skip the checks in bind.
   */
  private ActivityBmiactivityBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView add,
      @NonNull ImageView backBtn, @NonNull EditText hEdit, @NonNull TextView resultTv,
      @NonNull RelativeLayout titleBar, @NonNull EditText wEdit) {
    this.rootView = rootView;
    this.add = add;
    this.backBtn = backBtn;
    this.hEdit = hEdit;
    this.resultTv = resultTv;
    this.titleBar = titleBar;
    this.wEdit = wEdit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and attachToParent false.
   */
  @NonNull
  public static ActivityBmiactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout parameters; the actual attach happens through addView,
   * and only when attachToParent is true, so then parent must not be null.
   */
  @NonNull
  public static ActivityBmiactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bmiactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run add, backBtn, hEdit, resultTv, titleBar, wEdit; if both hEdit and wEdit are
   * missing, hEdit is reported. The cast expects a LinearLayoutCompat root.
   */
  @NonNull
  public static ActivityBmiactivityBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.add;
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.hEdit;
      EditText hEdit = rootView.findViewById(id);
      if (hEdit == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultTv = rootView.findViewById(id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wEdit;
      EditText wEdit = rootView.findViewById(id);
      if (wEdit == null) {
        break missingId;
      }

      // All six views were found, so every constructor argument is non-null.
      return new ActivityBmiactivityBinding((LinearLayoutCompat) rootView, add, backBtn, hEdit,
          resultTv, titleBar, wEdit);
    }
    // Turns the failing id into its resource name, e.g. one ending in id/wEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
