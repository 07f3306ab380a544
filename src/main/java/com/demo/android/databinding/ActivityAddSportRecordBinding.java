/*
 * Gives typed access to the views of the add-sport-record layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind, which finds five child views by
 * id, stops at the first one absent and throws with its name. Callers show getRoot and work with
 * the public fields, each non-null once bind returns.
 */
package com.demo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.demo.android.R;

public final class ActivityAddSportRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final TextView selectType;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private, so an instance exists only after every lookup in bind has succeeded.
   */
  private ActivityAddSportRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add,
      @NonNull ImageView backBtn, @NonNull TextView selectTime, @NonNull TextView selectType,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.add = add;
    this.backBtn = backBtn;
    this.selectTime = selectTime;
    this.selectType = selectType;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityAddSportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView keeps attaching under this method's
   * control; the parent is still used for layout parameters. Asking to attach with a null parent
   * fails at addView.
   */
  @NonNull
  public static ActivityAddSportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_sport_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order add, backBtn, selectTime, selectType, titleBar, and the first
   * missing one is reported. The root must be a ConstraintLayout or the cast fails.
   */
  @NonNull
  public static ActivityAddSportRecordBinding bind(@NonNull View rootView) {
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

      id = R.id.selectTime;
      TextView selectTime = rootView.findViewById(id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.selectType;
      TextView selectType = rootView.findViewById(id);
      if (selectType == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // All five views were found, so none of the constructor arguments is null.
      return new ActivityAddSportRecordBinding((ConstraintLayout) rootView, add, backBtn,
          selectTime, selectType, titleBar);
    }
    // The message names the view, e.g. a name ending in id/selectType rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
