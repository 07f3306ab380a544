/*
 * Binds the fragment_team_stats layout, rooted at a FrameLayout, to two TableView tables, a
 * divider and two containers. inflate builds the tree and passes its root to bind. bind looks up
 * the five views in a fixed order, throws naming the first one that is missing, and otherwise
 * hands them to the private constructor. The binding itself puts no data into the tables.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrencoskun.tableview.TableView;
import com.google.android.material.divider.MaterialDivider;
import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeamStatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id awayTeamTable and typed as TableView from the com.evrencoskun.tableview library.
   */
  @NonNull
  public final TableView awayTeamTable;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TableView homeTeamTable;

  /**
   * Found under the root by findChildViewById, so it is a separate view from the FrameLayout root.
   */
  @NonNull
  public final FrameLayout statusContainer;

  @NonNull
  public final LinearLayout teamDataLayout;

  private TeamStatsBinding(@NonNull FrameLayout rootView, @NonNull TableView awayTeamTable,
      @NonNull MaterialDivider divider, @NonNull TableView homeTeamTable,
      @NonNull FrameLayout statusContainer, @NonNull LinearLayout teamDataLayout) {
    this.rootView = rootView;
    this.awayTeamTable = awayTeamTable;
    this.divider = divider;
    this.homeTeamTable = homeTeamTable;
    this.statusContainer = statusContainer;
    this.teamDataLayout = teamDataLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the FrameLayout root is returned rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_team_stats, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamStatsBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out here to the exception after the block.
    missingId: {
      id = R.id.awayTeamTable;
      TableView awayTeamTable = (TableView) ViewBindings.findChildViewById(rootView, id);
      if (awayTeamTable == null) {
        break missingId;
      }

      id = R.id.divider;
      // Cast to MaterialDivider; a plain View with this id would throw ClassCastException.
      MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.homeTeamTable;
      TableView homeTeamTable = (TableView) ViewBindings.findChildViewById(rootView, id);
      if (homeTeamTable == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      FrameLayout statusContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.teamDataLayout;
      LinearLayout teamDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamDataLayout == null) {
        break missingId;
      }

      // The root cast is the last step and throws ClassCastException if the layout root is not a
      // FrameLayout.
      return new TeamStatsBinding((FrameLayout) rootView, awayTeamTable, divider, homeTeamTable,
          statusContainer, teamDataLayout);
    }
    // Only reached through a break; id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
