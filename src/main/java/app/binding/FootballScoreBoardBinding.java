/*
 * Wraps an already inflated score board view and holds typed references to its children: a
 * LinearLayout container and four ConstraintLayout sections (firstHalf, secondHalf, overtime,
 * penalty), each with a home score, an away score and a match-state TextView. Instances are built
 * only through the static bind method. bind looks up every child by resource id under the given
 * root and stops at the first one that is absent by throwing. Otherwise it passes all of them to
 * the private constructor. bind is the only factory here, so the caller must supply a view it has
 * already inflated or included.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

public final class FootballScoreBoardBinding implements ViewBinding {
  /**
   * Kept as a plain View rather than a layout subtype, because bind stores whatever root it
   * receives without casting it; getRoot hands back this same object.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout firstHalf;

  @NonNull
  public final TextView firstHalfAwayTeamScore;

  @NonNull
  public final TextView firstHalfHomeTeamScore;

  @NonNull
  public final TextView firstHalfMatchStateName;

  /**
   * Found as a descendant of the root, so this container is a different view from rootView:
   * findChildViewById searches the root's children and below, never the root itself.
   */
  @NonNull
  public final LinearLayout footballScoreBoard;

  @NonNull
  public final ConstraintLayout overtime;

  @NonNull
  public final TextView overtimeAwayTeamScore;

  @NonNull
  public final TextView overtimeHomeTeamScore;

  @NonNull
  public final TextView overtimeMatchState;

  @NonNull
  public final ConstraintLayout penalty;

  @NonNull
  public final TextView penaltyKickAwayTeamScore;

  @NonNull
  public final TextView penaltyKickHomeTeamScore;

  @NonNull
  public final TextView penaltyKickMatchState;

  @NonNull
  public final ConstraintLayout secondHalf;

  @NonNull
  public final TextView secondHalfAwayTeamScore;

  @NonNull
  public final TextView secondHalfHomeTeamScore;

  @NonNull
  public final TextView secondHalfMatchStateName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores references and does no lookups.
   */
  private FootballScoreBoardBinding(@NonNull View rootView,
      @NonNull ConstraintLayout firstHalf, @NonNull TextView firstHalfAwayTeamScore,
      @NonNull TextView firstHalfHomeTeamScore, @NonNull TextView firstHalfMatchStateName,
      @NonNull LinearLayout footballScoreBoard, @NonNull ConstraintLayout overtime,
      @NonNull TextView overtimeAwayTeamScore, @NonNull TextView overtimeHomeTeamScore,
      @NonNull TextView overtimeMatchState, @NonNull ConstraintLayout penalty,
      @NonNull TextView penaltyKickAwayTeamScore, @NonNull TextView penaltyKickHomeTeamScore,
      @NonNull TextView penaltyKickMatchState, @NonNull ConstraintLayout secondHalf,
      @NonNull TextView secondHalfAwayTeamScore, @NonNull TextView secondHalfHomeTeamScore,
      @NonNull TextView secondHalfMatchStateName) {
    this.rootView = rootView;
    this.firstHalf = firstHalf;
    this.firstHalfAwayTeamScore = firstHalfAwayTeamScore;
    this.firstHalfHomeTeamScore = firstHalfHomeTeamScore;
    this.firstHalfMatchStateName = firstHalfMatchStateName;
    this.footballScoreBoard = footballScoreBoard;
    this.overtime = overtime;
    this.overtimeAwayTeamScore = overtimeAwayTeamScore;
    this.overtimeHomeTeamScore = overtimeHomeTeamScore;
    this.overtimeMatchState = overtimeMatchState;
    this.penalty = penalty;
    this.penaltyKickAwayTeamScore = penaltyKickAwayTeamScore;
    this.penaltyKickHomeTeamScore = penaltyKickHomeTeamScore;
    this.penaltyKickMatchState = penaltyKickMatchState;
    this.secondHalf = secondHalf;
    this.secondHalfAwayTeamScore = secondHalfAwayTeamScore;
    this.secondHalfHomeTeamScore = secondHalfHomeTeamScore;
    this.secondHalfMatchStateName = secondHalfMatchStateName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Resolves all seventeen child views in field order. Each findChildViewById result is cast to
   * the declared type at assignment, so a view with the right id but another class fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public static FootballScoreBoardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed; each step overwrites it just before searching.
    int id;
    // Any null result breaks out of this block, which skips the constructor call and lands on the
    // error code below; the block otherwise ends only by returning.
    missingId: {
      id = R.id.firstHalf;
      ConstraintLayout firstHalf = ViewBindings.findChildViewById(rootView, id);
      if (firstHalf == null) {
        break missingId;
      }

      id = R.id.firstHalfAwayTeamScore;
      TextView firstHalfAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (firstHalfAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.firstHalfHomeTeamScore;
      TextView firstHalfHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (firstHalfHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.firstHalfMatchStateName;
      TextView firstHalfMatchStateName = ViewBindings.findChildViewById(rootView, id);
      if (firstHalfMatchStateName == null) {
        break missingId;
      }

      // Because the sequence stops at the first gap, if both a first-half view and this container
      // were absent, only the first-half id would be reported.
      id = R.id.footballScoreBoard;
      LinearLayout footballScoreBoard = ViewBindings.findChildViewById(rootView, id);
      if (footballScoreBoard == null) {
        break missingId;
      }

      id = R.id.overtime;
      ConstraintLayout overtime = ViewBindings.findChildViewById(rootView, id);
      if (overtime == null) {
        break missingId;
      }

      id = R.id.overtimeAwayTeamScore;
      TextView overtimeAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (overtimeAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.overtimeHomeTeamScore;
      TextView overtimeHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (overtimeHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.overtimeMatchState;
      TextView overtimeMatchState = ViewBindings.findChildViewById(rootView, id);
      if (overtimeMatchState == null) {
        break missingId;
      }

      id = R.id.penalty;
      ConstraintLayout penalty = ViewBindings.findChildViewById(rootView, id);
      if (penalty == null) {
        break missingId;
      }

      id = R.id.penaltyKickAwayTeamScore;
      TextView penaltyKickAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (penaltyKickAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.penaltyKickHomeTeamScore;
      TextView penaltyKickHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (penaltyKickHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.penaltyKickMatchState;
      TextView penaltyKickMatchState = ViewBindings.findChildViewById(rootView, id);
      if (penaltyKickMatchState == null) {
        break missingId;
      }

      id = R.id.secondHalf;
      ConstraintLayout secondHalf = ViewBindings.findChildViewById(rootView, id);
      if (secondHalf == null) {
        break missingId;
      }

      id = R.id.secondHalfAwayTeamScore;
      TextView secondHalfAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (secondHalfAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.secondHalfHomeTeamScore;
      TextView secondHalfHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (secondHalfHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.secondHalfMatchStateName;
      TextView secondHalfMatchStateName = ViewBindings.findChildViewById(rootView, id);
      if (secondHalfMatchStateName == null) {
        break missingId;
      }

      return new FootballScoreBoardBinding(rootView, firstHalf, firstHalfAwayTeamScore,
          firstHalfHomeTeamScore, firstHalfMatchStateName, footballScoreBoard, overtime,
          overtimeAwayTeamScore, overtimeHomeTeamScore, overtimeMatchState, penalty,
          penaltyKickAwayTeamScore, penaltyKickHomeTeamScore, penaltyKickMatchState, secondHalf,
          secondHalfAwayTeamScore, secondHalfHomeTeamScore, secondHalfMatchStateName);
    }
    // Example: if the first five lookups succeed but overtime is absent, id still equals
    // R.id.overtime here, and getResourceName turns it into a full name of the form
    // package:id/overtime for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException at bind time, so callers that
    // do not catch it fail here instead of later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
