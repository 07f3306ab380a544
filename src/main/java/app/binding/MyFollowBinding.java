/*
 * Wraps the activity_my_follow layout, a LinearLayout root holding a back image, a tab strip and a
 * pager, into typed fields. inflate builds the tree and hands it to bind. bind resolves the three
 * views in order and throws naming the first missing id; the private constructor runs only once
 * all three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private MyFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.activity_my_follow, parent, false);
    // parent must not be null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so a failed check reports this exact view, btn_left.
      id = R.id.btn_left;
      ImageView btnLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new MyFollowBinding((LinearLayout) rootView, btnLeft, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with the resource name instead of returning null, so no binding ever holds a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
