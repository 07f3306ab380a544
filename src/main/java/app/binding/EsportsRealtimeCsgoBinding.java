/*
 * Holds typed references to the views of the fragment_esports_realtime_csgo layout, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each of the 27 child views by resource id in a fixed order and calls
 * the private constructor only once all of them are found. The first id whose lookup returns null
 * stops the search, and a NullPointerException reports it by name. Every field of a built instance
 * is final and non-null, and getRoot returns the NestedScrollView the lookups started from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EsportsRealtimeCsgoBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as NestedScrollView because bind casts the view it receives to
   * that type; it is exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each of the six away-side fields has a home-side counterpart of the same type further down,
   * and each of them is looked up by its own id.
   */
  @NonNull
  public final View awayTeamBackground;

  @NonNull
  public final AppCompatImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TableView awayTeamTable;

  @NonNull
  public final AppCompatImageView awayTeamWinMethod1;

  @NonNull
  public final AppCompatImageView awayTeamWinMethod2;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView csgoMap;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout firstHalfWinMethodLayout;

  @NonNull
  public final RecyclerView firstHalfWinMethodRecyclerView;

  @NonNull
  public final View homeTeamBackground;

  @NonNull
  public final AppCompatImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TableView homeTeamTable;

  @NonNull
  public final AppCompatImageView homeTeamWinMethod1;

  @NonNull
  public final AppCompatImageView homeTeamWinMethod2;

  /**
   * Bound from the snake_case id iv_empty, while most ids here match their field names; tvEmpty
   * likewise comes from tv_empty.
   */
  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutTeam;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final View midDivider;

  @NonNull
  public final TextView raceIndex1;

  @NonNull
  public final TextView raceIndex2;

  @NonNull
  public final RecyclerView scoreRecyclerView;

  @NonNull
  public final LinearLayout secondHalfWinMethodLayout;

  @NonNull
  public final RecyclerView secondHalfWinMethodRecyclerView;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so the non-null
   * annotations hold for every instance; the argument order in bind must match this parameter
   * list.
   */
  private EsportsRealtimeCsgoBinding(@NonNull NestedScrollView rootView,
      @NonNull View awayTeamBackground, @NonNull AppCompatImageView awayTeamLogo,
      @NonNull TextView awayTeamName, @NonNull TableView awayTeamTable,
      @NonNull AppCompatImageView awayTeamWinMethod1,
      @NonNull AppCompatImageView awayTeamWinMethod2, @NonNull LinearLayout contentLayout,
      @NonNull TextView csgoMap, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout firstHalfWinMethodLayout,
      @NonNull RecyclerView firstHalfWinMethodRecyclerView, @NonNull View homeTeamBackground,
      @NonNull AppCompatImageView homeTeamLogo, @NonNull TextView homeTeamName,
      @NonNull TableView homeTeamTable, @NonNull AppCompatImageView homeTeamWinMethod1,
      @NonNull AppCompatImageView homeTeamWinMethod2, @NonNull AppCompatImageView ivEmpty,
      @NonNull ConstraintLayout layoutTeam, @NonNull CircularProgressIndicator loading,
      @NonNull View midDivider, @NonNull TextView raceIndex1, @NonNull TextView raceIndex2,
      @NonNull RecyclerView scoreRecyclerView, @NonNull LinearLayout secondHalfWinMethodLayout,
      @NonNull RecyclerView secondHalfWinMethodRecyclerView, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.awayTeamBackground = awayTeamBackground;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.awayTeamTable = awayTeamTable;
    this.awayTeamWinMethod1 = awayTeamWinMethod1;
    this.awayTeamWinMethod2 = awayTeamWinMethod2;
    this.contentLayout = contentLayout;
    this.csgoMap = csgoMap;
    this.emptyLayout = emptyLayout;
    this.firstHalfWinMethodLayout = firstHalfWinMethodLayout;
    this.firstHalfWinMethodRecyclerView = firstHalfWinMethodRecyclerView;
    this.homeTeamBackground = homeTeamBackground;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.homeTeamTable = homeTeamTable;
    this.homeTeamWinMethod1 = homeTeamWinMethod1;
    this.homeTeamWinMethod2 = homeTeamWinMethod2;
    this.ivEmpty = ivEmpty;
    this.layoutTeam = layoutTeam;
    this.loading = loading;
    this.midDivider = midDivider;
    this.raceIndex1 = raceIndex1;
    this.raceIndex2 = raceIndex2;
    this.scoreRecyclerView = scoreRecyclerView;
    this.secondHalfWinMethodLayout = secondHalfWinMethodLayout;
    this.secondHalfWinMethodRecyclerView = secondHalfWinMethodRecyclerView;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Returns the same view that was passed to bind, either the tree inflate built or the root the
   * caller supplied.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated without a container and its root
   * layout attributes are not resolved against any parent.
   */
  @NonNull
  public static EsportsRealtimeCsgoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with its attach flag always false, so the root gets layout
   * parameters from parent and addView does the attaching here instead. When attachToParent is
   * true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static EsportsRealtimeCsgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_esports_realtime_csgo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if binding throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as an existing fragment view, but that root must be a
   * NestedScrollView holding all 27 ids.
   */
  @NonNull
  public static EsportsRealtimeCsgoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the id of the failed lookup after
    // a break.
    int id;
    // A labeled block used as an early exit: any null lookup breaks out to the error path below
    // and skips the return.
    missingId: {
      // Each step sets id before its lookup, so the lookup order is also the report order. If both
      // awayTeamBackground and csgoMap were absent, only awayTeamBackground would be named.
      id = R.id.awayTeamBackground;
      // ViewBindings.findChildViewById searches the views under rootView for this id.
      View awayTeamBackground = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamBackground == null) {
        break missingId;
      }

      id = R.id.awayTeamLogo;
      // The lookup result is assigned to the declared type without a check, so a view with this id
      // but an unrelated class fails with ClassCastException, not through the null path.
      AppCompatImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.awayTeamTable;
      TableView awayTeamTable = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamTable == null) {
        break missingId;
      }

      id = R.id.awayTeamWinMethod1;
      AppCompatImageView awayTeamWinMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamWinMethod1 == null) {
        break missingId;
      }

      id = R.id.awayTeamWinMethod2;
      AppCompatImageView awayTeamWinMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamWinMethod2 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.csgoMap;
      TextView csgoMap = ViewBindings.findChildViewById(rootView, id);
      if (csgoMap == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.firstHalfWinMethodLayout;
      LinearLayout firstHalfWinMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstHalfWinMethodLayout == null) {
        break missingId;
      }

      id = R.id.firstHalfWinMethodRecyclerView;
      RecyclerView firstHalfWinMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstHalfWinMethodRecyclerView == null) {
        break missingId;
      }

      id = R.id.homeTeamBackground;
      View homeTeamBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamBackground == null) {
        break missingId;
      }

      id = R.id.homeTeamLogo;
      AppCompatImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.homeTeamTable;
      TableView homeTeamTable = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamTable == null) {
        break missingId;
      }

      id = R.id.homeTeamWinMethod1;
      AppCompatImageView homeTeamWinMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamWinMethod1 == null) {
        break missingId;
      }

      id = R.id.homeTeamWinMethod2;
      AppCompatImageView homeTeamWinMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamWinMethod2 == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layoutTeam;
      ConstraintLayout layoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam == null) {
        break missingId;
      }

      id = R.id.loading;
      // The layout must contain a CircularProgressIndicator with this id even while it is not
      // shown, or binding fails here.
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.midDivider;
      View midDivider = ViewBindings.findChildViewById(rootView, id);
      if (midDivider == null) {
        break missingId;
      }

      id = R.id.raceIndex1;
      TextView raceIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (raceIndex1 == null) {
        break missingId;
      }

      id = R.id.raceIndex2;
      TextView raceIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (raceIndex2 == null) {
        break missingId;
      }

      id = R.id.scoreRecyclerView;
      RecyclerView scoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondHalfWinMethodLayout;
      LinearLayout secondHalfWinMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondHalfWinMethodLayout == null) {
        break missingId;
      }

      id = R.id.secondHalfWinMethodRecyclerView;
      RecyclerView secondHalfWinMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondHalfWinMethodRecyclerView == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 27 views were found.
      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only here, after all lookups. A root of the wrong
      // type therefore surfaces as ClassCastException only when every id was found.
      return new EsportsRealtimeCsgoBinding((NestedScrollView) rootView, awayTeamBackground,
          awayTeamLogo, awayTeamName, awayTeamTable, awayTeamWinMethod1, awayTeamWinMethod2,
          contentLayout, csgoMap, emptyLayout, firstHalfWinMethodLayout,
          firstHalfWinMethodRecyclerView, homeTeamBackground, homeTeamLogo, homeTeamName,
          homeTeamTable, homeTeamWinMethod1, homeTeamWinMethod2, ivEmpty, layoutTeam, loading,
          midDivider, raceIndex1, raceIndex2, scoreRecyclerView, secondHalfWinMethodLayout,
          secondHalfWinMethodRecyclerView, tvEmpty);
    }
    // Turns the numeric id left by the failed step into its resource name. For example, a failed
    // csgoMap lookup gives a name ending in id/csgoMap, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers get no compile-time hint; its message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
