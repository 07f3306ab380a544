/*
 * Binds the important-event layout, whose root is a NestedScrollView. The layout holds home and
 * away team logos and names, a venue text, a RecyclerView, a constraint Barrier and Group, and two
 * children typed only as View. inflate yields the root, bind resolves ten ids in a fixed order and
 * throws on the first absent, and the constructor stores each one in a final field. Callers read
 * the public fields directly and never look views up again.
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

public final class ImportantEventBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  /**
   * This is typed as a plain View, not a Barrier, so only View methods are reachable through this
   * field.
   */
  @NonNull
  public final View centerBarrier;

  /**
   * This is also a plain View: bind checks only that the id exists, not which class it inflates
   * to.
   */
  @NonNull
  public final View footballEventIntroduction;

  @NonNull
  public final AppCompatImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Group teamLabel;

  @NonNull
  public final TextView venueInfo;

  /**
   * centerBarrier and footballEventIntroduction are both View, the two logos share a type, and so
   * do the three TextViews. The compiler cannot catch swapped arguments, so the order must match
   * bind.
   */
  private ImportantEventBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView awayTeamLogo, @NonNull TextView awayTeamName,
      @NonNull View centerBarrier, @NonNull View footballEventIntroduction,
      @NonNull AppCompatImageView homeTeamLogo, @NonNull TextView homeTeamName,
      @NonNull Barrier labelBarrier, @NonNull RecyclerView recyclerView, @NonNull Group teamLabel,
      @NonNull TextView venueInfo) {
    this.rootView = rootView;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.centerBarrier = centerBarrier;
    this.footballEventIntroduction = footballEventIntroduction;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.labelBarrier = labelBarrier;
    this.recyclerView = recyclerView;
    this.teamLabel = teamLabel;
    this.venueInfo = venueInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportantEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportantEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and adding to it happens below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_match_important_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportantEventBinding bind(@NonNull View rootView) {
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

      id = R.id.footballEventIntroduction;
      View footballEventIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (footballEventIntroduction == null) {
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

      id = R.id.teamLabel;
      // A constraint Group is itself a view in the hierarchy, so it is found by id like the
      // others, and a missing one aborts binding.
      Group teamLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamLabel == null) {
        break missingId;
      }

      id = R.id.venueInfo;
      TextView venueInfo = ViewBindings.findChildViewById(rootView, id);
      if (venueInfo == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root. Any other root class throws ClassCastException
      // here, even though all ten lookups succeeded.
      return new ImportantEventBinding((NestedScrollView) rootView, awayTeamLogo, awayTeamName,
          centerBarrier, footballEventIntroduction, homeTeamLogo, homeTeamName, labelBarrier,
          recyclerView, teamLabel, venueInfo);
    }
    // id still holds the lookup that failed, so the exception names the first missing view in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
