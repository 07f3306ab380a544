/*
 * Gives typed access to the views of the heart-rate layout: a heartEdit input, add, record and
 * selectTime text views, a back image and the title bar. inflate builds the tree and passes it to
 * bind, which checks the six child views in field order and throws on the first missing one. The
 * object then keeps the root and those views in final fields that callers read and change
 * directly.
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
 * Built only by bind, so each public field refers to a view already found in the tree.
 */
public final class ActivityHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText heartEdit;

  @NonNull
  public final TextView record;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private; the lookups in bind are the only path to an instance.
   */
  private ActivityHeartRateBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView add,
      @NonNull ImageView backBtn, @NonNull EditText heartEdit, @NonNull TextView record,
      @NonNull TextView selectTime, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.add = add;
    this.backBtn = backBtn;
    this.heartEdit = heartEdit;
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
   * Inflates detached, with no parent layout parameters.
   */
  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only; when attachToParent is true, addView attaches the
   * root afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run add, backBtn, heartEdit, record, selectTime, titleBar; with heartEdit and
   * selectTime both missing, heartEdit is reported. The cast needs a LinearLayoutCompat root.
   */
  @NonNull
  public static ActivityHeartRateBinding bind(@NonNull View rootView) {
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

      id = R.id.heartEdit;
      EditText heartEdit = rootView.findViewById(id);
      if (heartEdit == null) {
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

      // Reached only when all six views were found.
      return new ActivityHeartRateBinding((LinearLayoutCompat) rootView, add, backBtn, heartEdit,
          record, selectTime, titleBar);
    }
    // Gives the missing view's resource name, e.g. one ending in id/heartEdit, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
