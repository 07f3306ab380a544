/*
 * Binds a pager layout rooted at a LinearLayout to a back image, a date label with a clear icon, a
 * TabLayout and a ViewPager2. inflate builds the tree detached and hands its root to bind. bind
 * finds all five children by id, then constructs the binding; an absent id ends bind with a
 * NullPointerException naming that id. Nothing here links the tabs to the pager pages.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUserManageHistoryPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backPress;

  @NonNull
  public final AppCompatImageView dateClear;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Called only from bind, after each reference has been checked against null; the order must
   * match bind's argument list.
   */
  private FragmentUserManageHistoryPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backPress, @NonNull AppCompatImageView dateClear,
      @NonNull TextView dateText, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.backPress = backPress;
    this.dateClear = dateClear;
    this.dateText = dateText;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserManageHistoryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserManageHistoryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, not parent; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_user_manage_history_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserManageHistoryPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backPress;
      ImageView backPress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.dateClear;
      // The cast expects AppCompatImageView; a plain ImageView under this id would fail with
      // ClassCastException rather than the missing-view error.
      AppCompatImageView dateClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dateClear == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor call means all five ids were found.
      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentUserManageHistoryPagerBinding((LinearLayout) rootView, backPress,
          dateClear, dateText, tabLayout, viewpager);
    }
    // getResourceName turns the failed id into its package:type/name form; if these resources do
    // not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
