/*
 * Binds a layout whose LinearLayout root holds a TabLayout, a ViewPager2 and three
 * NestedScrollView containers named developingNest, emptyNest and loadingNest. The inflate
 * overloads create the view tree and hand it to bind, which finds all five children or throws
 * naming the first absent one. Every field is final, so a binding refers to one view tree for its
 * whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;

public final class EsportRealtimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three NestedScrollView fields share one type, so they differ only by ID. bind fetches
     * each with its own ID, and a mix-up of IDs in the layout would go unnoticed by the compiler.
     */
    @NonNull
    public final NestedScrollView developingNest;

    @NonNull
    public final NestedScrollView emptyNest;

    @NonNull
    public final NestedScrollView loadingNest;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Parameters arrive in bind's lookup order, which here matches the field order.
     */
    private EsportRealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull NestedScrollView developingNest, @NonNull NestedScrollView emptyNest,
            @NonNull NestedScrollView loadingNest, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.developingNest = developingNest;
        this.emptyNest = emptyNest;
        this.loadingNest = loadingNest;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsportRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsportRealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for the root while attach stays
        // false, so the returned view is the new root that bind expects.
        View root = inflater.inflate(R.layout.fragment_match_esport_realtime, parent, false);
        // A true flag with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsportRealtimeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.developingNest;
            NestedScrollView developingNest = ViewBindings.findChildViewById(rootView, id);
            if (developingNest == null) {
                break missingId;
            }

            id = R.id.emptyNest;
            NestedScrollView emptyNest = ViewBindings.findChildViewById(rootView, id);
            if (emptyNest == null) {
                break missingId;
            }

            id = R.id.loadingNest;
            NestedScrollView loadingNest = ViewBindings.findChildViewById(rootView, id);
            if (loadingNest == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five lookups succeed; any other root
            // type throws ClassCastException.
            return new EsportRealtimeBinding((LinearLayout) rootView, developingNest, emptyNest,
                    loadingNest, tabLayout, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
