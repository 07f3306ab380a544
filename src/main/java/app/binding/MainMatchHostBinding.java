/*
 * Binds a layout whose root is a NestedLinearLayout holding an ImageView bound as ivSetting, a
 * TabLayout and a ViewPager2. Both inflate overloads feed the new view to bind, which looks up the
 * three children in a fixed order and either builds the object or throws naming the first missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalbenex.live.widget.NestedLinearLayout;
import com.smallnine.live.R;

public final class MainMatchHostBinding implements ViewBinding {
    @NonNull
    private final NestedLinearLayout rootView;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Parameter order matches both bind's lookups and the field declarations.
     */
    private MainMatchHostBinding(@NonNull NestedLinearLayout rootView, @NonNull ImageView ivSetting,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.ivSetting = ivSetting;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public NestedLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMatchHostBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root receives no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMatchHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so inflate returns the new root; when attaching is requested,
        // the root is added to the parent by hand below.
        View root = inflater.inflate(R.layout.fragment_main_match_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMatchHostBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // Field ivSetting maps to ID iv_setting.
            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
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

            // Casting to NestedLinearLayout requires the layout's top element to be that class or
            // a subclass. Otherwise ClassCastException is thrown, even after every child is found.
            return new MainMatchHostBinding((NestedLinearLayout) rootView, ivSetting, tabLayout,
                    viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
