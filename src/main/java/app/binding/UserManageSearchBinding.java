/*
 * Binds a LinearLayout root holding an EditText, a TextView and an AppCompatImageButton bound as
 * search controls, along with an ImageView, a nested LinearLayout, a RecyclerView and a
 * SwipeRefreshLayout. The inflate overloads produce the view tree and call bind, which resolves
 * all seven children in a fixed order or throws naming the first absent ID. Several field names
 * differ from their IDs, so mapping a field back to the layout needs the ID shown in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

public final class UserManageSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageButton clearSearch;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView ivUserManageSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout llUserManageSearch;

    /**
     * Declared last but looked up first in bind and passed first to the constructor; declaration
     * order has no effect on behavior.
     */
    @NonNull
    public final TextView searchButton;

    /**
     * Parameter order follows bind's lookup order, not the field order. rootView and
     * llUserManageSearch are both LinearLayouts, so exchanging them in the call would still
     * compile, so keep the call and the signature in step.
     */
    private UserManageSearchBinding(@NonNull LinearLayout rootView,
            @NonNull TextView searchButton, @NonNull AppCompatImageButton clearSearch,
            @NonNull EditText searchInput, @NonNull ImageView ivUserManageSearch,
            @NonNull LinearLayout llUserManageSearch, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.searchButton = searchButton;
        this.clearSearch = clearSearch;
        this.searchInput = searchInput;
        this.ivUserManageSearch = ivUserManageSearch;
        this.llUserManageSearch = llUserManageSearch;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserManageSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserManageSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflate call so the returned view is the root itself; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_user_manage_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    @NonNull
    public static UserManageSearchBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // searchButton is bound to ID btn_user_manage_search and is typed as a plain TextView.
            id = R.id.btn_user_manage_search;
            TextView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            // clearSearch maps to ID clearSearchContent.
            id = R.id.clearSearchContent;
            AppCompatImageButton clearSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearSearch == null) {
                break missingId;
            }

            // searchInput maps to ID et_user_manage_search.
            id = R.id.et_user_manage_search;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.iv_user_manage_search;
            ImageView ivUserManageSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivUserManageSearch == null) {
                break missingId;
            }

            id = R.id.ll_user_manage_search;
            LinearLayout llUserManageSearch = ViewBindings.findChildViewById(rootView, id);
            if (llUserManageSearch == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all seven lookups pass; another root
            // type throws ClassCastException.
            return new UserManageSearchBinding((LinearLayout) rootView, searchButton,
                    clearSearch, searchInput, ivUserManageSearch, llUserManageSearch,
                    recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
