/*
 * Inflates or binds the chat room list layout, rooted at a ConstraintLayout, and exposes eleven
 * child views. These include a SwipeRefreshLayout, a RecyclerView, an assistant search row with
 * input, icon and button, two assistant result texts and a constraint Barrier. inflate hands the
 * new root to bind. bind resolves every view by ID in the order listed and stops at the first one
 * that is missing, throwing with that ID's resource name. On success the constructor stores each
 * reference once, and because the fields are final, one binding always points at the same views.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

public final class ChatRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing, yet bind still requires it.
   * Removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnAssistantSearch;

  @NonNull
  public final ConstraintLayout clAssistantMessage;

  @NonNull
  public final ConstraintLayout clAssistantSearch;

  @NonNull
  public final EditText etAssistantSearch;

  @NonNull
  public final ImageView ivAssistantSearch;

  @NonNull
  public final LinearLayout llAssistantSearch;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvAssistantMessageFail;

  @NonNull
  public final TextView tvAssistantMessageSuccess;

  private ChatRoomListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView btnAssistantSearch, @NonNull ConstraintLayout clAssistantMessage,
      @NonNull ConstraintLayout clAssistantSearch, @NonNull EditText etAssistantSearch,
      @NonNull ImageView ivAssistantSearch, @NonNull LinearLayout llAssistantSearch,
      @NonNull RecyclerView rvChat, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvAssistantMessageFail, @NonNull TextView tvAssistantMessageSuccess) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAssistantSearch = btnAssistantSearch;
    this.clAssistantMessage = clAssistantMessage;
    this.clAssistantSearch = clAssistantSearch;
    this.etAssistantSearch = etAssistantSearch;
    this.ivAssistantSearch = ivAssistantSearch;
    this.llAssistantSearch = llAssistantSearch;
    this.rvChat = rvChat;
    this.swipeLayout = swipeLayout;
    this.tvAssistantMessageFail = tvAssistantMessageFail;
    this.tvAssistantMessageSuccess = tvAssistantMessageSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_chat_room_list without attaching, so the returned view is the layout root
    // and not parent. When attachToParent is true, the root is added to parent next, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_chat_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block funnels every failed lookup into a single exit. With eleven lookups in
    // sequence, their order decides which ID is reported when several are missing. For example, if
    // both rv_chat and swipeLayout are absent, only rv_chat is named.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_assistant_search;
      TextView btnAssistantSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAssistantSearch == null) {
        break missingId;
      }

      id = R.id.cl_assistant_message;
      ConstraintLayout clAssistantMessage = ViewBindings.findChildViewById(rootView, id);
      if (clAssistantMessage == null) {
        break missingId;
      }

      id = R.id.cl_assistant_search;
      ConstraintLayout clAssistantSearch = ViewBindings.findChildViewById(rootView, id);
      if (clAssistantSearch == null) {
        break missingId;
      }

      id = R.id.et_assistant_search;
      EditText etAssistantSearch = ViewBindings.findChildViewById(rootView, id);
      if (etAssistantSearch == null) {
        break missingId;
      }

      id = R.id.iv_assistant_search;
      ImageView ivAssistantSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistantSearch == null) {
        break missingId;
      }

      id = R.id.ll_assistant_search;
      LinearLayout llAssistantSearch = ViewBindings.findChildViewById(rootView, id);
      if (llAssistantSearch == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_assistant_message_fail;
      TextView tvAssistantMessageFail = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantMessageFail == null) {
        break missingId;
      }

      id = R.id.tv_assistant_message_success;
      TextView tvAssistantMessageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantMessageSuccess == null) {
        break missingId;
      }

      // bind accepts any View. A root of a type other than ConstraintLayout passes all lookups and
      // then throws ClassCastException at this cast.
      return new ChatRoomListBinding((ConstraintLayout) rootView, barrier, btnAssistantSearch,
          clAssistantMessage, clAssistantSearch, etAssistantSearch, ivAssistantSearch,
          llAssistantSearch, rvChat, swipeLayout, tvAssistantMessageFail,
          tvAssistantMessageSuccess);
    }
    // This line is reached only through a break, so id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
