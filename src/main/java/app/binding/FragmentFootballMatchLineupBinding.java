/*
 * Wraps the football lineup layout: inflate creates R.layout.fragment_football_match_lineup, and
 * bind pulls out twelve views and stores them beside the NestedScrollView root. These are, for
 * each of the two teams, a coach, formation label, logo, name and layout Barrier, plus a bench
 * RecyclerView and the FBLineupView. All twelve must be present, since bind throws on the first
 * one it cannot find. Callers then read these fields directly.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbenex.live.ui.match.football.widget.FBLineupView;
import com.smallnine.live.R;

public final class FragmentFootballMatchLineupBinding implements ViewBinding {
  /**
   * A NestedScrollView, so getRoot returns that type rather than plain View.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final TextView awayCoach;

  /**
   * Barriers are ConstraintLayout helpers that draw nothing, yet bind still requires them and
   * keeps them as fields like any other view.
   */
  @NonNull
  public final Barrier awayTeamBarrier;

  @NonNull
  public final TextView awayTeamFormationLabel;

  @NonNull
  public final AppCompatImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView homeCoach;

  @NonNull
  public final Barrier homeTeamBarrier;

  @NonNull
  public final TextView homeTeamFormationLabel;

  @NonNull
  public final AppCompatImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final RecyclerView recyclerBench;

  @NonNull
  public final FBLineupView soccerField;

  /**
   * Private; only bind calls it, after each of the twelve lookups has returned a view.
   */
  private FragmentFootballMatchLineupBinding(@NonNull NestedScrollView root,
      @NonNull TextView awayCoach, @NonNull Barrier awayTeamBarrier,
      @NonNull TextView awayTeamFormationLabel, @NonNull AppCompatImageView awayTeamLogo,
      @NonNull TextView awayTeamName, @NonNull TextView homeCoach,
      @NonNull Barrier homeTeamBarrier, @NonNull TextView homeTeamFormationLabel,
      @NonNull AppCompatImageView homeTeamLogo, @NonNull TextView homeTeamName,
      @NonNull RecyclerView recyclerBench, @NonNull FBLineupView soccerField) {
    this.root = root;
    this.awayCoach = awayCoach;
    this.awayTeamBarrier = awayTeamBarrier;
    this.awayTeamFormationLabel = awayTeamFormationLabel;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.homeCoach = homeCoach;
    this.homeTeamBarrier = homeTeamBarrier;
    this.homeTeamFormationLabel = homeTeamFormationLabel;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.recyclerBench = recyclerBench;
    this.soccerField = soccerField;
  }

  /**
   * Returns the NestedScrollView itself rather than plain View, saving callers a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFootballMatchLineupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root then has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootballMatchLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for layout params; the explicit
    // addView below attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_football_match_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootballMatchLineupBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, after a break, it identifies the first missing view.
    int id;
    missingId: {
      // Away-team views are looked up first, then home-team views, then the bench list and field;
      // if awayCoach exists but awayTeamBarrier does not, id stays R.id.awayTeamBarrier and the
      // home views are never searched.
      id = R.id.awayCoach;
      TextView awayCoach = ViewBindings.findChildViewById(rootView, id);
      if (awayCoach == null) {
        break missingId;
      }

      id = R.id.awayTeamBarrier;
      Barrier awayTeamBarrier = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamBarrier == null) {
        break missingId;
      }

      id = R.id.awayTeamFormationLabel;
      TextView awayTeamFormationLabel = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamFormationLabel == null) {
        break missingId;
      }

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

      id = R.id.homeCoach;
      TextView homeCoach = ViewBindings.findChildViewById(rootView, id);
      if (homeCoach == null) {
        break missingId;
      }

      id = R.id.homeTeamBarrier;
      Barrier homeTeamBarrier = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamBarrier == null) {
        break missingId;
      }

      id = R.id.homeTeamFormationLabel;
      TextView homeTeamFormationLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamFormationLabel == null) {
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

      id = R.id.recyclerBench;
      RecyclerView recyclerBench = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBench == null) {
        break missingId;
      }

      id = R.id.soccerField;
      FBLineupView soccerField = ViewBindings.findChildViewById(rootView, id);
      if (soccerField == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a different root type throws
      // ClassCastException.
      return new FragmentFootballMatchLineupBinding((NestedScrollView) rootView, awayCoach,
          awayTeamBarrier, awayTeamFormationLabel, awayTeamLogo, awayTeamName, homeCoach,
          homeTeamBarrier, homeTeamFormationLabel, homeTeamLogo, homeTeamName, recyclerBench,
          soccerField);
    }
    // Only reached via break; the readable resource name makes the exception point at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
