/*
 * Holds typed references to the views of the chat layout: a list, an emoji edit text with send,
 * add and emotion buttons, panel-switch containers, a PinView, a ViewSwitcher, a date view and a
 * Lottie animation view. inflate builds the layout and passes it to bind. bind looks up 26 child
 * views by ID in a fixed order and stops at the first one that is missing, reporting it by
 * resource name. The private constructor is reached only when every lookup succeeds, so each
 * public field of a returned binding is non-null.
 */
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
 * Field names follow the layout IDs only loosely. addButton comes from add_btn, emotionButton from
 * emotion_btn, closeAdsIcon from iv_close_ads and chatBar from chatbar, so search by ID when
 * editing the layout.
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
  public final ConstraintLayout chatBar;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final LinearContentContainer contentContainer;

  @NonNull
  public final EmojiconEditText editText;

  @NonNull
  public final AppCompatImageView emotionButton;

  @NonNull
  public final ConversationScrollToView fabDown;

  /**
   * A ConstraintLayout Group, bound from groupAds. A Group controls the visibility of the views it
   * references but does not contain them.
   */
  @NonNull
  public final Group extraLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView closeAdsIcon;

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
  public final AppCompatImageView sendButton;

  /**
   * DateTextView and ConversationScrollToView are project widgets. Their types are enforced only
   * by the implicit casts in bind.
   */
  @NonNull
  public final DateTextView dateText;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final LottieAnimationView voteLottieView;

  /**
   * Private, so a binding only comes from bind after every view has been found. It stores the
   * references without checking them.
   */
  private ChatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addButton, @NonNull ScrollView adsPage,
      @NonNull AutoHidePanelRecyclerView chatList, @NonNull ConstraintLayout chatBar,
      @NonNull ConstraintLayout clInput, @NonNull PinView pinView,
      @NonNull LinearContentContainer contentContainer, @NonNull EmojiconEditText editText,
      @NonNull AppCompatImageView emotionButton, @NonNull ConversationScrollToView fabDown,
      @NonNull Group extraLayout, @NonNull ImageView image, @NonNull ImageView closeAdsIcon,
      @NonNull FrameLayout levelLimitLayout, @NonNull TextView levelLimitLevel,
      @NonNull ImageView levelLimitLevelIcon, @NonNull TextView levelLimitWelcomeText,
      @NonNull LinearLayout limitLevelContentLayout, @NonNull LinearLayout llSendText,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmotion,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull AppCompatImageView sendButton,
      @NonNull DateTextView dateText, @NonNull ViewSwitcher viewSwitcher,
      @NonNull LottieAnimationView voteLottieView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.adsPage = adsPage;
    this.chatList = chatList;
    this.chatBar = chatBar;
    this.clInput = clInput;
    this.pinView = pinView;
    this.contentContainer = contentContainer;
    this.editText = editText;
    this.emotionButton = emotionButton;
    this.fabDown = fabDown;
    this.extraLayout = extraLayout;
    this.image = image;
    this.closeAdsIcon = closeAdsIcon;
    this.levelLimitLayout = levelLimitLayout;
    this.levelLimitLevel = levelLimitLevel;
    this.levelLimitLevelIcon = levelLimitLevelIcon;
    this.levelLimitWelcomeText = levelLimitWelcomeText;
    this.limitLevelContentLayout = limitLevelContentLayout;
    this.llSendText = llSendText;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.sendButton = sendButton;
    this.dateText = dateText;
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
    // Inflates with no parent, so the root is not attached and gets no parent from which to build
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies the root's LayoutParams, but false stops the inflater from adding
    // the root. The explicit addView below does that and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so the exception names the first child that failed in
    // this order. With both add_btn and sendButton absent, for example, the message names add_btn.
    missingId: {
      // Each step sets id, searches under rootView and breaks out of the labeled block on null.
      // The generic result is cast to the declared type on assignment. A view with this ID but a
      // different class therefore throws ClassCastException instead of the missing-ID message.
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
      ConstraintLayout chatBar = ViewBindings.findChildViewById(rootView, id);
      if (chatBar == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_pin;
      // Bound from the cl_pin ID, although the field is named pinView.
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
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
      // extraLayout is bound from groupAds, so the Group's ID and the field name differ.
      Group extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_close_ads;
      ImageView closeAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeAdsIcon == null) {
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
      // Bound from the send ID.
      AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // Bound from tv_date.
      DateTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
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

      // Reached only when all 26 lookups returned non-null. The root cast comes last, so a root
      // that is not a ConstraintLayout throws ClassCastException only after every child has been
      // found.
      return new ChatFragmentBinding((ConstraintLayout) rootView, addButton, adsPage, chatList,
          chatBar, clInput, pinView, contentContainer, editText, emotionButton, fabDown, extraLayout,
          image, closeAdsIcon, levelLimitLayout, levelLimitLevel, levelLimitLevelIcon,
          levelLimitWelcomeText, limitLevelContentLayout, llSendText, panelContainer, panelEmotion,
          panelSwitchLayout, sendButton, dateText, viewSwitcher, voteLottieView);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing send view produces a message ending in id/send.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind surfaces as NullPointerException and never as a null return, so callers that
    // handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
