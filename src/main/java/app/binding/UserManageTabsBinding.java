/*
 * Binds a LinearLayout root with three TextViews named tabBlock, tabMute and tabSearch, plus a
 * ViewPager2. The inflate overloads create the tree and pass it to bind, which resolves the four
 * children in order or throws naming the first missing ID. The class only holds references: it
 * sets no listeners and links no text view to a page.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.smallnine.live.R;

public final class UserManageTabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tabBlock;

    @NonNull
    public final TextView tabMute;

    @NonNull
    public final TextView tabSearch;

    /**
     * Field viewPager, with a capital P, maps to ID viewpager, the same ID that
     * MainMatchHostBinding, MatchBinding and EsportRealtimeBinding use for their pagers.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The three TextView parameters share a type, so any two swapped in the call would compile and
     * bind the wrong labels. Keep the order tabBlock, tabMute, tabSearch as bind passes them.
     */
    private UserManageTabsBinding(@NonNull LinearLayout rootView, @NonNull TextView tabBlock,
            @NonNull TextView tabMute, @NonNull TextView tabSearch,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabBlock = tabBlock;
        this.tabMute = tabMute;
        this.tabSearch = tabSearch;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserManageTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserManageTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params; attach is false so the root, not the parent, is
        // returned and then bound.
        View root = inflater.inflate(R.layout.fragment_user_manage_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If attachToParent was true, the root is already in the parent when bind runs, so a bind
        // failure leaves it attached.
        return bind(root);
    }

    @NonNull
    public static UserManageTabsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // The tabs are checked in the order block, mute, search; if several are absent, the
            // exception names tab_block first.
            id = R.id.tab_block;
            TextView tabBlock = ViewBindings.findChildViewById(rootView, id);
            if (tabBlock == null) {
                break missingId;
            }

            id = R.id.tab_mute;
            TextView tabMute = ViewBindings.findChildViewById(rootView, id);
            if (tabMute == null) {
                break missingId;
            }

            id = R.id.tab_search;
            TextView tabSearch = ViewBindings.findChildViewById(rootView, id);
            if (tabSearch == null) {
                break missingId;
            }

            // The same viewPager ID appears in other layouts. The search covers only this root's
            // subtree, so those copies do not interfere.
            id = R.id.viewpager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast to LinearLayout requires that root type and runs only after all four
            // lookups succeed.
            return new UserManageTabsBinding((LinearLayout) rootView, tabBlock, tabMute, tabSearch,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
