/*
 * Exposes the six required child views of the fragment_match_technical_statistics layout, whose
 * root is a NestedScrollView, as final fields. inflate creates the tree and calls bind. bind
 * resolves the team logos and names, then labelGroup, then recyclerView, and throws at the first
 * one it cannot find, so no instance is ever built with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchTechnicalStatisticsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final AppCompatImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final Group labelGroup;

  /**
   * Only the reference is stored; setting up the adapter and layout manager is left to whoever
   * owns the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private MatchTechnicalStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView awayTeamLogo, @NonNull TextView awayTeamName,
      @NonNull AppCompatImageView homeTeamLogo, @NonNull TextView homeTeamName,
      @NonNull Group labelGroup, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.labelGroup = labelGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTechnicalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTechnicalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_match_technical_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTechnicalStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. For example, with all four team views present but no
    // labelGroup, the exception names labelGroup and recyclerView is never searched.
    missingId: {
      id = R.id.awayTeamLogo;
      // The cast is not checked at lookup time, so a view with this id but of another type throws
      // ClassCastException rather than being reported as missing.
      AppCompatImageView awayTeamLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      TextView awayTeamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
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

      id = R.id.labelGroup;
      Group labelGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (labelGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root's own type is only checked by this cast, so a root that is not a NestedScrollView
      // throws ClassCastException here.
      return new MatchTechnicalStatisticsBinding((NestedScrollView) rootView, awayTeamLogo,
          awayTeamName, homeTeamLogo, homeTeamName, labelGroup, recyclerView);
    }
    // getResourceName gives the id's package:type/name form, so the message names the view instead
    // of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
