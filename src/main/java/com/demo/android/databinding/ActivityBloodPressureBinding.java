/*
 * Gives typed access to the views of the blood-pressure layout: two text inputs, highEit and
 * lowEdit, plus add, record, selectTime, a back image and the title bar. inflate builds the tree
 * and passes it to bind, which checks seven child views in turn and throws on the first missing
 * one. The object keeps the root and the views found in final fields, which stay non-null for its
 * lifetime.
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
 * Each public field is filled by bind after a successful lookup, so callers need no null checks.
 */
public final class ActivityBloodPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText highEit;

  @NonNull
  public final EditText lowEdit;

  @NonNull
  public final TextView record;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private; bind is the only caller and passes only views it has already checked.
   */
  private ActivityBloodPressureBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView add,
      @NonNull ImageView backBtn, @NonNull EditText highEit, @NonNull EditText lowEdit,
      @NonNull TextView record, @NonNull TextView selectTime, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.add = add;
    this.backBtn = backBtn;
    this.highEit = highEit;
    this.lowEdit = lowEdit;
    this.record = record;
    this.selectTime = selectTime;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from one and is not attached.
   */
  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; when attachToParent is true, addView on the parent
   * does it, so the parent must then be non-null.
   */
  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups in field order; with highEit and record both missing, only highEit is named. The
   * root must be a LinearLayoutCompat for the cast below.
   */
  @NonNull
  public static ActivityBloodPressureBinding bind(@NonNull View rootView) {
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

      id = R.id.highEit;
      EditText highEit = rootView.findViewById(id);
      if (highEit == null) {
        break missingId;
      }

      id = R.id.lowEdit;
      EditText lowEdit = rootView.findViewById(id);
      if (lowEdit == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.selectTime;
      TextView selectTime = rootView.findViewById(id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ActivityBloodPressureBinding((LinearLayoutCompat) rootView, add, backBtn, highEit,
          lowEdit, record, selectTime, titleBar);
    }
    // getResourceName gives a readable name for the failing id, such as one ending in id/lowEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
