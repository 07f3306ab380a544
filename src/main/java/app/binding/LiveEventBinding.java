/*
 * Binds the live-event layout, a NestedScrollView holding home and away logos and names, a
 * RecyclerView, a Barrier, a Group and a plain View. Flow runs from inflate to bind to the private
 * constructor. bind checks eight ids in order and throws on the first missing one. Several ids
 * match those in ImportantEventBinding, but this layout's Group is groupLabel and it has no venue
 * or introduction view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

public final class LiveEventBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  /**
   * This is a plain View, not a Barrier; bind verifies only that the id is present.
   */
  @NonNull
  public final View centerBarrier;

  @NonNull
  public final Group groupLabel;

  @NonNull
  public final AppCompatImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two logos, the two names and the two plain-View-compatible children are easy to swap
   * without a compile error, so this order must match the call in bind.
   */
  private LiveEventBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView awayTeamLogo, @NonNull TextView awayTeamName,
      @NonNull View centerBarrier, @NonNull Group groupLabel, @NonNull AppCompatImageView homeTeamLogo,
      @NonNull TextView homeTeamName, @NonNull Barrier labelBarrier,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.centerBarrier = centerBarrier;
    this.groupLabel = groupLabel;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.labelBarrier = labelBarrier;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand means a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_match_live_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.awayTeamLogo;
      AppCompatImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.centerBarrier;
      View centerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (centerBarrier == null) {
        break missingId;
      }

      // The id here is groupLabel, whereas ImportantEventBinding looks for teamLabel. The two
      // bindings cannot share one layout unless both ids exist.
      id = R.id.groupLabel;
      Group groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      id = R.id.homeTeamLogo;
      AppCompatImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.labelBarrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs only after all eight lookups pass. A root that is not a NestedScrollView
      // throws ClassCastException at this point.
      return new LiveEventBinding((NestedScrollView) rootView, awayTeamLogo, awayTeamName,
          centerBarrier, groupLabel, homeTeamLogo, homeTeamName, labelBarrier, recyclerView);
    }
    // For example, if homeTeamName is absent, the lookups for labelBarrier and recyclerView never
    // run, and the message names only homeTeamName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
