/*
 * Gives typed access to the views of the health-record layout: a back image, a RecyclerView, the
 * title bar and a titleView text view. inflate creates the tree and passes it to bind, which finds
 * the four child views by id and throws naming the first missing one. Callers show getRoot and
 * reach recycler and titleView through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.demo.android.R;

/**
 * Fields are set once, by the constructor that bind calls, and are never null.
 */
public final class ActivityHealthRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleView;

  /**
   * Private so every instance has passed the lookups in bind.
   */
  private ActivityHealthRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView backBtn, @NonNull RecyclerView recycler, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.recycler = recycler;
    this.titleBar = titleBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static ActivityHealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation and only when attachToParent is true; passing the
   * parent to the inflater just supplies layout parameters.
   */
  @NonNull
  public static ActivityHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks backBtn, recycler, titleBar and titleView in that order; if both recycler and titleView
   * are missing, recycler is named. The root must be a LinearLayoutCompat.
   */
  @NonNull
  public static ActivityHealthRecordBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // All four lookups succeeded, so every argument is non-null.
      return new ActivityHealthRecordBinding((LinearLayoutCompat) rootView, backBtn, recycler,
          titleBar, titleView);
    }
    // The resource name, e.g. one ending in id/recycler, tells which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
