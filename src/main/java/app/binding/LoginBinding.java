/*
 * Binds the 26 named views of the activity_login layout, whose root is a LinearLayout, to typed
 * final fields. inflate creates the layout and passes its root to bind, which resolves each id in
 * declaration order and throws a NullPointerException naming the first id it cannot find. Only
 * when every lookup succeeds does bind call the private constructor, so an instance always holds a
 * full set of non-null views. Nothing in it changes after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;

/**
 * The class is final with a private constructor, so inflate and bind are the only entry points.
 */
public final class LoginBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once in the constructor and is never null, because bind refuses
   * to construct while any id is missing.
   */
  @NonNull
  public final LinearLayout agreePage;

  /**
   * A ConstraintLayout Barrier is itself a View in the hierarchy, so it is found by id like any
   * widget, and a missing one fails bind in the same way.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout btnLeft;

  /**
   * Typed as the library's SuperTextView, so the view with id btn_login must be that class;
   * btnRegister has the same requirement.
   */
  @NonNull
  public final SuperTextView btnLogin;

  @NonNull
  public final SuperTextView btnRegister;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ConstraintLayout clPwd;

  /**
   * Changing the visibility of a ConstraintLayout Group applies it to every view the group
   * references, so emailAccountGroup and phoneGroup each switch several views at once.
   */
  @NonNull
  public final Group emailAccountGroup;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivRemember;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final LinearLayout rememberPage;

  @NonNull
  public final TextView secondLoginType;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topBarLayout;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhonePrefix;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Called only from bind, with arguments in field declaration order.
   */
  private LoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agreePage,
      @NonNull Barrier barrier, @NonNull LinearLayout btnLeft, @NonNull SuperTextView btnLogin,
      @NonNull SuperTextView btnRegister, @NonNull ConstraintLayout clCode,
      @NonNull ConstraintLayout clOne, @NonNull ConstraintLayout clPwd,
      @NonNull Group emailAccountGroup, @NonNull EditText etCode, @NonNull EditText etEmail,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull ImageView ivAgree,
      @NonNull ImageView ivRemember, @NonNull ImageView ivToggle, @NonNull Group phoneGroup,
      @NonNull LinearLayout rememberPage, @NonNull TextView secondLoginType,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout topBarLayout,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvGetCode, @NonNull TextView tvPhonePrefix,
      @NonNull TextView tvPrivacy, @NonNull TextView tvProtocol) {
    // The argument order must match the call in bind exactly; with many parameters sharing a type,
    // such as the EditText and TextView ones, a swap would compile silently.
    this.rootView = rootView;
    this.agreePage = agreePage;
    this.barrier = barrier;
    this.btnLeft = btnLeft;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.clCode = clCode;
    this.clOne = clOne;
    this.clPwd = clPwd;
    this.emailAccountGroup = emailAccountGroup;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivAgree = ivAgree;
    this.ivRemember = ivRemember;
    this.ivToggle = ivToggle;
    this.phoneGroup = phoneGroup;
    this.rememberPage = rememberPage;
    this.secondLoginType = secondLoginType;
    this.tabLayout = tabLayout;
    this.topBarLayout = topBarLayout;
    this.tvForgetPwd = tvForgetPwd;
    this.tvGetCode = tvGetCode;
    this.tvPhonePrefix = tvPhonePrefix;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
  }

  /**
   * Returns the root as a LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then passed to
   * parent.addView.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent, not the new root, when
    // it attaches; passing parent still sizes the root's layout parameters for it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returning through bind applies the same missing-view check to freshly inflated and
    // externally inflated layouts.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from this layout, or the cast before construction
   * throws ClassCastException.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Any failed lookup breaks out of this block to the error path, skipping the return; id still
    // holds the failed id.
    missingId: {
      // Ids here are snake_case and map to camelCase fields, so agree_page becomes agreePage;
      // tab_layout is not used, as the tab id is tabLayout.
      id = R.id.agree_page;
      LinearLayout agreePage = ViewBindings.findChildViewById(rootView, id);
      if (agreePage == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_left;
      LinearLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_login;
      SuperTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      SuperTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.cl_one;
      ConstraintLayout clOne = ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.cl_pwd;
      ConstraintLayout clPwd = ViewBindings.findChildViewById(rootView, id);
      if (clPwd == null) {
        break missingId;
      }

      id = R.id.email_account_group;
      Group emailAccountGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailAccountGroup == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_remember;
      ImageView ivRemember = ViewBindings.findChildViewById(rootView, id);
      if (ivRemember == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.phone_group;
      Group phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.remember_page;
      LinearLayout rememberPage = ViewBindings.findChildViewById(rootView, id);
      if (rememberPage == null) {
        break missingId;
      }

      id = R.id.second_login_type;
      TextView secondLoginType = ViewBindings.findChildViewById(rootView, id);
      if (secondLoginType == null) {
        break missingId;
      }

      // This id is spelled in camelCase, unlike the other ids in this layout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      ConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_prefix;
      TextView tvPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrefix == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded.
      return new LoginBinding((LinearLayout) rootView, agreePage, barrier, btnLeft, btnLogin,
          btnRegister, clCode, clOne, clPwd, emailAccountGroup, etCode, etEmail, etPhone, etPwd,
          ivAgree, ivRemember, ivToggle, phoneGroup, rememberPage, secondLoginType, tabLayout,
          topBarLayout, tvForgetPwd, tvGetCode, tvPhonePrefix, tvPrivacy, tvProtocol);
    }
    // Reached only by a break, so id is the first id not found; for example, if every view through
    // et_email exists but et_phone does not, the name ends in id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException carrying the full resource name of the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
