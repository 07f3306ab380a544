/*
 * Wraps a layout whose root is a FrameLayout. It exposes that root twice, as getRoot() and as the
 * public container field, and looks up no children. inflate builds the view and hands it to bind,
 * which only null-checks and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smallnine.live.R;

import java.util.Objects;

public final class ChatContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ChatContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only supplies
    // LayoutParams. attachToParent true therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_chat_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatContainerBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // container is the root itself, so container and rootView are the same FrameLayout. A root of
    // any other type throws ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new ChatContainerBinding((FrameLayout) rootView, container);
  }
}
