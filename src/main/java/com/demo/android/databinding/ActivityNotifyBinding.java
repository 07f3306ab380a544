/*
 * View binding for activity_notify: inflate builds the layout without a parent and looks up
 * content, time, sure and no once, so the screen reads them as fields.
 */
package com.demo.android.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.demo.android.R;

/** Holds the views of activity_notify that its screen reads. */
public final class ActivityNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView no;

  private ActivityNotifyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    content = rootView.findViewById(R.id.content);
    time = rootView.findViewById(R.id.time);
    sure = rootView.findViewById(R.id.sure);
    no = rootView.findViewById(R.id.no);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout's root must be a LinearLayout for this cast, and with no parent the root takes no
    // layout params from one.
    return new ActivityNotifyBinding((LinearLayout) inflater.inflate(R.layout.activity_notify, null, false));
  }
}
