/*
 * Binds four named views, an EditText, two ImageViews and a TextView, under a view that was
 * inflated elsewhere. There is no inflate method here, so the caller inflates the layout and
 * passes its root to bind. bind resolves each id in order, throws a NullPointerException naming
 * the first one missing, and otherwise builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

public final class SearchBinding implements ViewBinding {
  /**
   * Kept as a plain View, so the root's type is never checked or cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView searchButton;

  private SearchBinding(@NonNull View rootView, @NonNull EditText etInput,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull TextView searchButton) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Accepts any root view type, because no cast is applied; rootView must still contain all four
   * ids.
   */
  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView is stored as given.
      return new SearchBinding(rootView, etInput, ivBack, ivClose, searchButton);
    }
    // Reached by a break, so id is the first missing id; if et_input and iv_back exist but
    // iv_close does not, the name ends in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
