/*
 * Wraps a layout whose root is a NestedScrollView and exposes 32 of its descendant views as typed
 * final fields. The inflate overloads create the layout from
 * R.layout.fragment_esports_realtime_moba and pass its root to bind. bind looks up every id in a
 * fixed order and builds an instance only once all of them were found. If any id is absent, bind
 * throws a NullPointerException naming that id, so a caller gets either a binding with every field
 * filled or none at all. An instance holds no state beyond these view references, and they never
 * change after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.smallnine.live.R;

/**
 * The class is final and its constructor is private, so inflate and bind are the only ways to get
 * an instance.
 */
public final class EsportsRealtimeMobaBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to NestedScrollView; getRoot hands it back to whoever
   * attaches the screen.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, this is assigned once in the constructor and is never null,
   * because bind throws before constructing if its id is missing.
   */
  @NonNull
  public final FlexboxLayout awayKillEvents;

  @NonNull
  public final RecyclerView awayPlayers;

  @NonNull
  public final RecyclerView awayTeamBan;

  @NonNull
  public final TextView awayTeamGold;

  @NonNull
  public final AppCompatImageView awayTeamLogo;

  @NonNull
  public final AppCompatImageView awayTeamLogoLabel;

  @NonNull
  public final AppCompatTextView awayTeamName;

  @NonNull
  public final TextView awayTeamNameLabel;

  @NonNull
  public final RecyclerView awayTeamPick;

  @NonNull
  public final TextView awayTeamScore;

  @NonNull
  public final TextView awayTeamStats;

  @NonNull
  public final AppCompatImageView awayTeamWinFlag;

  /**
   * Declared as the charting library's LineChart, so the view with id chart must be that class or
   * a subclass; any other type makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FlexboxLayout homeKillEvents;

  @NonNull
  public final RecyclerView homePlayers;

  @NonNull
  public final RecyclerView homeTeamBan;

  @NonNull
  public final TextView homeTeamGold;

  @NonNull
  public final AppCompatImageView homeTeamLogo;

  @NonNull
  public final AppCompatImageView homeTeamLogoLabel;

  @NonNull
  public final AppCompatTextView homeTeamName;

  @NonNull
  public final TextView homeTeamNameLabel;

  @NonNull
  public final RecyclerView homeTeamPick;

  @NonNull
  public final TextView homeTeamScore;

  @NonNull
  public final TextView homeTeamStats;

  @NonNull
  public final AppCompatImageView homeTeamWinFlag;

  /**
   * This field's name differs from its id: bind fetches it with R.id.iv_empty, and tvEmpty
   * likewise with R.id.tv_empty, while every other field uses an id spelled the same as the field.
   */
  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final TextView raceDuration;

  @NonNull
  public final RecyclerView technicalStats;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument arrives non-null and
   * in field declaration order.
   */
  private EsportsRealtimeMobaBinding(@NonNull NestedScrollView rootView,
      @NonNull FlexboxLayout awayKillEvents, @NonNull RecyclerView awayPlayers,
      @NonNull RecyclerView awayTeamBan, @NonNull TextView awayTeamGold,
      @NonNull AppCompatImageView awayTeamLogo, @NonNull AppCompatImageView awayTeamLogoLabel,
      @NonNull AppCompatTextView awayTeamName, @NonNull TextView awayTeamNameLabel,
      @NonNull RecyclerView awayTeamPick, @NonNull TextView awayTeamScore,
      @NonNull TextView awayTeamStats, @NonNull AppCompatImageView awayTeamWinFlag,
      @NonNull LineChart chart, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout emptyLayout, @NonNull FlexboxLayout homeKillEvents,
      @NonNull RecyclerView homePlayers, @NonNull RecyclerView homeTeamBan,
      @NonNull TextView homeTeamGold, @NonNull AppCompatImageView homeTeamLogo,
      @NonNull AppCompatImageView homeTeamLogoLabel, @NonNull AppCompatTextView homeTeamName,
      @NonNull TextView homeTeamNameLabel, @NonNull RecyclerView homeTeamPick,
      @NonNull TextView homeTeamScore, @NonNull TextView homeTeamStats,
      @NonNull AppCompatImageView homeTeamWinFlag, @NonNull AppCompatImageView ivEmpty,
      @NonNull CircularProgressIndicator loading, @NonNull TextView raceDuration,
      @NonNull RecyclerView technicalStats, @NonNull AppCompatTextView tvEmpty) {
    // Plain assignments with no checks; the argument order must match the call in bind exactly,
    // because many parameters share a type (several TextView and RecyclerView ones), and a swap
    // would compile without error.
    this.rootView = rootView;
    this.awayKillEvents = awayKillEvents;
    this.awayPlayers = awayPlayers;
    this.awayTeamBan = awayTeamBan;
    this.awayTeamGold = awayTeamGold;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamLogoLabel = awayTeamLogoLabel;
    this.awayTeamName = awayTeamName;
    this.awayTeamNameLabel = awayTeamNameLabel;
    this.awayTeamPick = awayTeamPick;
    this.awayTeamScore = awayTeamScore;
    this.awayTeamStats = awayTeamStats;
    this.awayTeamWinFlag = awayTeamWinFlag;
    this.chart = chart;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.homeKillEvents = homeKillEvents;
    this.homePlayers = homePlayers;
    this.homeTeamBan = homeTeamBan;
    this.homeTeamGold = homeTeamGold;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamLogoLabel = homeTeamLogoLabel;
    this.homeTeamName = homeTeamName;
    this.homeTeamNameLabel = homeTeamNameLabel;
    this.homeTeamPick = homeTeamPick;
    this.homeTeamScore = homeTeamScore;
    this.homeTeamStats = homeTeamStats;
    this.homeTeamWinFlag = homeTeamWinFlag;
    this.ivEmpty = ivEmpty;
    this.loading = loading;
    this.raceDuration = raceDuration;
    this.technicalStats = technicalStats;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Meets the ViewBinding contract with the narrower NestedScrollView return type, so callers can
   * use scrolling methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Supplies no parent and does not attach, so the root element's layout attributes have no parent
   * to be resolved against; the caller adds the root itself.
   */
  @NonNull
  public static EsportsRealtimeMobaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * with addView.
   */
  @NonNull
  public static EsportsRealtimeMobaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, because LayoutInflater returns
    // the parent rather than the new root when it attaches itself. Passing parent still lets the
    // root's layout parameters be built for that parent's type.
    View root = inflater.inflate(R.layout.fragment_esports_realtime_moba, parent, false);
    // Adding the root only after inflating keeps root pointing at the layout's own root view,
    // which bind needs both for its lookups and for its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so missing views are reported the same way whether the layout
    // was inflated here or by the caller.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. rootView must be a NestedScrollView, or the
   * cast just before construction throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static EsportsRealtimeMobaBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets any failed lookup jump with break straight past the return to the
    // error path below. id still holds the value it had at the failed check.
    missingId: {
      // id is set before each lookup so that after a break it names exactly the view not found.
      // For example, if awayKillEvents and awayPlayers resolve but awayTeamBan does not, id ends
      // as R.id.awayTeamBan and nothing after it is looked up.
      id = R.id.awayKillEvents;
      FlexboxLayout awayKillEvents = ViewBindings.findChildViewById(rootView, id);
      if (awayKillEvents == null) {
        break missingId;
      }

      id = R.id.awayPlayers;
      RecyclerView awayPlayers = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayers == null) {
        break missingId;
      }

      id = R.id.awayTeamBan;
      RecyclerView awayTeamBan = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamBan == null) {
        break missingId;
      }

      id = R.id.awayTeamGold;
      TextView awayTeamGold = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamGold == null) {
        break missingId;
      }

      id = R.id.awayTeamLogo;
      AppCompatImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.awayTeamLogoLabel;
      AppCompatImageView awayTeamLogoLabel = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogoLabel == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      AppCompatTextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.awayTeamNameLabel;
      TextView awayTeamNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamNameLabel == null) {
        break missingId;
      }

      id = R.id.awayTeamPick;
      RecyclerView awayTeamPick = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamPick == null) {
        break missingId;
      }

      id = R.id.awayTeamScore;
      TextView awayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScore == null) {
        break missingId;
      }

      id = R.id.awayTeamStats;
      TextView awayTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamStats == null) {
        break missingId;
      }

      id = R.id.awayTeamWinFlag;
      AppCompatImageView awayTeamWinFlag = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamWinFlag == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.homeKillEvents;
      FlexboxLayout homeKillEvents = ViewBindings.findChildViewById(rootView, id);
      if (homeKillEvents == null) {
        break missingId;
      }

      id = R.id.homePlayers;
      RecyclerView homePlayers = ViewBindings.findChildViewById(rootView, id);
      if (homePlayers == null) {
        break missingId;
      }

      id = R.id.homeTeamBan;
      RecyclerView homeTeamBan = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamBan == null) {
        break missingId;
      }

      id = R.id.homeTeamGold;
      TextView homeTeamGold = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamGold == null) {
        break missingId;
      }

      id = R.id.homeTeamLogo;
      AppCompatImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.homeTeamLogoLabel;
      AppCompatImageView homeTeamLogoLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogoLabel == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      AppCompatTextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.homeTeamNameLabel;
      TextView homeTeamNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamNameLabel == null) {
        break missingId;
      }

      id = R.id.homeTeamPick;
      RecyclerView homeTeamPick = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamPick == null) {
        break missingId;
      }

      id = R.id.homeTeamScore;
      TextView homeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScore == null) {
        break missingId;
      }

      id = R.id.homeTeamStats;
      TextView homeTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamStats == null) {
        break missingId;
      }

      id = R.id.homeTeamWinFlag;
      AppCompatImageView homeTeamWinFlag = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamWinFlag == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.raceDuration;
      TextView raceDuration = ViewBindings.findChildViewById(rootView, id);
      if (raceDuration == null) {
        break missingId;
      }

      id = R.id.technicalStats;
      RecyclerView technicalStats = ViewBindings.findChildViewById(rootView, id);
      if (technicalStats == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded; this cast is the one place where a root of
      // another type fails.
      return new EsportsRealtimeMobaBinding((NestedScrollView) rootView, awayKillEvents,
          awayPlayers, awayTeamBan, awayTeamGold, awayTeamLogo, awayTeamLogoLabel, awayTeamName,
          awayTeamNameLabel, awayTeamPick, awayTeamScore, awayTeamStats, awayTeamWinFlag, chart,
          contentLayout, emptyLayout, homeKillEvents, homePlayers, homeTeamBan, homeTeamGold,
          homeTeamLogo, homeTeamLogoLabel, homeTeamName, homeTeamNameLabel, homeTeamPick,
          homeTeamScore, homeTeamStats, homeTeamWinFlag, ivEmpty, loading, raceDuration,
          technicalStats, tvEmpty);
    }
    // Reached only through a break, so id is the id whose lookup failed; getResourceName turns it
    // into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, so code that catches binding failures
    // must catch that type. In the earlier example, the message is "Missing required view with ID:
    // " followed by a name ending in id/awayTeamBan.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
