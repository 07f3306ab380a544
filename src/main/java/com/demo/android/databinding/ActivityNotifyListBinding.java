/*
 * View binding for activity_notify_list, giving its screen the add text and the recycler list,
 * looked up once when inflate builds the layout.
 */
package com.demo.android.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.demo.android.R;

/** Holds the views of activity_notify_list that its screen reads. */
public final class ActivityNotifyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final RecyclerView recycler;

  private ActivityNotifyListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    add = rootView.findViewById(R.id.add);
    recycler = rootView.findViewById(R.id.recycler);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root must be a LinearLayout. With no parent it has no layout params until
    // setContentView, which fills the window with it.
    return new ActivityNotifyListBinding((LinearLayout) inflater.inflate(R.layout.activity_notify_list, null, false));
  }
}
