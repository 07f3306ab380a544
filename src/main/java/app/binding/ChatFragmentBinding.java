package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.zalbenex.live.recyclerview.AutoHidePanelRecyclerView;
import com.zalbenex.live.recyclerview.DateTextView;
import com.zalbenex.live.ui.livedetail.chat.ConversationScrollToView;
import com.zalbenex.live.widget.pin.PinView;
import com.smallnine.live.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

/**
 * Holds typed references to the 26 views of fragment_chat under a ConstraintLayout root. Every
 * field is checked in bind before construction, so none is null once an instance exists.
 */
public final class ChatFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final ScrollView adsPage;

  @NonNull
  public final AutoHidePanelRecyclerView chatList;

  @NonNull
  public final ConstraintLayout chatbar;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final PinView clPin;

  @NonNull
  public final LinearContentContainer contentContainer;

  @NonNull
  public final EmojiconEditText editText;

  @NonNull
  public final AppCompatImageView emotionButton;

  @NonNull
  public final ConversationScrollToView fabDown;

  @NonNull
  public final Group groupAds;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivCloseAds;

  @NonNull
  public final FrameLayout levelLimitLayout;

  @NonNull
  public final TextView levelLimitLevel;

  @NonNull
  public final ImageView levelLimitLevelIcon;

  @NonNull
  public final TextView levelLimitWelcomeText;

  @NonNull
  public final LinearLayout limitLevelContentLayout;

  @NonNull
  public final LinearLayout llSendText;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final AppCompatImageView send;

  @NonNull
  public final DateTextView tvDate;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final LottieAnimationView voteLottieView;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ChatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addButton, @NonNull ScrollView adsPage,
      @NonNull AutoHidePanelRecyclerView chatList, @NonNull ConstraintLayout chatbar,
      @NonNull ConstraintLayout clInput, @NonNull PinView clPin,
      @NonNull LinearContentContainer contentContainer, @NonNull EmojiconEditText editText,
      @NonNull AppCompatImageView emotionButton, @NonNull ConversationScrollToView fabDown,
      @NonNull Group groupAds, @NonNull ImageView image, @NonNull ImageView ivCloseAds,
      @NonNull FrameLayout levelLimitLayout, @NonNull TextView levelLimitLevel,
      @NonNull ImageView levelLimitLevelIcon, @NonNull TextView levelLimitWelcomeText,
      @NonNull LinearLayout limitLevelContentLayout, @NonNull LinearLayout llSendText,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmotion,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull AppCompatImageView send,
      @NonNull DateTextView tvDate, @NonNull ViewSwitcher viewSwitcher,
      @NonNull LottieAnimationView voteLottieView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.adsPage = adsPage;
    this.chatList = chatList;
    this.chatbar = chatbar;
    this.clInput = clInput;
    this.clPin = clPin;
    this.contentContainer = contentContainer;
    this.editText = editText;
    this.emotionButton = emotionButton;
    this.fabDown = fabDown;
    this.groupAds = groupAds;
    this.image = image;
    this.ivCloseAds = ivCloseAds;
    this.levelLimitLayout = levelLimitLayout;
    this.levelLimitLevel = levelLimitLevel;
    this.levelLimitLevelIcon = levelLimitLevelIcon;
    this.levelLimitWelcomeText = levelLimitWelcomeText;
    this.limitLevelContentLayout = limitLevelContentLayout;
    this.llSendText = llSendText;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.send = send;
    this.tvDate = tvDate;
    this.viewSwitcher = viewSwitcher;
    this.voteLottieView = voteLottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate so the root's layout params are built from it. Attaching is
   * always false there and is done separately with addView instead.
   */
  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception comes with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. All 26 children must exist somewhere beneath it, not as
   * the root itself.
   */
  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so the exception names the first child that failed in
    // this order. With both add_btn and send absent, for example, the message names add_btn.
    missingId: {
      // Layout ids here differ from the field names (add_btn becomes addButton), so search the
      // layout by the id, not by the field name.
      id = R.id.add_btn;
      AppCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ads_page;
      ScrollView adsPage = ViewBindings.findChildViewById(rootView, id);
      if (adsPage == null) {
        break missingId;
      }

      id = R.id.chat_list;
      AutoHidePanelRecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chatbar;
      ConstraintLayout chatbar = ViewBindings.findChildViewById(rootView, id);
      if (chatbar == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_pin;
      PinView clPin = ViewBindings.findChildViewById(rootView, id);
      if (clPin == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearContentContainer contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EmojiconEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emotion_btn;
      AppCompatImageView emotionButton = ViewBindings.findChildViewById(rootView, id);
      if (emotionButton == null) {
        break missingId;
      }

      id = R.id.fab_down;
      ConversationScrollToView fabDown = ViewBindings.findChildViewById(rootView, id);
      if (fabDown == null) {
        break missingId;
      }

      id = R.id.groupAds;
      Group groupAds = ViewBindings.findChildViewById(rootView, id);
      if (groupAds == null) {
        break missingId;
      }

      // This id is read from org.cybergarage.R instead of the app's R. The child must carry that
      // constant's value, and a miss is reported under that resource's name.
      id = org.cybergarage.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_close_ads;
      ImageView ivCloseAds = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAds == null) {
        break missingId;
      }

      id = R.id.levelLimitLayout;
      FrameLayout levelLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLimitLayout == null) {
        break missingId;
      }

      id = R.id.levelLimitLevel;
      TextView levelLimitLevel = ViewBindings.findChildViewById(rootView, id);
      if (levelLimitLevel == null) {
        break missingId;
      }

      id = R.id.levelLimitLevelIcon;
      ImageView levelLimitLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelLimitLevelIcon == null) {
        break missingId;
      }

      id = R.id.levelLimitWelcomeText;
      TextView levelLimitWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (levelLimitWelcomeText == null) {
        break missingId;
      }

      id = R.id.limitLevelContentLayout;
      LinearLayout limitLevelContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitLevelContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_send_text;
      LinearLayout llSendText = ViewBindings.findChildViewById(rootView, id);
      if (llSendText == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tv_date;
      DateTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = R.id.voteLottieView;
      LottieAnimationView voteLottieView = ViewBindings.findChildViewById(rootView, id);
      if (voteLottieView == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A wrong root type therefore
      // surfaces as ClassCastException rather than a missing-view message.
      return new ChatFragmentBinding((ConstraintLayout) rootView, addButton, adsPage, chatList,
          chatbar, clInput, clPin, contentContainer, editText, emotionButton, fabDown, groupAds,
          image, ivCloseAds, levelLimitLayout, levelLimitLevel, levelLimitLevelIcon,
          levelLimitWelcomeText, limitLevelContentLayout, llSendText, panelContainer, panelEmotion,
          panelSwitchLayout, send, tvDate, viewSwitcher, voteLottieView);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
