/*
 * Gives typed access to the thirteen views of the fragment_predicate_sport layout, whose root is a
 * NestedScrollView. The inflate overloads create the tree and pass its root to bind. bind looks up
 * each view by id in declaration order and builds the instance only when all thirteen are found;
 * otherwise it throws a NullPointerException naming the first id that returned null. The views
 * form a past group and a recent group, each with two check boxes, two radio buttons and a radio
 * group, plus three RecyclerViews.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PredicateSportBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView; bind casts the root to this type only after every lookup succeeds.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbPredicatePastActionSameHostGuest;

  @NonNull
  public final CheckBox cbPredicatePastActionSameMatch;

  @NonNull
  public final CheckBox cbPredicateRecentActionSameHostGuest;

  @NonNull
  public final CheckBox cbPredicateRecentActionSameMatch;

  /**
   * The radio buttons and radio groups are bound as separate fields, each by its own id; the
   * binding itself does not link a button to a group.
   */
  @NonNull
  public final RadioButton rbPredicatePastAction10Matches;

  @NonNull
  public final RadioButton rbPredicatePastAction5Matches;

  @NonNull
  public final RadioButton rbPredicateRecentAction10Matches;

  @NonNull
  public final RadioButton rbPredicateRecentAction5Matches;

  @NonNull
  public final RecyclerView rcvPredicateFutureSport;

  @NonNull
  public final RecyclerView rcvPredicatePastSport;

  @NonNull
  public final RecyclerView rcvPredicateRecentSport;

  @NonNull
  public final RadioGroup rgPredicatePastActionMatches;

  @NonNull
  public final RadioGroup rgPredicateRecentActionMatches;

  /**
   * Only bind calls this, with arguments in the same order as the parameters. Swapping two
   * arguments of the same type, such as two CheckBoxes, would still compile but would bind the
   * wrong views.
   */
  private PredicateSportBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbPredicatePastActionSameHostGuest,
      @NonNull CheckBox cbPredicatePastActionSameMatch,
      @NonNull CheckBox cbPredicateRecentActionSameHostGuest,
      @NonNull CheckBox cbPredicateRecentActionSameMatch,
      @NonNull RadioButton rbPredicatePastAction10Matches,
      @NonNull RadioButton rbPredicatePastAction5Matches,
      @NonNull RadioButton rbPredicateRecentAction10Matches,
      @NonNull RadioButton rbPredicateRecentAction5Matches,
      @NonNull RecyclerView rcvPredicateFutureSport, @NonNull RecyclerView rcvPredicatePastSport,
      @NonNull RecyclerView rcvPredicateRecentSport,
      @NonNull RadioGroup rgPredicatePastActionMatches,
      @NonNull RadioGroup rgPredicateRecentActionMatches) {
    this.rootView = rootView;
    this.cbPredicatePastActionSameHostGuest = cbPredicatePastActionSameHostGuest;
    this.cbPredicatePastActionSameMatch = cbPredicatePastActionSameMatch;
    this.cbPredicateRecentActionSameHostGuest = cbPredicateRecentActionSameHostGuest;
    this.cbPredicateRecentActionSameMatch = cbPredicateRecentActionSameMatch;
    this.rbPredicatePastAction10Matches = rbPredicatePastAction10Matches;
    this.rbPredicatePastAction5Matches = rbPredicatePastAction5Matches;
    this.rbPredicateRecentAction10Matches = rbPredicateRecentAction10Matches;
    this.rbPredicateRecentAction5Matches = rbPredicateRecentAction5Matches;
    this.rcvPredicateFutureSport = rcvPredicateFutureSport;
    this.rcvPredicatePastSport = rcvPredicatePastSport;
    this.rcvPredicateRecentSport = rcvPredicateRecentSport;
    this.rgPredicatePastActionMatches = rgPredicatePastActionMatches;
    this.rgPredicateRecentActionMatches = rgPredicateRecentActionMatches;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, the same as calling the three-argument form with null
   * and false.
   */
  @NonNull
  public static PredicateSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, since its third argument is false. parent only supplies
   * layout parameters, and addView does the attaching when requested. With attachToParent true,
   * parent must not be null.
   */
  @NonNull
  public static PredicateSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_predicate_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the root stays attached to parent.
    return bind(root);
  }

  /**
   * Works on any root, whether inflated here or elsewhere, as long as it is a NestedScrollView
   * with all thirteen ids present below it.
   */
  @NonNull
  public static PredicateSportBinding bind(@NonNull View rootView) {
    // Kept outside the block so that its last assigned value names the failed lookup.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path.
    missingId: {
      // Lookups run in field-declaration order. If this check box and a RecyclerView were both
      // absent, only cb_predicate_past_action_same_host_guest would be reported.
      id = R.id.cb_predicate_past_action_same_host_guest;
      CheckBox cbPredicatePastActionSameHostGuest = ViewBindings.findChildViewById(rootView, id);
      if (cbPredicatePastActionSameHostGuest == null) {
        break missingId;
      }

      id = R.id.cb_predicate_past_action_same_match;
      CheckBox cbPredicatePastActionSameMatch = ViewBindings.findChildViewById(rootView, id);
      if (cbPredicatePastActionSameMatch == null) {
        break missingId;
      }

      id = R.id.cb_predicate_recent_action_same_host_guest;
      CheckBox cbPredicateRecentActionSameHostGuest = ViewBindings.findChildViewById(rootView, id);
      if (cbPredicateRecentActionSameHostGuest == null) {
        break missingId;
      }

      id = R.id.cb_predicate_recent_action_same_match;
      CheckBox cbPredicateRecentActionSameMatch = ViewBindings.findChildViewById(rootView, id);
      if (cbPredicateRecentActionSameMatch == null) {
        break missingId;
      }

      id = R.id.rb_predicate_past_action_10_matches;
      RadioButton rbPredicatePastAction10Matches = ViewBindings.findChildViewById(rootView, id);
      if (rbPredicatePastAction10Matches == null) {
        break missingId;
      }

      id = R.id.rb_predicate_past_action_5_matches;
      RadioButton rbPredicatePastAction5Matches = ViewBindings.findChildViewById(rootView, id);
      if (rbPredicatePastAction5Matches == null) {
        break missingId;
      }

      id = R.id.rb_predicate_recent_action_10_matches;
      RadioButton rbPredicateRecentAction10Matches = ViewBindings.findChildViewById(rootView, id);
      if (rbPredicateRecentAction10Matches == null) {
        break missingId;
      }

      id = R.id.rb_predicate_recent_action_5_matches;
      RadioButton rbPredicateRecentAction5Matches = ViewBindings.findChildViewById(rootView, id);
      if (rbPredicateRecentAction5Matches == null) {
        break missingId;
      }

      // The three lists are looked up like the other views; bind only requires that they exist and
      // sets no adapters or layout managers.
      id = R.id.rcv_predicate_future_sport;
      RecyclerView rcvPredicateFutureSport = ViewBindings.findChildViewById(rootView, id);
      if (rcvPredicateFutureSport == null) {
        break missingId;
      }

      id = R.id.rcv_predicate_past_sport;
      RecyclerView rcvPredicatePastSport = ViewBindings.findChildViewById(rootView, id);
      if (rcvPredicatePastSport == null) {
        break missingId;
      }

      id = R.id.rcv_predicate_recent_sport;
      RecyclerView rcvPredicateRecentSport = ViewBindings.findChildViewById(rootView, id);
      if (rcvPredicateRecentSport == null) {
        break missingId;
      }

      id = R.id.rg_predicate_past_action_matches;
      RadioGroup rgPredicatePastActionMatches = ViewBindings.findChildViewById(rootView, id);
      if (rgPredicatePastActionMatches == null) {
        break missingId;
      }

      id = R.id.rg_predicate_recent_action_matches;
      RadioGroup rgPredicateRecentActionMatches = ViewBindings.findChildViewById(rootView, id);
      if (rgPredicateRecentActionMatches == null) {
        break missingId;
      }

      // The cast to NestedScrollView comes after all lookups. A root of another type that contains
      // every id throws ClassCastException here, not the NullPointerException below.
      return new PredicateSportBinding((NestedScrollView) rootView, cbPredicatePastActionSameHostGuest,
          cbPredicatePastActionSameMatch, cbPredicateRecentActionSameHostGuest,
          cbPredicateRecentActionSameMatch, rbPredicatePastAction10Matches,
          rbPredicatePastAction5Matches, rbPredicateRecentAction10Matches,
          rbPredicateRecentAction5Matches, rcvPredicateFutureSport, rcvPredicatePastSport,
          rcvPredicateRecentSport, rgPredicatePastActionMatches, rgPredicateRecentActionMatches);
    }
    // Maps the stored id to its resource name; for example, a failed lookup of
    // rg_predicate_recent_action_matches yields a name ending in
    // id/rg_predicate_recent_action_matches.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception made of the fixed prefix and that name; nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
