/*
 * Binds the activity_photo_view layout, rooted at a CoordinatorLayout, to five required views: a
 * details container, a toolbar with its app bar and a spacer, and a pager. inflate inflates the
 * layout and calls bind. bind looks up each view by id in a fixed order and builds the binding
 * only when all five exist; otherwise it throws with the first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout photoPreviewDetailsContainer;

  @NonNull
  public final MaterialToolbar photoPreviewToolbar;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking bind.
   */
  @NonNull
  public final View photoPreviewToolbarCutoutSpacer;

  @NonNull
  public final ViewPager2 photoPreviewViewpager;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private PhotoViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout photoPreviewDetailsContainer,
      @NonNull MaterialToolbar photoPreviewToolbar, @NonNull View photoPreviewToolbarCutoutSpacer,
      @NonNull ViewPager2 photoPreviewViewpager, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.photoPreviewDetailsContainer = photoPreviewDetailsContainer;
    this.photoPreviewToolbar = photoPreviewToolbar;
    this.photoPreviewToolbarCutoutSpacer = photoPreviewToolbarCutoutSpacer;
    this.photoPreviewViewpager = photoPreviewViewpager;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the CoordinatorLayout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    // Calls addView on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null jumps past the return to the two error lines after this block.
    missingId: {
      id = R.id.photo_preview_details_container;
      LinearLayout photoPreviewDetailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewDetailsContainer == null) {
        break missingId;
      }

      id = R.id.photo_preview_toolbar;
      MaterialToolbar photoPreviewToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewToolbar == null) {
        break missingId;
      }

      id = R.id.photo_preview_toolbar_cutout_spacer;
      // No cast here, so any view class with this id passes; only its absence fails.
      View photoPreviewToolbarCutoutSpacer = ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewToolbarCutoutSpacer == null) {
        break missingId;
      }

      id = R.id.photo_preview_viewpager;
      ViewPager2 photoPreviewViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Checked last; if both the toolbar and this app bar are missing, the toolbar's id is the
      // one reported.
      AppBarLayout toolbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The CoordinatorLayout cast applies to the root view passed in, not to a looked-up child.
      return new PhotoViewBinding((CoordinatorLayout) rootView, photoPreviewDetailsContainer,
          photoPreviewToolbar, photoPreviewToolbarCutoutSpacer, photoPreviewViewpager,
          toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
