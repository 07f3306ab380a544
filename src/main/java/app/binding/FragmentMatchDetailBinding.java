/*
 * Inflates or wraps the match-header layout and hands out twelve typed child views under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up every child with
 * ViewBindings.findChildViewById in the fixed order written there, and builds the binding only
 * when all twelve are found. The first lookup that comes back null stops the search and becomes a
 * NullPointerException naming that ID, so a binding object never holds a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

/**
 * Binds fragment_match_detail, the match header: back and collect buttons, competition, time,
 * state, and each team's logo, name and score.
 */
public final class FragmentMatchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView collectView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final ImageView competitionLogo;

  @NonNull
  public final TextView competitionNameText;

  @NonNull
  public final TextView matchTimeText;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView homeNameText;

  @NonNull
  public final TextView homeScoreText;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView awayNameText;

  @NonNull
  public final TextView awayScoreText;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded; it stores the
   * views without checking them again.
   */
  private FragmentMatchDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull ImageView collectView, @NonNull TextView stateText, @NonNull ImageView competitionLogo, @NonNull TextView competitionNameText, @NonNull TextView matchTimeText, @NonNull ImageView homeLogo, @NonNull TextView homeNameText, @NonNull TextView homeScoreText, @NonNull ImageView awayLogo, @NonNull TextView awayNameText, @NonNull TextView awayScoreText) {
    this.rootView = rootView;
    this.backView = backView;
    this.collectView = collectView;
    this.stateText = stateText;
    this.competitionLogo = competitionLogo;
    this.competitionNameText = competitionNameText;
    this.matchTimeText = matchTimeText;
    this.homeLogo = homeLogo;
    this.homeNameText = homeNameText;
    this.homeScoreText = homeScoreText;
    this.awayLogo = awayLogo;
    this.awayNameText = awayNameText;
    this.awayScoreText = awayScoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build layout params from
    // parent, while the add below stays the only attach step.
    View root = inflater.inflate(R.layout.fragment_match_detail, parent, false);
    // A true flag needs a non-null parent; the one-argument overload always passes false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the ID whose lookup failed; the return at the end of the block
    // is reached only when all twelve lookups succeed.
    missingId: {
      // Order decides the error: if homeLogo and awayLogo are both missing, the check for homeLogo
      // comes first, so its ID is the one reported.
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.collectView;
      ImageView collectView = ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.competitionLogo;
      ImageView competitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (competitionLogo == null) {
        break missingId;
      }

      id = R.id.competitionNameText;
      TextView competitionNameText = ViewBindings.findChildViewById(rootView, id);
      if (competitionNameText == null) {
        break missingId;
      }

      id = R.id.matchTimeText;
      TextView matchTimeText = ViewBindings.findChildViewById(rootView, id);
      if (matchTimeText == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.homeNameText;
      TextView homeNameText = ViewBindings.findChildViewById(rootView, id);
      if (homeNameText == null) {
        break missingId;
      }

      id = R.id.homeScoreText;
      TextView homeScoreText = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreText == null) {
        break missingId;
      }

      id = R.id.awayLogo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.awayNameText;
      TextView awayNameText = ViewBindings.findChildViewById(rootView, id);
      if (awayNameText == null) {
        break missingId;
      }

      id = R.id.awayScoreText;
      TextView awayScoreText = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child has
      // been found.
      return new FragmentMatchDetailBinding((LinearLayout) rootView, backView, collectView, stateText, competitionLogo, competitionNameText, matchTimeText, homeLogo, homeNameText, homeScoreText, awayLogo, awayNameText, awayScoreText);
    }
    // getResourceName gives the ID in package:type/entry form, ending in id/collectView when, for
    // example, that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
