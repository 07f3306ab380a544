/*
 * Wraps a single player's lineup widget: inflate builds R.layout.widget_football_player_lineup,
 * and bind stores eleven views beside the ConstraintLayout root. These are the name and number
 * text views, a shirt image, the goal and own-goal icons with their count texts, and the card and
 * substitution icons. Unlike the other holders here, it offers only the three-argument inflate, so
 * callers always state the parent and whether to attach. bind throws on the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

public final class WidgetFootballPlayerLineupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * goal and goalCount are separate views, an icon and its count text, and bind requires each of
   * them.
   */
  @NonNull
  public final AppCompatImageView goal;

  @NonNull
  public final TextView goalCount;

  @NonNull
  public final AppCompatImageView ownGoal;

  @NonNull
  public final TextView ownGoalCount;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerNo;

  @NonNull
  public final AppCompatImageView playerNoShirt;

  @NonNull
  public final AppCompatImageView redCard;

  @NonNull
  public final AppCompatImageView substitution;

  @NonNull
  public final AppCompatImageView twoYellowCards;

  @NonNull
  public final AppCompatImageView yellowCard;

  /**
   * Private; bind calls it only after each of the eleven lookups has returned a view.
   */
  private WidgetFootballPlayerLineupBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView goal, @NonNull TextView goalCount,
      @NonNull AppCompatImageView ownGoal, @NonNull TextView ownGoalCount,
      @NonNull TextView playerName, @NonNull TextView playerNo,
      @NonNull AppCompatImageView playerNoShirt, @NonNull AppCompatImageView redCard,
      @NonNull AppCompatImageView substitution, @NonNull AppCompatImageView twoYellowCards,
      @NonNull AppCompatImageView yellowCard) {
    this.root = root;
    this.goal = goal;
    this.goalCount = goalCount;
    this.ownGoal = ownGoal;
    this.ownGoalCount = ownGoalCount;
    this.playerName = playerName;
    this.playerNo = playerNo;
    this.playerNoShirt = playerNoShirt;
    this.redCard = redCard;
    this.substitution = substitution;
    this.twoYellowCards = twoYellowCards;
    this.yellowCard = yellowCard;
  }

  /**
   * Narrowed to ConstraintLayout so callers can use its methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetFootballPlayerLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only takes layout params from parent; a null parent
    // is fine unless attachToParent is true, when addView needs it.
    View root = inflater.inflate(R.layout.widget_football_player_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFootballPlayerLineupBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so it still names the failing view after a break.
    int id;
    missingId: {
      // Order is goal, goalCount, ownGoal, ownGoalCount, playerName, playerNo, playerNoShirt,
      // redCard, substitution, twoYellowCards, yellowCard; if the first nine are found but
      // twoYellowCards is missing, id ends as R.id.twoYellowCards and yellowCard is never
      // searched.
      id = R.id.goal;
      AppCompatImageView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.goalCount;
      TextView goalCount = ViewBindings.findChildViewById(rootView, id);
      if (goalCount == null) {
        break missingId;
      }

      id = R.id.ownGoal;
      AppCompatImageView ownGoal = ViewBindings.findChildViewById(rootView, id);
      if (ownGoal == null) {
        break missingId;
      }

      id = R.id.ownGoalCount;
      TextView ownGoalCount = ViewBindings.findChildViewById(rootView, id);
      if (ownGoalCount == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerNo;
      TextView playerNo = ViewBindings.findChildViewById(rootView, id);
      if (playerNo == null) {
        break missingId;
      }

      id = R.id.playerNoShirt;
      AppCompatImageView playerNoShirt = ViewBindings.findChildViewById(rootView, id);
      if (playerNoShirt == null) {
        break missingId;
      }

      id = R.id.redCard;
      AppCompatImageView redCard = ViewBindings.findChildViewById(rootView, id);
      if (redCard == null) {
        break missingId;
      }

      id = R.id.substitution;
      AppCompatImageView substitution = ViewBindings.findChildViewById(rootView, id);
      if (substitution == null) {
        break missingId;
      }

      id = R.id.twoYellowCards;
      AppCompatImageView twoYellowCards = ViewBindings.findChildViewById(rootView, id);
      if (twoYellowCards == null) {
        break missingId;
      }

      id = R.id.yellowCard;
      AppCompatImageView yellowCard = ViewBindings.findChildViewById(rootView, id);
      if (yellowCard == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; another root type throws ClassCastException.
      return new WidgetFootballPlayerLineupBinding((ConstraintLayout) rootView, goal, goalCount,
          ownGoal, ownGoalCount, playerName, playerNo, playerNoShirt, redCard, substitution,
          twoYellowCards, yellowCard);
    }
    // Reached only through a break; the resource name in the message identifies which of the
    // eleven views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
