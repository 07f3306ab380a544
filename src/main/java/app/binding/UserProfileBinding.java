/*
 * Inflates or wraps the profile screen and exposes twenty-two typed children of its LinearLayout
 * root: image views, text views, LinearLayout rows and a ConstraintLayout header. Control runs
 * from either inflate overload into bind, which resolves each child by ID in a fixed order and
 * calls the private constructor only once every one is found. A missing child turns into a
 * NullPointerException naming the first absent ID, so no caller ever receives a binding with a
 * null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

/**
 * Binds user_profile, the "Me" tab: a LinearLayout root with the profile header (avatar, login
 * entry, nickname), the balance, level and follow figures, and the entry rows. All views are
 * required.
 */
public final class UserProfileBinding implements ViewBinding {
  /**
   * The root bind received, cast to LinearLayout; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView avatarImage;

  /**
   * avatarPickerView and avatarImage are separate ImageViews with separate IDs; the binding sets
   * no link between them.
   */
  @NonNull
  public final ImageView avatarPickerView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView editNicknameView;

  @NonNull
  public final TextView followLabel;

  @NonNull
  public final LinearLayout followView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout headlineView;

  @NonNull
  public final LinearLayout historyView;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final LinearLayout levelView;

  @NonNull
  public final TextView loginView;

  @NonNull
  public final LinearLayout mainContainerView;

  @NonNull
  public final LinearLayout messageCenterView;

  /**
   * messageListView is an ImageView, unlike messageCenterView, a LinearLayout; each field's type
   * must match its view in the layout.
   */
  @NonNull
  public final ImageView messageListView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final LinearLayout privacyPolicyView;

  @NonNull
  public final LinearLayout reserveView;

  @NonNull
  public final LinearLayout secondContainerView;

  @NonNull
  public final ImageView settingView;

  @NonNull
  public final LinearLayout userAgreementView;

  @NonNull
  public final LinearLayout userInfoLayout;

  /**
   * Stores the views in the order bind passes them; it performs no lookups or checks of its own.
   */
  private UserProfileBinding(@NonNull LinearLayout root, @NonNull ImageView avatarImage, @NonNull ImageView avatarPickerView, @NonNull TextView balanceText, @NonNull ImageView editNicknameView, @NonNull TextView followLabel, @NonNull LinearLayout followView, @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout headlineView, @NonNull LinearLayout historyView, @NonNull TextView levelText, @NonNull LinearLayout levelView, @NonNull TextView loginView, @NonNull LinearLayout mainContainerView, @NonNull LinearLayout messageCenterView, @NonNull ImageView messageListView, @NonNull TextView nicknameText, @NonNull LinearLayout privacyPolicyView, @NonNull LinearLayout reserveView, @NonNull LinearLayout secondContainerView, @NonNull ImageView settingView, @NonNull LinearLayout userAgreementView, @NonNull LinearLayout userInfoLayout) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.avatarPickerView = avatarPickerView;
    this.balanceText = balanceText;
    this.editNicknameView = editNicknameView;
    this.followLabel = followLabel;
    this.followView = followView;
    this.headerLayout = headerLayout;
    this.headlineView = headlineView;
    this.historyView = historyView;
    this.levelText = levelText;
    this.levelView = levelView;
    this.loginView = loginView;
    this.mainContainerView = mainContainerView;
    this.messageCenterView = messageCenterView;
    this.messageListView = messageListView;
    this.nicknameText = nicknameText;
    this.privacyPolicyView = privacyPolicyView;
    this.reserveView = reserveView;
    this.secondContainerView = secondContainerView;
    this.settingView = settingView;
    this.userAgreementView = userAgreementView;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, and its own layout_ attributes get
    // no params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent when one is given, while adding is left to the step
    // below so it happens at most once.
    View root = inflater.inflate(R.layout.user_profile, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the code after it can name the lookup that failed.
    int id;
    // Every failed lookup breaks here; the constructor call at the block's end runs only if all
    // twenty-two lookups return a view.
    missingId: {
      // Lookups follow alphabetical order of ID: if both login_view and setting_view are missing,
      // login_view is checked first and is the one reported.
      id = R.id.avatar_image;
      // The search covers each child of the root and its descendants, not the root; if two views
      // share an ID, the one under the earliest child wins.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_picker_view;
      ImageView avatarPickerView = ViewBindings.findChildViewById(rootView, id);
      if (avatarPickerView == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.edit_nickname_view;
      ImageView editNicknameView = ViewBindings.findChildViewById(rootView, id);
      if (editNicknameView == null) {
        break missingId;
      }

      id = R.id.follow_label;
      TextView followLabel = ViewBindings.findChildViewById(rootView, id);
      if (followLabel == null) {
        break missingId;
      }

      id = R.id.follow_view;
      LinearLayout followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The generic lookup result is cast on assignment, so a view of another class under
      // header_layout throws ClassCastException before later IDs are checked.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headline_view;
      LinearLayout headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.history_view;
      LinearLayout historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.level_view;
      LinearLayout levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.login_view;
      TextView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.main_container_view;
      LinearLayout mainContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerView == null) {
        break missingId;
      }

      id = R.id.message_center_view;
      LinearLayout messageCenterView = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterView == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      ImageView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.privacy_policy_view;
      LinearLayout privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.reserve_view;
      LinearLayout reserveView = ViewBindings.findChildViewById(rootView, id);
      if (reserveView == null) {
        break missingId;
      }

      id = R.id.second_container_view;
      LinearLayout secondContainerView = ViewBindings.findChildViewById(rootView, id);
      if (secondContainerView == null) {
        break missingId;
      }

      id = R.id.setting_view;
      ImageView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.user_agreement_view;
      LinearLayout userAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementView == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with ClassCastException, even
      // when all children were found.
      return new UserProfileBinding((LinearLayout) rootView, avatarImage, avatarPickerView, balanceText, editNicknameView, followLabel, followView, headerLayout, headlineView, historyView, levelText, levelView, loginView, mainContainerView, messageCenterView, messageListView, nicknameText, privacyPolicyView, reserveView, secondContainerView, settingView, userAgreementView, userInfoLayout);
    }
    // id still holds the constant of the failed lookup; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Leaving by exception discards the views found so far, so nothing half-bound escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
