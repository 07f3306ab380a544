package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.smallnine.live.R;

import r2.a_2;
import r2.b_2;

/**
 * Binding for fragment_live_activities. The layout root must itself be a SwipeRefreshLayout,
 * because the root also serves as swipeLayout.
 */
public final class LiveActivitiesBinding implements a_2 {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton aboutActivity;

  @NonNull
  public final MaterialButton goVoteRecord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private LiveActivitiesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton aboutActivity, @NonNull MaterialButton goVoteRecord,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.aboutActivity = aboutActivity;
    this.goVoteRecord = goVoteRecord;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is never attached by the inflater. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_live_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null. id keeps that view's ID for the error
    // below.
    missingId: {
      id = R.id.aboutActivity;
      MaterialButton aboutActivity = (MaterialButton) b_2.a(rootView, id);
      if (aboutActivity == null) {
        break missingId;
      }

      id = R.id.goVoteRecord;
      MaterialButton goVoteRecord = (MaterialButton) b_2.a(rootView, id);
      if (goVoteRecord == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the swipe layout
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      // rootView and swipeLayout are the same object. If the layout has another root type, this
      // cast throws ClassCastException.
      return new LiveActivitiesBinding((SwipeRefreshLayout) rootView, aboutActivity,
          goVoteRecord, recyclerView, swipeLayout);
    }
    // This is reached only through a break, and reports the first missing ID by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
