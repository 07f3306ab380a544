/*
 * Binds the fragment_related_videos layout, a LinearLayout root, to nine typed fields: a filter
 * label, a refreshable list, and an input group made of a text field, three images and two
 * containers. inflate builds the tree and passes it to bind. bind resolves the nine views in the
 * order of the constructor's parameters, stops at the first one that is absent, and throws an
 * exception that names it. The private constructor only stores references, adding no listeners or
 * state of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smallnine.live.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelatedVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  /**
   * Typed as EmojiconEditText from the emojicon library; the layout must declare that class or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final EmojiconEditText etInput;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final AppCompatTextView listFilter;

  @NonNull
  public final LinearLayout llSendText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Takes the views in the same order bind finds them; swapping two ImageView arguments would
   * still compile but mix up the fields.
   */
  private RelatedVideosBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clInput,
      @NonNull EmojiconEditText etInput, @NonNull ImageView ivEmoji, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivSend, @NonNull AppCompatTextView listFilter,
      @NonNull LinearLayout llSendText, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.etInput = etInput;
    this.ivEmoji = ivEmoji;
    this.ivPhoto = ivPhoto;
    this.ivSend = ivSend;
    this.listFilter = listFilter;
    this.llSendText = llSendText;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root itself reaches bind.
    View root = inflater.inflate(R.layout.fragment_related_videos, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedVideosBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any of the nine checks below break straight to the error path.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.et_input;
      // A view with id et_input that is a plain EditText would fail this cast with
      // ClassCastException.
      EmojiconEditText etInput = (EmojiconEditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_send;
      // Each check runs only after all earlier ones passed; with iv_photo and iv_send both absent,
      // iv_photo is the one reported.
      ImageView ivSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.listFilter;
      AppCompatTextView listFilter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (listFilter == null) {
        break missingId;
      }

      id = R.id.ll_send_text;
      LinearLayout llSendText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSendText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      // Checked last, so a missing swipeLayout is reported only when all eight views before it
      // exist.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new RelatedVideosBinding((LinearLayout) rootView, clInput, etInput, ivEmoji, ivPhoto,
          ivSend, listFilter, llSendText, recyclerView, swipeLayout);
    }
    // Example: with ll_send_text missing, id still holds R.id.ll_send_text when control reaches
    // here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
