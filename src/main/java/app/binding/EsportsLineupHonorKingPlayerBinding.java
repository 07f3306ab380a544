/*
 * Holds typed references to the fifteen required child views of the
 * fragment_esports_lineup_player_honor_king layout, rooted in a NestedScrollView. It follows the
 * same flow as the Dota2 lineup binding: inflate builds the tree, and bind resolves each id in a
 * fixed order and throws at the first miss. The private constructor then stores the results in
 * final fields. Its view set differs: it adds a background image for each player and a Space, and
 * it lacks the team name text views, the second barrier and the inner layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EsportsLineupHonorKingPlayerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView awayPlayerAvatar;

  @NonNull
  public final AppCompatImageView awayPlayerBackground;

  @NonNull
  public final AppCompatTextView awayPlayerName;

  @NonNull
  public final AppCompatImageView awayTeamLogo;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView countRecentMatch;

  /**
   * A constraint Group rather than a single view, but bind requires it like any other child.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final AppCompatImageView homePlayerAvatar;

  @NonNull
  public final AppCompatImageView homePlayerBackground;

  @NonNull
  public final AppCompatTextView homePlayerName;

  @NonNull
  public final AppCompatImageView homeTeamLogo;

  @NonNull
  public final LinearLayout playerRoles;

  /**
   * Only the RecyclerView reference is held. No adapter or layout manager is set here, so the
   * owner of the binding must attach them.
   */
  @NonNull
  public final RecyclerView playerTechnicalStats;

  /**
   * A Space draws nothing, yet it still needs this id in the layout, because bind treats it as
   * required like the other views.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatImageView vsFlag;

  /**
   * Only bind calls this, and it passes the views in the same order it looks them up.
   */
  private EsportsLineupHonorKingPlayerBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView awayPlayerAvatar,
      @NonNull AppCompatImageView awayPlayerBackground, @NonNull AppCompatTextView awayPlayerName,
      @NonNull AppCompatImageView awayTeamLogo, @NonNull Barrier barrier,
      @NonNull AppCompatTextView countRecentMatch, @NonNull Group emptyGroup,
      @NonNull AppCompatImageView homePlayerAvatar,
      @NonNull AppCompatImageView homePlayerBackground, @NonNull AppCompatTextView homePlayerName,
      @NonNull AppCompatImageView homeTeamLogo, @NonNull LinearLayout playerRoles,
      @NonNull RecyclerView playerTechnicalStats, @NonNull Space space,
      @NonNull AppCompatImageView vsFlag) {
    this.rootView = rootView;
    this.awayPlayerAvatar = awayPlayerAvatar;
    this.awayPlayerBackground = awayPlayerBackground;
    this.awayPlayerName = awayPlayerName;
    this.awayTeamLogo = awayTeamLogo;
    this.barrier = barrier;
    this.countRecentMatch = countRecentMatch;
    this.emptyGroup = emptyGroup;
    this.homePlayerAvatar = homePlayerAvatar;
    this.homePlayerBackground = homePlayerBackground;
    this.homePlayerName = homePlayerName;
    this.homeTeamLogo = homeTeamLogo;
    this.playerRoles = playerRoles;
    this.playerTechnicalStats = playerTechnicalStats;
    this.space = space;
    this.vsFlag = vsFlag;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsportsLineupHonorKingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsportsLineupHonorKingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_esports_lineup_player_honor_king, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsportsLineupHonorKingPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set just before its lookup, so a break leaves it on the first miss. For example,
    // if homePlayerBackground is missing, the lookups from homePlayerName onward never run and the
    // message names homePlayerBackground.
    missingId: {
      id = R.id.awayPlayerAvatar;
      AppCompatImageView awayPlayerAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (awayPlayerAvatar == null) {
        break missingId;
      }

      id = R.id.awayPlayerBackground;
      // A view that carries this id but is not an AppCompatImageView makes the cast throw
      // ClassCastException instead of reaching the missing-id path.
      AppCompatImageView awayPlayerBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (awayPlayerBackground == null) {
        break missingId;
      }

      id = R.id.awayPlayerName;
      AppCompatTextView awayPlayerName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (awayPlayerName == null) {
        break missingId;
      }

      id = R.id.awayTeamLogo;
      AppCompatImageView awayTeamLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.countRecentMatch;
      AppCompatTextView countRecentMatch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countRecentMatch == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      Group emptyGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.homePlayerAvatar;
      AppCompatImageView homePlayerAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homePlayerAvatar == null) {
        break missingId;
      }

      id = R.id.homePlayerBackground;
      AppCompatImageView homePlayerBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homePlayerBackground == null) {
        break missingId;
      }

      id = R.id.homePlayerName;
      AppCompatTextView homePlayerName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (homePlayerName == null) {
        break missingId;
      }

      id = R.id.homeTeamLogo;
      AppCompatImageView homeTeamLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.playerRoles;
      LinearLayout playerRoles = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerRoles == null) {
        break missingId;
      }

      id = R.id.playerTechnicalStats;
      RecyclerView playerTechnicalStats = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (playerTechnicalStats == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.vsFlag;
      AppCompatImageView vsFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vsFlag == null) {
        break missingId;
      }

      // None of the lookups check whether the root is a NestedScrollView, so a root of another
      // type only fails at this cast, after every child was found.
      return new EsportsLineupHonorKingPlayerBinding((NestedScrollView) rootView,
          awayPlayerAvatar, awayPlayerBackground, awayPlayerName, awayTeamLogo, barrier,
          countRecentMatch, emptyGroup, homePlayerAvatar, homePlayerBackground, homePlayerName,
          homeTeamLogo, playerRoles, playerTechnicalStats, space, vsFlag);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the exception
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
