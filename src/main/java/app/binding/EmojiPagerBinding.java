/*
 * Inflates or binds the emoji pager layout, rooted at a LinearLayout, and exposes a delete image,
 * a tab strip and a ViewPager2. bind checks the three IDs in order and throws, naming the first
 * one that is missing. Both inflate overloads route through bind, so an inflated layout lacking
 * any of these views never yields a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;

public final class EmojiPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView deleteEmojicon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after all three lookups succeed.
   */
  private EmojiPagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView deleteEmojicon, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.deleteEmojicon = deleteEmojicon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent. The explicit
    // addView attaches it only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_emoji_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiPagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If delete_emojicon is missing, the break fires at once with id still set to it, and neither
    // tabLayout nor viewpager is searched.
    missingId: {
      id = R.id.delete_emojicon;
      AppCompatImageView deleteEmojicon = ViewBindings.findChildViewById(rootView, id);
      if (deleteEmojicon == null) {
        break missingId;
      }

      // These two IDs are also looked up by the chat main binding. Each search stays under the
      // rootView passed in, so the shared IDs resolve to this layout's own views.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, after
      // all three lookups have succeeded.
      return new EmojiPagerBinding((LinearLayout) rootView, deleteEmojicon, tabLayout, viewPager);
    }
    // The message carries the full resource name of the first missing view, not just its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
