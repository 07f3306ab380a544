/*
 * Wraps the hot-match layout: inflate builds R.layout.fragment_hot_match, and bind finds an
 * ImageView, a TabLayout and a ViewPager2, storing them with the NestedLinearLayout root so
 * callers can use them directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalbenex.live.widget.NestedLinearLayout;
import com.smallnine.live.R;

public final class FragmentHotMatchBinding implements ViewBinding {
  @NonNull
  private final NestedLinearLayout root;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentHotMatchBinding(@NonNull NestedLinearLayout root, @NonNull ImageView ivManage,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.root = root;
    this.ivManage = ivManage;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public NestedLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHotMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params unless attachToParent asks for
    // addView, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hot_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotMatchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_manage, tabLayout, viewpager; id is updated before each, so a missing
    // tabLayout ends the block with id set to R.id.tabLayout and viewpager left unchecked.
    missingId: {
      id = R.id.iv_manage;
      ImageView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast expects a NestedLinearLayout; any other layout root throws
      // ClassCastException.
      return new FragmentHotMatchBinding((NestedLinearLayout) rootView, ivManage, tabLayout,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
