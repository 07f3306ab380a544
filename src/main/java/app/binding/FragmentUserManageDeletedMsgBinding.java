/*
 * Binds a layout rooted at a LinearLayout to a label, a RecyclerView and a SwipeRefreshLayout.
 * inflate hands the detached layout root to bind. bind finds the three children by id in that
 * order, then either builds the binding or throws with the resource name of the first one not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUserManageDeletedMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView deleteLabel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found as a child by its own id, not taken from the root, so getRoot and refreshLayout are
   * different objects.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Called only from bind, after each reference has been checked against null.
   */
  private FragmentUserManageDeletedMsgBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView deleteLabel, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.deleteLabel = deleteLabel;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserManageDeletedMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserManageDeletedMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root; attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_user_manage_deleted_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserManageDeletedMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both deleteLabel
      // and recyclerView absent, the break happens at deleteLabel and only that id is named.
      id = R.id.deleteLabel;
      AppCompatTextView deleteLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentUserManageDeletedMsgBinding((LinearLayout) rootView, deleteLabel,
          recyclerView, refreshLayout);
    }
    // Runs only after a break; the message carries the resource name of the id assigned just
    // before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
