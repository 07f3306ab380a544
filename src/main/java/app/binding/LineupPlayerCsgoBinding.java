/*
 * Inflates the fragment_esports_lineup_player_csgo layout, whose root must be a NestedScrollView,
 * and exposes nine of its child views through typed fields. inflate and inflateWithParent both end
 * in bind, which looks up each id in a fixed order. It calls the private constructor only when all
 * nine exist and otherwise throws a NullPointerException naming the first missing id. Three fields
 * are kept as plain View because bind looks them up without a cast, so any widget type satisfies
 * those ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the fragment_esports_lineup_player_csgo layout.
 */
public final class LineupPlayerCsgoBinding implements ViewBinding {
    /**
     * Typed NestedScrollView so that getRoot returns the scroll container without a cast at the
     * call site.
     */
    private final NestedScrollView rootView;

    /**
     * Plain View because bind applies no cast for this id; the same holds for homeTeamBackground
     * and midDivider.
     */
    public final View awayTeamBackground;
    public final AppCompatImageView awayTeamLogo;
    public final TextView awayTeamName;
    public final View homeTeamBackground;
    public final AppCompatImageView homeTeamLogo;
    public final TextView homeTeamName;
    public final ConstraintLayout layoutTeam;
    public final View midDivider;
    /**
     * The only list container in this binding; bind requires the view under this id to be a
     * RecyclerView.
     */
    public final RecyclerView playerTechnicalStats;

    /**
     * Private so that bind, which checks every id first, is the only way to build an instance.
     */
    private LineupPlayerCsgoBinding(NestedScrollView rootView, View awayTeamBackground,
                                    AppCompatImageView awayTeamLogo, TextView awayTeamName,
                                    View homeTeamBackground, AppCompatImageView homeTeamLogo,
                                    TextView homeTeamName, ConstraintLayout layoutTeam,
                                    View midDivider, RecyclerView playerTechnicalStats) {
        this.rootView = rootView;
        this.awayTeamBackground = awayTeamBackground;
        this.awayTeamLogo = awayTeamLogo;
        this.awayTeamName = awayTeamName;
        this.homeTeamBackground = homeTeamBackground;
        this.homeTeamLogo = homeTeamLogo;
        this.homeTeamName = homeTeamName;
        this.layoutTeam = layoutTeam;
        this.midDivider = midDivider;
        this.playerTechnicalStats = playerTechnicalStats;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static LineupPlayerCsgoBinding inflate(LayoutInflater inflater) {
        // A null parent with false leaves the new root detached, and it is bound as it is.
        return inflateWithParent(inflater, null, false);
    }

    public static LineupPlayerCsgoBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the inflated NestedScrollView itself rather than
        // the parent, which is what bind must receive; attaching is then done explicitly below.
        View root = inflater.inflate(R.layout.fragment_esports_lineup_player_csgo, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in this order. The first one for which findChildViewById gives null stops binding, and
     * id still holds it, so the exception names that resource. Each id must be of the cast type,
     * and view itself must be a NestedScrollView, or a ClassCastException is thrown.
     */
    public static LineupPlayerCsgoBinding bind(View view) {
        // Holds the id of the lookup in progress; it is not advanced when a check fails, so it
        // identifies the missing view.
        int id;
        id = R.id.awayTeamBackground;
        View awayTeamBackground = ViewBindings.findChildViewById(view, id);
        if (awayTeamBackground != null) {
            id = R.id.awayTeamLogo;
            // The locals awayLogo, awayName, homeLogo and homeName have shorter names than the
            // fields, but they are passed to the constructor in its parameter order and so land in
            // awayTeamLogo, awayTeamName, homeTeamLogo and homeTeamName.
            AppCompatImageView awayLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (awayLogo != null) {
                id = R.id.awayTeamName;
                TextView awayName = (TextView) ViewBindings.findChildViewById(view, id);
                if (awayName != null) {
                    id = R.id.homeTeamBackground;
                    View homeTeamBackground = ViewBindings.findChildViewById(view, id);
                    if (homeTeamBackground != null) {
                        id = R.id.homeTeamLogo;
                        AppCompatImageView homeLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (homeLogo != null) {
                            id = R.id.homeTeamName;
                            TextView homeName = (TextView) ViewBindings.findChildViewById(view, id);
                            if (homeName != null) {
                                id = R.id.layoutTeam;
                                ConstraintLayout layoutTeam = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (layoutTeam != null) {
                                    id = R.id.midDivider;
                                    View midDivider = ViewBindings.findChildViewById(view, id);
                                    if (midDivider != null) {
                                        id = R.id.playerTechnicalStats;
                                        RecyclerView playerTechnicalStats = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (playerTechnicalStats != null) {
                                            // view is cast only at this point, so a missing child
                                            // is reported before a wrong root type is.
                                            return new LineupPlayerCsgoBinding((NestedScrollView) view,
                                                    awayTeamBackground, awayLogo, awayName, homeTeamBackground,
                                                    homeLogo, homeName, layoutTeam, midDivider, playerTechnicalStats);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with playerTechnicalStats absent, every earlier lookup succeeds, id ends on
        // R.id.playerTechnicalStats, and the message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
