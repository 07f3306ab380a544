/*
 * Binds the recommendation layout, rooted at a NestedFrameLayout, to references for its Banner,
 * two background images, AppBarLayout, RecyclerView, MySwipeRefreshLayout and ViewSwitcher.
 * inflate builds the tree detached and passes its root to bind. bind looks up all seven children
 * by id in a fixed order and throws naming the first id absent from the tree. All references are
 * final and stay tied to the one tree they were found in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zalbenex.live.widget.MySwipeRefreshLayout;
import com.zalbenex.live.widget.NestedFrameLayout;
import com.smallnine.live.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLiveRecommendBinding implements ViewBinding {
  @NonNull
  private final NestedFrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView imageBackground1;

  @NonNull
  public final AppCompatImageView imageBackground2;

  @NonNull
  public final AppBarLayout recommendAppBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout swipeLayout;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * imageBackground1 and imageBackground2 share a type, so their positions here and in bind's call
   * must stay in step; a swap would compile and silently exchange the two views.
   */
  private FragmentLiveRecommendBinding(@NonNull NestedFrameLayout rootView,
      @NonNull Banner banner, @NonNull AppCompatImageView imageBackground1,
      @NonNull AppCompatImageView imageBackground2, @NonNull AppBarLayout recommendAppBar,
      @NonNull RecyclerView recyclerView, @NonNull MySwipeRefreshLayout swipeLayout,
      @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.banner = banner;
    this.imageBackground1 = imageBackground1;
    this.imageBackground2 = imageBackground2;
    this.recommendAppBar = recommendAppBar;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public NestedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout root that bind searches and casts;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_live_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.imageBackground1;
      AppCompatImageView imageBackground1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBackground1 == null) {
        break missingId;
      }

      id = R.id.imageBackground2;
      AppCompatImageView imageBackground2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBackground2 == null) {
        break missingId;
      }

      id = R.id.recommendAppBar;
      AppBarLayout recommendAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (recommendAppBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      // The cast expects MySwipeRefreshLayout; a plain SwipeRefreshLayout under this id would fail
      // with ClassCastException rather than the missing-view error.
      MySwipeRefreshLayout swipeLayout = (MySwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new FragmentLiveRecommendBinding((NestedFrameLayout) rootView, banner, imageBackground1,
          imageBackground2, recommendAppBar, recyclerView, swipeLayout, viewSwitcher);
    }
    // The message uses the last id assigned before the break, so a layout missing only
    // viewSwitcher yields a message naming the viewSwitcher resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
