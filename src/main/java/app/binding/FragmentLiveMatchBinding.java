/*
 * Inflates fragment_live_match with no parent and keeps three children of its LinearLayout root:
 * an AppCompatImageView, a RecyclerView and a SwipeRefreshLayout. The constructor does the lookups
 * itself and stores whatever findViewById returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.smallnine.live.R;

/**
 * Binding for fragment_live_match, the live rooms of one category: the bar background under the
 * live tab's tabs, and the pull-to-refresh list.
 */
public final class FragmentLiveMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView barBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Each findViewById checks the root itself and then its whole subtree, and returns null when no
   * view carries the ID.
   */
  private FragmentLiveMatchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.barBackground = rootView.findViewById(R.id.barBackground);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.swipeLayout = rootView.findViewById(R.id.swipeLayout);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no params; the container that later
    // adds getRoot() supplies them.
    View root = inflater.inflate(R.layout.fragment_live_match, null, false);
    return new FragmentLiveMatchBinding((LinearLayout) root);
  }
}
