/*
 * Binds the fragment_live_classify layout, whose root is a LinearLayout, to typed fields for an
 * image, a list and a swipe layout. inflate builds the tree and delegates to bind. bind finds each
 * required child by id, in the order barBackground, recyclerView, swipeLayout, before constructing
 * the binding; a missing one ends in an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView barBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private LiveClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView barBackground, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.barBackground = barBackground;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, if asked for, happens
    // on the next line.
    View root = inflater.inflate(R.layout.fragment_live_classify, parent, false);
    // parent has to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveClassifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barBackground;
      AppCompatImageView barBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (barBackground == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other type
      // throws ClassCastException here, even after all child lookups passed.
      return new LiveClassifyBinding((LinearLayout) rootView, barBackground, recyclerView,
          swipeLayout);
    }
    // Example: if swipeLayout is absent while the other two exist, id still holds
    // R.id.swipeLayout, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
