/*
 * Inflates or binds the match status layout, whose root is a SwipeRefreshLayout. It exposes an app
 * bar with a collapsing toolbar, a nested coordinator, a tab strip with a ViewPager2 and a
 * FrameLayout panel. It also has two standings rows, each a LinearLayout label plus text columns,
 * one set per sport prefix. bind looks up every child by ID in order and throws on the first one
 * it cannot find. The exception is swipeLayout, which is not looked up: it is the root itself,
 * cast. So getRoot and swipeLayout return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalbenex.live.ui.match.widget.NestedCoordinatorLayout;
import com.smallnine.live.R;

public final class MatchStatusBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Basketball standings columns. The basketball set has a Rate column where the football set
   * below has a Goal column, so the two sets do not line up field for field.
   */
  @NonNull
  public final TextView basketballStandingIndex;

  @NonNull
  public final LinearLayout basketballStandingLabel;

  @NonNull
  public final TextView basketballStandingRate;

  @NonNull
  public final TextView basketballStandingResult;

  @NonNull
  public final TextView basketballStandingScore;

  @NonNull
  public final TextView basketballStandingTeamName;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView footballStandingGoal;

  @NonNull
  public final TextView footballStandingIndex;

  @NonNull
  public final LinearLayout footballStandingLabel;

  @NonNull
  public final TextView footballStandingResult;

  @NonNull
  public final TextView footballStandingScore;

  @NonNull
  public final TextView footballStandingTeamName;

  @NonNull
  public final FrameLayout matchTechnicalBoardPanel;

  /**
   * The lookup result is assigned to this custom type without a type check. A view of another type
   * under nestedCoordinator therefore fails with ClassCastException in bind, not with the
   * missing-ID message.
   */
  @NonNull
  public final NestedCoordinatorLayout nestedCoordinator;

  /**
   * This is the same object as rootView. It is kept as a separate field so callers can reach the
   * refresh layout by name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * rootView arrives twice, once as the root and once as swipeLayout, so both fields end up
   * pointing at one view.
   */
  private MatchStatusBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView basketballStandingIndex,
      @NonNull LinearLayout basketballStandingLabel, @NonNull TextView basketballStandingRate,
      @NonNull TextView basketballStandingResult, @NonNull TextView basketballStandingScore,
      @NonNull TextView basketballStandingTeamName,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView footballStandingGoal, @NonNull TextView footballStandingIndex,
      @NonNull LinearLayout footballStandingLabel, @NonNull TextView footballStandingResult,
      @NonNull TextView footballStandingScore, @NonNull TextView footballStandingTeamName,
      @NonNull FrameLayout matchTechnicalBoardPanel,
      @NonNull NestedCoordinatorLayout nestedCoordinator, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.basketballStandingIndex = basketballStandingIndex;
    this.basketballStandingLabel = basketballStandingLabel;
    this.basketballStandingRate = basketballStandingRate;
    this.basketballStandingResult = basketballStandingResult;
    this.basketballStandingScore = basketballStandingScore;
    this.basketballStandingTeamName = basketballStandingTeamName;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.footballStandingGoal = footballStandingGoal;
    this.footballStandingIndex = footballStandingIndex;
    this.footballStandingLabel = footballStandingLabel;
    this.footballStandingResult = footballStandingResult;
    this.footballStandingScore = footballStandingScore;
    this.footballStandingTeamName = footballStandingTeamName;
    this.matchTechnicalBoardPanel = matchTechnicalBoardPanel;
    this.nestedCoordinator = nestedCoordinator;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root itself. When attachToParent
    // is true, the root is then added to parent, which must be non-null for that step.
    View root = inflater.inflate(R.layout.fragment_match_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each of the eighteen lookups sets id before it searches. For example, with
    // footballStandingGoal missing, the eight views before it are found and the break fires with
    // id on footballStandingGoal. The message names that ID, and nothing after it is checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.basketballStandingIndex;
      TextView basketballStandingIndex = ViewBindings.findChildViewById(rootView, id);
      if (basketballStandingIndex == null) {
        break missingId;
      }

      id = R.id.basketballStandingLabel;
      LinearLayout basketballStandingLabel = ViewBindings.findChildViewById(rootView, id);
      if (basketballStandingLabel == null) {
        break missingId;
      }

      id = R.id.basketballStandingRate;
      TextView basketballStandingRate = ViewBindings.findChildViewById(rootView, id);
      if (basketballStandingRate == null) {
        break missingId;
      }

      id = R.id.basketballStandingResult;
      TextView basketballStandingResult = ViewBindings.findChildViewById(rootView, id);
      if (basketballStandingResult == null) {
        break missingId;
      }

      id = R.id.basketballStandingScore;
      TextView basketballStandingScore = ViewBindings.findChildViewById(rootView, id);
      if (basketballStandingScore == null) {
        break missingId;
      }

      id = R.id.basketballStandingTeamName;
      TextView basketballStandingTeamName = ViewBindings.findChildViewById(rootView, id);
      if (basketballStandingTeamName == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.footballStandingGoal;
      TextView footballStandingGoal = ViewBindings.findChildViewById(rootView, id);
      if (footballStandingGoal == null) {
        break missingId;
      }

      id = R.id.footballStandingIndex;
      TextView footballStandingIndex = ViewBindings.findChildViewById(rootView, id);
      if (footballStandingIndex == null) {
        break missingId;
      }

      id = R.id.footballStandingLabel;
      LinearLayout footballStandingLabel = ViewBindings.findChildViewById(rootView, id);
      if (footballStandingLabel == null) {
        break missingId;
      }

      id = R.id.footballStandingResult;
      TextView footballStandingResult = ViewBindings.findChildViewById(rootView, id);
      if (footballStandingResult == null) {
        break missingId;
      }

      id = R.id.footballStandingScore;
      TextView footballStandingScore = ViewBindings.findChildViewById(rootView, id);
      if (footballStandingScore == null) {
        break missingId;
      }

      id = R.id.footballStandingTeamName;
      TextView footballStandingTeamName = ViewBindings.findChildViewById(rootView, id);
      if (footballStandingTeamName == null) {
        break missingId;
      }

      id = R.id.matchTechnicalBoardPanel;
      FrameLayout matchTechnicalBoardPanel = ViewBindings.findChildViewById(rootView, id);
      if (matchTechnicalBoardPanel == null) {
        break missingId;
      }

      id = R.id.nestedCoordinator;
      NestedCoordinatorLayout nestedCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (nestedCoordinator == null) {
        break missingId;
      }

      // This is not a lookup. findChildViewById searches only below rootView, so the root could
      // not be found by ID. id stays on nestedCoordinator here, which is harmless because it is
      // reassigned before the next break. If the root is not a SwipeRefreshLayout, this cast
      // throws before the tab and pager lookups run.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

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

      // The root is cast again for the rootView field. This cast cannot fail once the cast above
      // has succeeded.
      return new MatchStatusBinding((SwipeRefreshLayout) rootView, appBarLayout,
          basketballStandingIndex, basketballStandingLabel, basketballStandingRate,
          basketballStandingResult, basketballStandingScore, basketballStandingTeamName,
          collapsingToolbarLayout, footballStandingGoal, footballStandingIndex,
          footballStandingLabel, footballStandingResult, footballStandingScore,
          footballStandingTeamName, matchTechnicalBoardPanel, nestedCoordinator, swipeLayout,
          tabLayout, viewpager);
    }
    // Reached only by a break, so id names the child that was absent, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
