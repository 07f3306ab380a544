/*
 * Holds typed references to the sixteen required child views of the
 * fragment_esports_lineup_player_dota2 layout, whose root is a NestedScrollView. inflate builds
 * that tree and hands it to bind, and callers that already hold a tree can call bind directly.
 * bind looks the children up in a fixed order and stops at the first one it cannot find, throwing
 * rather than returning a partly filled binding. After construction the instance keeps no state
 * beyond these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EsportsLineupDota2PlayerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView awayPlayerAvatar;

  @NonNull
  public final AppCompatTextView awayPlayerName;

  @NonNull
  public final AppCompatImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  /**
   * Two separate barriers are required, and countGamesBarrier is looked up under its own id, so
   * renaming either one in the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier countGamesBarrier;

  @NonNull
  public final AppCompatTextView countRecentMatch;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final AppCompatImageView homePlayerAvatar;

  @NonNull
  public final AppCompatTextView homePlayerName;

  @NonNull
  public final AppCompatImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  /**
   * A ConstraintLayout found inside the tree, separate from rootView, which is the
   * NestedScrollView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout playerRoles;

  @NonNull
  public final RecyclerView playerTechnicalStats;

  @NonNull
  public final AppCompatImageView vsFlag;

  /**
   * Private, so bind is the only way to create an instance; bind passes the views in the order it
   * looked them up.
   */
  private EsportsLineupDota2PlayerBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView awayPlayerAvatar, @NonNull AppCompatTextView awayPlayerName,
      @NonNull AppCompatImageView awayTeamLogo, @NonNull TextView awayTeamName,
      @NonNull Barrier barrier, @NonNull Barrier countGamesBarrier,
      @NonNull AppCompatTextView countRecentMatch, @NonNull Group emptyGroup,
      @NonNull AppCompatImageView homePlayerAvatar, @NonNull AppCompatTextView homePlayerName,
      @NonNull AppCompatImageView homeTeamLogo, @NonNull TextView homeTeamName,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout playerRoles,
      @NonNull RecyclerView playerTechnicalStats, @NonNull AppCompatImageView vsFlag) {
    this.rootView = rootView;
    this.awayPlayerAvatar = awayPlayerAvatar;
    this.awayPlayerName = awayPlayerName;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.barrier = barrier;
    this.countGamesBarrier = countGamesBarrier;
    this.countRecentMatch = countRecentMatch;
    this.emptyGroup = emptyGroup;
    this.homePlayerAvatar = homePlayerAvatar;
    this.homePlayerName = homePlayerName;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.layout = layout;
    this.playerRoles = playerRoles;
    this.playerTechnicalStats = playerTechnicalStats;
    this.vsFlag = vsFlag;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsportsLineupDota2PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached, so
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsportsLineupDota2PlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_esports_lineup_player_dota2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsportsLineupDota2PlayerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below assigns id before searching, so a break leaves id on the first missing
    // view in this order. If awayPlayerName and vsFlag were both absent, only awayPlayerName would
    // be reported.
    missingId: {
      id = R.id.awayPlayerAvatar;
      // The cast is not checked at lookup time, so a view that has this id but a different type
      // throws ClassCastException here instead of being reported as missing.
      AppCompatImageView awayPlayerAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (awayPlayerAvatar == null) {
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

      id = R.id.awayTeamName;
      TextView awayTeamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.barrier;
      // Barriers and groups are constraint helpers, but they still need these ids in the layout,
      // or bind fails just as it would for a visible view.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.countGamesBarrier;
      Barrier countGamesBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (countGamesBarrier == null) {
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

      id = R.id.homeTeamName;
      TextView homeTeamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.vsFlag;
      AppCompatImageView vsFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vsFlag == null) {
        break missingId;
      }

      // The lookups above never check whether the root is a NestedScrollView, so a root of the
      // wrong type only fails at this cast.
      return new EsportsLineupDota2PlayerBinding((NestedScrollView) rootView, awayPlayerAvatar,
          awayPlayerName, awayTeamLogo, awayTeamName, barrier, countGamesBarrier,
          countRecentMatch, emptyGroup, homePlayerAvatar, homePlayerName, homeTeamLogo,
          homeTeamName, layout, playerRoles, playerTechnicalStats, vsFlag);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the missing view's resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
