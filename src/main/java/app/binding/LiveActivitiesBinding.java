/*
 * Inflates or wraps the fragment_live_activities layout and keeps typed references to its two
 * buttons and its list. inflate builds the view tree and hands its root to bind. bind can also
 * take a tree built elsewhere: it looks each child up by id and passes the results to the private
 * constructor, so a binding exists only once every required view was found.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_live_activities. The layout root must itself be a SwipeRefreshLayout,
 * because the root also serves as swipeRefresh.
 */
public final class LiveActivitiesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton aboutButton;

  @NonNull
  public final MaterialButton goVoteRecordButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private LiveActivitiesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton aboutButton, @NonNull MaterialButton goVoteRecordButton,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.goVoteRecordButton = goVoteRecordButton;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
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
    // Inflating with attachToRoot false makes LayoutInflater return this layout's own root instead
    // of the parent, which bind needs. The parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_live_activities, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivitiesBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // A break from this labeled block skips the constructor and falls through to the exception
    // below; the return inside the block is the only success path.
    missingId: {
      id = R.id.aboutActivity;
      // A view with this id but of another class makes the cast throw ClassCastException rather
      // than the missing-view error.
      MaterialButton aboutButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.goVoteRecord;
      MaterialButton goVoteRecordButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (goVoteRecordButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the swipe layout
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // rootView and swipeRefresh are the same object. If the layout has another root type, this
      // cast throws ClassCastException.
      return new LiveActivitiesBinding((SwipeRefreshLayout) rootView, aboutButton,
          goVoteRecordButton, recyclerView, swipeRefresh);
    }
    // getResourceName gives the full package, type and entry name of the failed id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
