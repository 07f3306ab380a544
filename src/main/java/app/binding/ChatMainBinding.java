/*
 * Inflates or binds the chat main screen layout, whose root must be a LinearLayout. It exposes a
 * title bar, a notification switch image, a title text, a tab strip and a ViewPager2 as fields.
 * Both inflate overloads end in bind. bind looks up each child by ID in order and throws if any of
 * them is absent. The one-argument inflate passes no parent, so the view comes back detached from
 * any container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;

public final class ChatMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chatNotificationSwitch;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ChatMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chatNotificationSwitch, @NonNull LinearLayout titleBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chatNotificationSwitch = chatNotificationSwitch;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the XML root's layout parameters
   * against, and the returned view is not attached anywhere.
   */
  @NonNull
  public static ChatMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. attachToRoot is
    // false so that inflate returns the new root rather than parent, and bind receives the layout
    // itself. Attaching is done explicitly below. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_chat_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.chat_notification_switch;
      AppCompatImageView chatNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatNotificationSwitch == null) {
        break missingId;
      }

      // The field is called titleBar but the lookup uses cl_title_bar. Renaming either side needs
      // the other kept in step.
      id = R.id.cl_title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Binding another view type that happens to
      // contain all five IDs passes every lookup and then throws ClassCastException here.
      return new ChatMainBinding((LinearLayout) rootView, chatNotificationSwitch, titleBar,
          tabLayout, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
