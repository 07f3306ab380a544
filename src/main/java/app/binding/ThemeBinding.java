/*
 * Binds the fragment_theme layout, a LinearLayout root, to a back image, a title, a toolbar
 * container, a tab strip and a pager. inflate creates the view tree and hands it to bind. bind
 * finds the five views by id in order, throws with the name of the first absent id, and builds the
 * binding only when all five are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backPress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A FrameLayout found by id toolbar, not a Toolbar widget.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  private ThemeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backPress,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView title,
      @NonNull FrameLayout toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.backPress = backPress;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the layout's LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    // parent has to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the return and reaches the error path.
    missingId: {
      id = R.id.backPress;
      AppCompatImageView backPress = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // Cast to AppCompatTextView; the view with id title must be that class or a subclass.
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ThemeBinding((LinearLayout) rootView, backPress, tabLayout, title, toolbar,
          viewpager);
    }
    // getResourceName turns the stored id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
