/*
 * Binds fragment_esport_predicate. Both inflate overloads end in bind, which finds the list by id
 * and casts the root to FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

/**
 * Binds fragment_esport_predicate: a FrameLayout root holding the prediction list.
 */
public final class FragmentEsportPredicateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentEsportPredicateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsportPredicateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated without a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsportPredicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. When attachToParent is true, it is added here
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_esport_predicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsportPredicateBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    // This finds the view with id recyclerView at or below rootView. A null result means the
    // layout lacks it.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // The error names the missing id by its resource name rather than its number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout root is a FrameLayout; any other root type throws
    // ClassCastException here.
    return new FragmentEsportPredicateBinding((FrameLayout) rootView, recyclerView);
  }
}
