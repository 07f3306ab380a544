/*
 * Binds a layout with a NestedLinearLayout root containing a ConstraintLayout bar, two ImageViews,
 * a TabLayout and a ViewPager2. inflate builds the view tree and passes it to bind, which finds
 * all five children in order or throws naming the first absent ID. Construction goes only through
 * bind because the constructor is private.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalbenex.live.widget.NestedLinearLayout;
import com.smallnine.live.R;

public final class MatchBinding implements ViewBinding {
    @NonNull
    private final NestedLinearLayout rootView;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Named toolbar here but bound to ID cl_bar, so searching the layouts for toolbar will not
     * find it.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Parameters follow bind's lookup order rather than the field declaration order. ivFilter and
     * ivSearch share a type, so swapping them would still compile while crossing the two views.
     */
    private MatchBinding(@NonNull NestedLinearLayout rootView, @NonNull ConstraintLayout toolbar,
            @NonNull ImageView ivFilter, @NonNull ImageView ivSearch, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivFilter = ivFilter;
        this.ivSearch = ivSearch;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public NestedLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attach stays false so the root, not the parent,
        // reaches bind.
        View root = inflater.inflate(R.layout.fragment_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.cl_bar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Field ivFilter maps to ID iv_filter and ivSearch to iv_search, looked up in that
            // order.
            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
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

            // The cast requires a NestedLinearLayout root; a different top element throws
            // ClassCastException after all lookups pass.
            return new MatchBinding((NestedLinearLayout) rootView, toolbar, ivFilter, ivSearch,
                    tabLayout, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
