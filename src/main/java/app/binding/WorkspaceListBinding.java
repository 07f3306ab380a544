/*
 * Binds a list layout with a search row, a start and end date pair, a SwipeRefreshLayout and a
 * RecyclerView. inflate produces the root and bind resolves eight ids in order, throwing on the
 * first missing one. On success bind passes the views to the constructor, whose parameter order
 * differs from the field order. The root must be a LinearLayout for bind's cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class WorkspaceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton clearSearchButton;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * This field is declared after searchLayout, but the constructor takes it as the eighth
   * parameter, after refreshLayout.
   */
  @NonNull
  public final LinearLayout searchDateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView startDate;

  /**
   * rootView, searchLayout and searchDateLayout are all LinearLayouts. Swapping the fifth and
   * eighth arguments still compiles and silently exchanges the search row and the date row.
   */
  private WorkspaceListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton clearSearchButton, @NonNull TextView endDate,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout searchDateLayout, @NonNull TextView startDate) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.endDate = endDate;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchDateLayout = searchDateLayout;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only, and adding happens by hand, so a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_user_manage_workspace_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The id clearSearchContent feeds the field clearSearchButton. Further down,
      // iv_user_manage_search and ll_user_manage_search feed searchIcon and searchLayout.
      id = R.id.clearSearchContent;
      AppCompatImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.iv_user_manage_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ll_user_manage_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      // The id searchDate resolves to a LinearLayout container, not a text view. The dates
      // themselves are startDate and endDate.
      id = R.id.searchDate;
      LinearLayout searchDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchDateLayout == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with refreshLayout before searchDateLayout,
      // not the order the fields are declared.
      return new WorkspaceListBinding((LinearLayout) rootView, clearSearchButton, endDate,
          searchIcon, searchLayout, recyclerView, refreshLayout, searchDateLayout, startDate);
    }
    // id keeps the value of the failed lookup. For example, a missing refreshLayout produces a
    // message ending in id/refreshLayout, and searchDate and startDate are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
