/*
 * View binding for activity_sport_recordctivity: a LinearLayout root holding one RecyclerView,
 * found by id once when inflate builds the layout.
 */
package com.demo.android.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.demo.android.R;

/** Holds the views of activity_sport_recordctivity that its screen reads. */
public final class ActivitySportRecordctivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The constructor is private, so instances come only from inflate.
   */
  private ActivitySportRecordctivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    recycler = rootView.findViewById(R.id.recycler);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportRecordctivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the cast needs the layout's root to be a LinearLayout.
    return new ActivitySportRecordctivityBinding((LinearLayout) inflater.inflate(R.layout.activity_sport_recordctivity, null, false));
  }
}
