/*
 * Gives typed access to the views of the drink layout: add, count, record and time text views, a
 * back image and the title bar under a LinearLayoutCompat root. inflate builds the view tree and
 * passes it to bind, which checks the six child views in field order and throws on the first
 * missing one. The finished object holds the root and those views in final fields for callers to
 * read and update.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.demo.android.R;

/**
 * Each field is non-null, since bind builds an instance only after every lookup has succeeded.
 */
public final class ActivityDrinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView record;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private; bind is the only place that creates instances.
   */
  private ActivityDrinkBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView add,
      @NonNull ImageView backBtn, @NonNull TextView count, @NonNull TextView record,
      @NonNull TextView time, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.add = add;
    this.backBtn = backBtn;
    this.count = count;
    this.record = record;
    this.time = time;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no parent layout parameters apply.
   */
  @NonNull
  public static ActivityDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true, parent.addView does it afterwards,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivityDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is add, backBtn, count, record, time, titleBar; if count and time are both missing,
   * count is named. The cast needs a LinearLayoutCompat root.
   */
  @NonNull
  public static ActivityDrinkBinding bind(@NonNull View rootView) {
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

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ActivityDrinkBinding((LinearLayoutCompat) rootView, add, backBtn, count, record,
          time, titleBar);
    }
    // The message carries the resource name, e.g. one ending in id/record, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
