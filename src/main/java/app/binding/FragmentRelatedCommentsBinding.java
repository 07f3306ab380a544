/*
 * Wraps the related-comments layout: inflate builds R.layout.fragment_related_comments, and bind
 * gathers the comment list, the panel container and emotion panel, a filter label and a
 * SwipeRefreshLayout into final fields beside the PanelSwitchLayout root. It matches the
 * comment-detail holder except that it has no comment count view, so it binds with five lookups
 * instead of six.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.zalbenex.live.recyclerview.AutoHidePanelRecyclerView;
import com.smallnine.live.R;

public final class FragmentRelatedCommentsBinding implements ViewBinding {
  @NonNull
  private final PanelSwitchLayout root;

  @NonNull
  public final AutoHidePanelRecyclerView commentList;

  @NonNull
  public final PanelContainer commentPanelContainer;

  @NonNull
  public final PanelView commentPanelEmotion;

  @NonNull
  public final AppCompatTextView listFilter;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Private; instances come only from bind once all five views are found.
   */
  private FragmentRelatedCommentsBinding(@NonNull PanelSwitchLayout root,
      @NonNull AutoHidePanelRecyclerView commentList,
      @NonNull PanelContainer commentPanelContainer, @NonNull PanelView commentPanelEmotion,
      @NonNull AppCompatTextView listFilter, @NonNull SwipeRefreshLayout swipeLayout) {
    this.root = root;
    this.commentList = commentList;
    this.commentPanelContainer = commentPanelContainer;
    this.commentPanelEmotion = commentPanelEmotion;
    this.listFilter = listFilter;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Returns PanelSwitchLayout rather than View, saving callers a cast.
   */
  @Override
  @NonNull
  public PanelSwitchLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRelatedCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // In this parentless form, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens via addView when
    // requested, and fails for a null parent.
    View root = inflater.inflate(R.layout.fragment_related_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run commentList, commentPanelContainer, commentPanelEmotion, listFilter,
    // swipeLayout; a missing listFilter leaves id at R.id.listFilter and skips swipeLayout.
    missingId: {
      id = R.id.commentList;
      AutoHidePanelRecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.commentPanelContainer;
      PanelContainer commentPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentPanelContainer == null) {
        break missingId;
      }

      id = R.id.commentPanelEmotion;
      PanelView commentPanelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (commentPanelEmotion == null) {
        break missingId;
      }

      id = R.id.listFilter;
      AppCompatTextView listFilter = ViewBindings.findChildViewById(rootView, id);
      if (listFilter == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Only reached once every lookup succeeded; the cast needs a PanelSwitchLayout root.
      return new FragmentRelatedCommentsBinding((PanelSwitchLayout) rootView, commentList,
          commentPanelContainer, commentPanelEmotion, listFilter, swipeLayout);
    }
    // After a break, the resource name of id makes the exception point at the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
