/*
 * Inflates the search results layout with no parent and keeps its tab strip and ViewPager2, both
 * found by findViewById on the LinearLayout root inside the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;

/**
 * Binding for fragment_search_live_detail: the search box (bound apart by SearchBinding), the
 * result tabs and their pager.
 */
public final class SearchLiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * findViewById here tests the root itself before its descendants, and yields null for an ID
   * absent from the layout.
   */
  private SearchLiveDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tabLayout = rootView.findViewById(R.id.tabLayout);
    this.viewPager = rootView.findViewById(R.id.viewPager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    View root = inflater.inflate(R.layout.fragment_search_live_detail, null, false);
    return new SearchLiveDetailBinding((LinearLayout) root);
  }
}
