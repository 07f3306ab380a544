/*
 * Binds a LinearLayout root with two TextViews and a ViewPager2. Both inflate overloads create the
 * tree and pass it to bind, which resolves all three children in a fixed order or throws naming
 * the first missing ID.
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

public final class UserManageWorkspaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * secondTab is bound to ID tab_done and firstTab to tab_todo, so the field names do not follow
     * the ID names.
     */
    @NonNull
    public final TextView secondTab;

    @NonNull
    public final TextView firstTab;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * secondTab comes before firstTab to match bind's lookup order. Both are TextViews, so
     * exchanging the two arguments would compile and silently swap them.
     */
    private UserManageWorkspaceBinding(@NonNull LinearLayout rootView, @NonNull TextView secondTab,
            @NonNull TextView firstTab, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.secondTab = secondTab;
        this.firstTab = firstTab;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserManageWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserManageWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind receives the new root rather than the parent;
        // attaching, if asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_user_manage_workspace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserManageWorkspaceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // ID tab_done is looked up before tab_todo, so if both are absent the exception names
            // tab_done.
            id = R.id.tab_done;
            TextView secondTab = ViewBindings.findChildViewById(rootView, id);
            if (secondTab == null) {
                break missingId;
            }

            id = R.id.tab_todo;
            TextView firstTab = ViewBindings.findChildViewById(rootView, id);
            if (firstTab == null) {
                break missingId;
            }

            // The viewPager ID is shared with other layouts, but the search is limited to this
            // root's subtree.
            id = R.id.viewpager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The LinearLayout cast comes after all three lookups; a different root type throws
            // ClassCastException.
            return new UserManageWorkspaceBinding((LinearLayout) rootView, secondTab, firstTab,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
