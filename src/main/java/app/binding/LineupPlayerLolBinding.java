/*
 * Binds the fragment_esports_lineup_player_lol layout, whose root is a NestedScrollView, to typed
 * fields for its children. These are avatar, background, name and team logo views for both home
 * and away, a vsFlag image, a recent-match count text and a playerRoles row. It also holds a
 * RecyclerView for technical stats and the ConstraintLayout helpers Barrier and Group. inflate
 * creates the layout without attaching it through the inflater, then hands the root to bind. bind
 * finds each child by id and either returns a fully populated binding or throws for the first id
 * it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

public final class LineupPlayerLolBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts to it; getRoot returns this scroll container
   * itself, not its inner content.
   */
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

  /**
   * A Barrier draws nothing and positions itself from the views it references, but it still needs
   * this id in the layout, or bind fails on it like on any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView countRecentMatch;

  /**
   * Group helper: changing its visibility changes all referenced views at once.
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
   * Only the RecyclerView itself is bound; bind sets neither an adapter nor a layout manager, so
   * the caller must supply both.
   */
  @NonNull
  public final RecyclerView playerTechnicalStats;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatImageView vsFlag;

  private LineupPlayerLolBinding(@NonNull NestedScrollView rootView,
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
  public static LineupPlayerLolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupPlayerLolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, the NestedScrollView
    // that bind casts to.
    View root = inflater.inflate(R.layout.fragment_esports_lineup_player_lol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupPlayerLolBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path after the block can report which one
    // failed.
    int id;
    missingId: {
      id = R.id.awayPlayerAvatar;
      AppCompatImageView awayPlayerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayerAvatar == null) {
        break missingId;
      }

      id = R.id.awayPlayerBackground;
      AppCompatImageView awayPlayerBackground = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayerBackground == null) {
        break missingId;
      }

      id = R.id.awayPlayerName;
      AppCompatTextView awayPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayerName == null) {
        break missingId;
      }

      id = R.id.awayTeamLogo;
      AppCompatImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.countRecentMatch;
      AppCompatTextView countRecentMatch = ViewBindings.findChildViewById(rootView, id);
      if (countRecentMatch == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.homePlayerAvatar;
      AppCompatImageView homePlayerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homePlayerAvatar == null) {
        break missingId;
      }

      id = R.id.homePlayerBackground;
      AppCompatImageView homePlayerBackground = ViewBindings.findChildViewById(rootView, id);
      if (homePlayerBackground == null) {
        break missingId;
      }

      id = R.id.homePlayerName;
      AppCompatTextView homePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (homePlayerName == null) {
        break missingId;
      }

      id = R.id.homeTeamLogo;
      AppCompatImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.playerRoles;
      LinearLayout playerRoles = ViewBindings.findChildViewById(rootView, id);
      if (playerRoles == null) {
        break missingId;
      }

      id = R.id.playerTechnicalStats;
      RecyclerView playerTechnicalStats = ViewBindings.findChildViewById(rootView, id);
      if (playerTechnicalStats == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.vsFlag;
      AppCompatImageView vsFlag = ViewBindings.findChildViewById(rootView, id);
      if (vsFlag == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only after all fifteen children are found, so a wrong
      // root type surfaces as ClassCastException, not as the missing-view error.
      return new LineupPlayerLolBinding((NestedScrollView) rootView, awayPlayerAvatar,
          awayPlayerBackground, awayPlayerName, awayTeamLogo, barrier, countRecentMatch, emptyGroup,
          homePlayerAvatar, homePlayerBackground, homePlayerName, homeTeamLogo, playerRoles,
          playerTechnicalStats, space, vsFlag);
    }
    // Example: if awayPlayerAvatar is found but awayPlayerBackground is absent, the block exits on
    // the second lookup and the message names awayPlayerBackground; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
