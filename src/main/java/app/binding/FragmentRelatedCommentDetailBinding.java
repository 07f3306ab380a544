/*
 * Wraps the comment-detail layout: inflate builds R.layout.fragment_related_comment_detail, and
 * bind stores six views beside the PanelSwitchLayout root. These are the comment count text, the
 * comment list, the panel container with its emotion PanelView, a filter label and a
 * SwipeRefreshLayout. bind throws at the first view it cannot find, so a returned holder always
 * has all six fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class FragmentRelatedCommentDetailBinding implements ViewBinding {
  /**
   * Typed as PanelSwitchLayout so getRoot hands callers the panel switcher without a cast.
   */
  @NonNull
  private final PanelSwitchLayout root;

  @NonNull
  public final TextView commentAmount;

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
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentRelatedCommentDetailBinding(@NonNull PanelSwitchLayout root,
      @NonNull TextView commentAmount, @NonNull AutoHidePanelRecyclerView commentList,
      @NonNull PanelContainer commentPanelContainer, @NonNull PanelView commentPanelEmotion,
      @NonNull AppCompatTextView listFilter, @NonNull SwipeRefreshLayout swipeLayout) {
    this.root = root;
    this.commentAmount = commentAmount;
    this.commentList = commentList;
    this.commentPanelContainer = commentPanelContainer;
    this.commentPanelEmotion = commentPanelEmotion;
    this.listFilter = listFilter;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public PanelSwitchLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRelatedCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attachment under this method's control; attachToParent true then
    // calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_related_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view being searched; if commentAmount and commentList are found but
    // commentPanelContainer is not, id is R.id.commentPanelContainer when the break lands.
    missingId: {
      id = R.id.commentAmount;
      TextView commentAmount = ViewBindings.findChildViewById(rootView, id);
      if (commentAmount == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a PanelSwitchLayout, otherwise it throws
      // ClassCastException.
      return new FragmentRelatedCommentDetailBinding((PanelSwitchLayout) rootView, commentAmount,
          commentList, commentPanelContainer, commentPanelEmotion, listFilter, swipeLayout);
    }
    // getResourceName gives the id's readable name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
