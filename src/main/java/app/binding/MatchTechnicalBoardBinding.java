/*
 * Inflates the fragment_match_technical_board layout, which has a LinearLayout root, and exposes
 * ten of its children through typed public fields. The inflate methods feed the new root into
 * bind, which searches for each id in a fixed order and constructs the binding only when all ten
 * are present. The first missing id ends the search with a NullPointerException that carries its
 * resource name. An instance therefore holds non-null references in every field, and callers may
 * also call bind directly on a view inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the fragment_match_technical_board layout.
 */
public final class MatchTechnicalBoardBinding implements ViewBinding {
    /**
     * Returned by getRoot with its LinearLayout type, which bind enforces through a cast.
     */
    private final LinearLayout rootView;

    public final AppCompatImageView awayTeamLogo;
    public final TextView awayTeamName;
    public final TextView awayTeamScore;
    /**
     * Although it is a constraint helper rather than a visible widget, it is looked up like the
     * others, so it must stay in the layout under this id or bind throws.
     */
    public final Barrier barrier;
    public final AppCompatImageView homeTeamLogo;
    public final TextView homeTeamName;
    public final TextView homeTeamScore;
    /**
     * Bound as a RecyclerView only; this binding sets no adapter or layout manager, so the caller
     * must supply them.
     */
    public final RecyclerView recyclerView;
    public final ConstraintLayout teamLabel;
    public final TextView vs;

    /**
     * Reached only from bind, which has checked all ten children before calling it.
     */
    private MatchTechnicalBoardBinding(LinearLayout rootView, AppCompatImageView awayTeamLogo,
                                       TextView awayTeamName, TextView awayTeamScore, Barrier barrier,
                                       AppCompatImageView homeTeamLogo, TextView homeTeamName,
                                       TextView homeTeamScore, RecyclerView recyclerView,
                                       ConstraintLayout teamLabel, TextView vs) {
        this.rootView = rootView;
        this.awayTeamLogo = awayTeamLogo;
        this.awayTeamName = awayTeamName;
        this.awayTeamScore = awayTeamScore;
        this.barrier = barrier;
        this.homeTeamLogo = homeTeamLogo;
        this.homeTeamName = homeTeamName;
        this.homeTeamScore = homeTeamScore;
        this.recyclerView = recyclerView;
        this.teamLabel = teamLabel;
        this.vs = vs;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MatchTechnicalBoardBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and bind works on it alone.
        return inflateWithParent(inflater, null, false);
    }

    public static MatchTechnicalBoardBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so that it returns the layout root instead of the parent;
        // attaching happens afterwards when requested.
        View root = inflater.inflate(R.layout.fragment_match_technical_board, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ten ids in a fixed order and stops at the first null lookup. id is left on
     * that entry for the error message. The casts require each id to carry the declared widget
     * type, and the root to be a LinearLayout.
     */
    public static MatchTechnicalBoardBinding bind(View view) {
        // Reassigned before each lookup and left alone on failure, so it always names the view
        // whose search came back null.
        int id;
        id = R.id.awayTeamLogo;
        AppCompatImageView awayTeamLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (awayTeamLogo != null) {
            id = R.id.awayTeamName;
            TextView awayTeamName = (TextView) ViewBindings.findChildViewById(view, id);
            if (awayTeamName != null) {
                id = R.id.awayTeamScore;
                TextView awayTeamScore = (TextView) ViewBindings.findChildViewById(view, id);
                if (awayTeamScore != null) {
                    id = R.id.barrier;
                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                    if (barrier != null) {
                        id = R.id.homeTeamLogo;
                        AppCompatImageView homeTeamLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (homeTeamLogo != null) {
                            id = R.id.homeTeamName;
                            TextView homeTeamName = (TextView) ViewBindings.findChildViewById(view, id);
                            if (homeTeamName != null) {
                                id = R.id.homeTeamScore;
                                TextView homeTeamScore = (TextView) ViewBindings.findChildViewById(view, id);
                                if (homeTeamScore != null) {
                                    id = R.id.recyclerView;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        id = R.id.teamLabel;
                                        ConstraintLayout teamLabel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (teamLabel != null) {
                                            id = R.id.vs;
                                            TextView vs = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (vs != null) {
                                                // view is cast to LinearLayout only after the tenth
                                                // lookup succeeds, so missing children are reported
                                                // ahead of a wrong root type.
                                                return new MatchTechnicalBoardBinding((LinearLayout) view,
                                                        awayTeamLogo, awayTeamName, awayTeamScore, barrier,
                                                        homeTeamLogo, homeTeamName, homeTeamScore, recyclerView,
                                                        teamLabel, vs);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking vs passes nine checks, id ends as R.id.vs, and the
        // exception message ends in that resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
