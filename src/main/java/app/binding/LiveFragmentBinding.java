/*
 * Gives typed access to the six required views of the fragment_live layout under a FrameLayout
 * root: two images, a container, a tab strip, a search bar and a pager. inflate creates the tree
 * and passes its root to bind. bind resolves each view by id in a fixed order and constructs the
 * binding only after all six are present; otherwise it throws with the first absent id. Not every
 * field name matches its id, so the layout and this class must be read side by side.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the view with id iv_everyday_task; the field name does not follow that id.
   */
  @NonNull
  public final ImageView everydayTaskIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topSearchBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter names follow the ids, while two fields use other names; the constructor maps
   * ivEverydayTask and viewpager onto everydayTaskIcon and viewPager.
   */
  private LiveFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivEverydayTask,
      @NonNull ImageView ivSearch, @NonNull LinearLayout mainLayout, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout topSearchBar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.everydayTaskIcon = ivEverydayTask;
    this.ivSearch = ivSearch;
    this.mainLayout = mainLayout;
    this.tabLayout = tabLayout;
    this.topSearchBar = topSearchBar;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets this layout's FrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six checks sets id first and then breaks here on null, so the exception names
    // the first missing view in this order. If tabLayout and viewpager are both absent, tabLayout
    // is reported.
    missingId: {
      id = R.id.iv_everyday_task;
      ImageView ivEverydayTask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEverydayTask == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topSearchBar;
      ConstraintLayout topSearchBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topSearchBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes last, after all child lookups succeeded.
      return new LiveFragmentBinding((FrameLayout) rootView, ivEverydayTask, ivSearch, mainLayout,
          tabLayout, topSearchBar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
