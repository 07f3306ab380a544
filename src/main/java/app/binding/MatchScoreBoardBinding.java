/*
 * Binds an already inflated score board view and exposes sixteen children. For each of home and
 * away there is a team name, score cells named One to Four, an Overtime cell and a Total cell.
 * There is also an overtime label and a LinearLayout container. No inflate method exists, so
 * callers supply the view. bind resolves every ID in a fixed order, then either returns a complete
 * binding or throws, naming the first missing ID. The root is kept as a plain View with no cast,
 * so any view type containing all sixteen IDs can be bound.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

public final class MatchScoreBoardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Away-side text views: the team name, cells One to Four, Overtime and Total. The home-side
   * fields below mirror them one for one.
   */
  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView awayTeamScoreFour;

  @NonNull
  public final TextView awayTeamScoreOne;

  @NonNull
  public final TextView awayTeamScoreOvertime;

  @NonNull
  public final TextView awayTeamScoreThree;

  @NonNull
  public final TextView awayTeamScoreTotal;

  @NonNull
  public final TextView awayTeamScoreTwo;

  /**
   * The container is found by ID like the other children. findChildViewById searches beneath
   * rootView, so this view must sit inside the root rather than be the root itself.
   */
  @NonNull
  public final LinearLayout basketballScoreBoard;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView homeTeamScoreFour;

  @NonNull
  public final TextView homeTeamScoreOne;

  @NonNull
  public final TextView homeTeamScoreOvertime;

  @NonNull
  public final TextView homeTeamScoreThree;

  @NonNull
  public final TextView homeTeamScoreTotal;

  @NonNull
  public final TextView homeTeamScoreTwo;

  @NonNull
  public final TextView overtimeLabel;

  /**
   * Parameters follow the same order as the fields, and every one except the container is a
   * TextView. Swapping two TextView arguments still compiles but binds the wrong cell to a field.
   */
  private MatchScoreBoardBinding(@NonNull View rootView, @NonNull TextView awayTeamName,
      @NonNull TextView awayTeamScoreFour, @NonNull TextView awayTeamScoreOne,
      @NonNull TextView awayTeamScoreOvertime, @NonNull TextView awayTeamScoreThree,
      @NonNull TextView awayTeamScoreTotal, @NonNull TextView awayTeamScoreTwo,
      @NonNull LinearLayout basketballScoreBoard, @NonNull TextView homeTeamName,
      @NonNull TextView homeTeamScoreFour, @NonNull TextView homeTeamScoreOne,
      @NonNull TextView homeTeamScoreOvertime, @NonNull TextView homeTeamScoreThree,
      @NonNull TextView homeTeamScoreTotal, @NonNull TextView homeTeamScoreTwo,
      @NonNull TextView overtimeLabel) {
    this.rootView = rootView;
    this.awayTeamName = awayTeamName;
    this.awayTeamScoreFour = awayTeamScoreFour;
    this.awayTeamScoreOne = awayTeamScoreOne;
    this.awayTeamScoreOvertime = awayTeamScoreOvertime;
    this.awayTeamScoreThree = awayTeamScoreThree;
    this.awayTeamScoreTotal = awayTeamScoreTotal;
    this.awayTeamScoreTwo = awayTeamScoreTwo;
    this.basketballScoreBoard = basketballScoreBoard;
    this.homeTeamName = homeTeamName;
    this.homeTeamScoreFour = homeTeamScoreFour;
    this.homeTeamScoreOne = homeTeamScoreOne;
    this.homeTeamScoreOvertime = homeTeamScoreOvertime;
    this.homeTeamScoreThree = homeTeamScoreThree;
    this.homeTeamScoreTotal = homeTeamScoreTotal;
    this.homeTeamScoreTwo = homeTeamScoreTwo;
    this.overtimeLabel = overtimeLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchScoreBoardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // There are sixteen lookups, each setting id first. For example, if homeTeamScoreOne is
    // missing, the seven away views, basketballScoreBoard, homeTeamName and homeTeamScoreFour are
    // found first. The break then fires at homeTeamScoreOne, and the message names it.
    missingId: {
      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.awayTeamScoreFour;
      TextView awayTeamScoreFour = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScoreFour == null) {
        break missingId;
      }

      id = R.id.awayTeamScoreOne;
      TextView awayTeamScoreOne = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScoreOne == null) {
        break missingId;
      }

      id = R.id.awayTeamScoreOvertime;
      TextView awayTeamScoreOvertime = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScoreOvertime == null) {
        break missingId;
      }

      id = R.id.awayTeamScoreThree;
      TextView awayTeamScoreThree = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScoreThree == null) {
        break missingId;
      }

      id = R.id.awayTeamScoreTotal;
      TextView awayTeamScoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScoreTotal == null) {
        break missingId;
      }

      id = R.id.awayTeamScoreTwo;
      TextView awayTeamScoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScoreTwo == null) {
        break missingId;
      }

      id = R.id.basketballScoreBoard;
      LinearLayout basketballScoreBoard = ViewBindings.findChildViewById(rootView, id);
      if (basketballScoreBoard == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.homeTeamScoreFour;
      TextView homeTeamScoreFour = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScoreFour == null) {
        break missingId;
      }

      id = R.id.homeTeamScoreOne;
      TextView homeTeamScoreOne = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScoreOne == null) {
        break missingId;
      }

      id = R.id.homeTeamScoreOvertime;
      TextView homeTeamScoreOvertime = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScoreOvertime == null) {
        break missingId;
      }

      id = R.id.homeTeamScoreThree;
      TextView homeTeamScoreThree = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScoreThree == null) {
        break missingId;
      }

      id = R.id.homeTeamScoreTotal;
      TextView homeTeamScoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScoreTotal == null) {
        break missingId;
      }

      id = R.id.homeTeamScoreTwo;
      TextView homeTeamScoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScoreTwo == null) {
        break missingId;
      }

      id = R.id.overtimeLabel;
      TextView overtimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (overtimeLabel == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. rootView is passed uncast because
      // the field is a plain View.
      return new MatchScoreBoardBinding(rootView, awayTeamName, awayTeamScoreFour, awayTeamScoreOne,
          awayTeamScoreOvertime, awayTeamScoreThree, awayTeamScoreTotal, awayTeamScoreTwo,
          basketballScoreBoard, homeTeamName, homeTeamScoreFour, homeTeamScoreOne,
          homeTeamScoreOvertime, homeTeamScoreThree, homeTeamScoreTotal, homeTeamScoreTwo,
          overtimeLabel);
    }
    // id still holds the failed lookup's ID, and getResourceName expands it into the full name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
