/*
 * Binds fragment_match_standings: a LinearLayout root holding a NestedScrollView, a material
 * TabLayout and a ViewPager2. bind looks them up in the order emptyNest, tabLayout, viewpager and
 * throws NullPointerException naming the first absent ID. A returned binding therefore always has
 * all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;

public final class MatchStandingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView emptyNest;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private MatchStandingsBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView emptyNest, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.emptyNest = emptyNest;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStandingsBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried and is read after the block. If both tabLayout and viewpager are
    // missing, only tabLayout is reported.
    int id;
    missingId: {
      id = R.id.emptyNest;
      NestedScrollView emptyNest = ViewBindings.findChildViewById(rootView, id);
      if (emptyNest == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Bound from the lowercase viewpager ID, unlike the field name viewPager.
      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type would be.
      return new MatchStandingsBinding((LinearLayout) rootView, emptyNest, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
