/*
 * Binds a ranking layout whose root is a SwipeRefreshLayout holding a list. bind looks up the
 * single required child, the RecyclerView with id rv_ranking, and reuses the root itself as the
 * refresh container, so rootView and swipeRefresh are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLiveRankingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rankingList;

  /**
   * Same object as the private root field, exposed under a public name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentLiveRankingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rankingList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rankingList = rankingList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only if asked, so bind receives the layout root
    // rather than parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only this lookup can break out of the block, so a missing-view exception always names
      // rv_ranking.
      id = R.id.rv_ranking;
      RecyclerView rankingList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rankingList == null) {
        break missingId;
      }

      // No id lookup happens here: the root is taken as the refresh layout, so a root of another
      // type fails with ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentLiveRankingBinding((SwipeRefreshLayout) rootView, rankingList,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
