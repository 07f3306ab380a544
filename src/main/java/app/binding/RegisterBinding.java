/*
 * Wraps the registration screen's LinearLayout root and exposes twenty-four typed children: text
 * inputs, icons, a tab strip, the register button and ConstraintLayout Group helpers. The inflate
 * overloads build the hierarchy and always end in bind, which checks each required child and only
 * then calls the private constructor, so every public field of a returned binding is set. A
 * hierarchy missing any child yields no binding at all but a NullPointerException naming one ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;

/**
 * Holds typed references to the views of activity_register: the phone tab (prefix, number, SMS
 * code), the e-mail tab (account, address, mail code), both password fields and the agreement.
 */
public final class RegisterBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLeft;

  /**
   * SuperTextView comes from the coorchice library; the binding only stores it and adds no
   * behaviour.
   */
  @NonNull
  public final SuperTextView btnRegister;

  @NonNull
  public final ConstraintLayout clEmailAccount;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to every view it
   * references, so one call shows or hides a set of fields.
   */
  @NonNull
  public final Group emailCodeGroup;

  @NonNull
  public final Group emailGroup;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEmailAccount;

  @NonNull
  public final EditText etEmailCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwdOne;

  @NonNull
  public final EditText etPwdTwo;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivToggleOne;

  @NonNull
  public final ImageView ivToggleTwo;

  /**
   * Typed Group like the e-mail groups above; which views it covers is set in the layout, not
   * here.
   */
  @NonNull
  public final Group phoneCodeGroup;

  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGetEmailCode;

  @NonNull
  public final TextView tvPhonePrefix;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Private so that bind is the only way in; the parameters arrive in the same order bind finds
   * them, which is also the field order.
   */
  private RegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLeft,
      @NonNull SuperTextView btnRegister,
      @NonNull ConstraintLayout clEmailAccount,
      @NonNull Group emailCodeGroup,
      @NonNull Group emailGroup,
      @NonNull EditText etCode,
      @NonNull EditText etEmail,
      @NonNull EditText etEmailAccount,
      @NonNull EditText etEmailCode,
      @NonNull EditText etPhone,
      @NonNull EditText etPwdOne,
      @NonNull EditText etPwdTwo,
      @NonNull ImageView info,
      @NonNull ImageView ivAgree,
      @NonNull ImageView ivToggleOne,
      @NonNull ImageView ivToggleTwo,
      @NonNull Group phoneCodeGroup,
      @NonNull Group phoneGroup,
      @NonNull TabLayout tabLayout,
      @NonNull TextView tvGetCode,
      @NonNull TextView tvGetEmailCode,
      @NonNull TextView tvPhonePrefix,
      @NonNull TextView tvPrivacy,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRegister = btnRegister;
    this.clEmailAccount = clEmailAccount;
    this.emailCodeGroup = emailCodeGroup;
    this.emailGroup = emailGroup;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etEmailAccount = etEmailAccount;
    this.etEmailCode = etEmailCode;
    this.etPhone = etPhone;
    this.etPwdOne = etPwdOne;
    this.etPwdTwo = etPwdTwo;
    this.info = info;
    this.ivAgree = ivAgree;
    this.ivToggleOne = ivToggleOne;
    this.ivToggleTwo = ivToggleTwo;
    this.phoneCodeGroup = phoneCodeGroup;
    this.phoneGroup = phoneGroup;
    this.tabLayout = tabLayout;
    this.tvGetCode = tvGetCode;
    this.tvGetEmailCode = tvGetEmailCode;
    this.tvPhonePrefix = tvPhonePrefix;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so nothing is added and the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while leaving attach false keeps parent-derived layout params but defers
    // adding to the step below, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing hierarchy; the first required view that is missing is named in the error.
   */
  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last ID
    // tried.
    int id;
    // A break jumps past the return to the error path; the return is reached only when all
    // twenty-four lookups succeed.
    missingId: {
      // Lookups run in alphabetical order of ID, which sets which absence is reported: with
      // et_phone and tv_privacy both missing, et_phone comes first, so the message names it.
      id = R.id.btn_left;
      LinearLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_register;
      SuperTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cl_email_account;
      ConstraintLayout clEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (clEmailAccount == null) {
        break missingId;
      }

      id = R.id.email_code_group;
      // findChildViewById is generic, so the Group type comes from this declaration; a view of
      // another class under this ID fails with ClassCastException on assignment.
      Group emailCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeGroup == null) {
        break missingId;
      }

      id = R.id.email_group;
      Group emailGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailGroup == null) {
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

      id = R.id.et_email_account;
      EditText etEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAccount == null) {
        break missingId;
      }

      id = R.id.et_email_code;
      EditText etEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmailCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd_one;
      EditText etPwdOne = ViewBindings.findChildViewById(rootView, id);
      if (etPwdOne == null) {
        break missingId;
      }

      id = R.id.et_pwd_two;
      EditText etPwdTwo = ViewBindings.findChildViewById(rootView, id);
      if (etPwdTwo == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_toggle_one;
      ImageView ivToggleOne = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleOne == null) {
        break missingId;
      }

      id = R.id.iv_toggle_two;
      ImageView ivToggleTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleTwo == null) {
        break missingId;
      }

      id = R.id.phone_code_group;
      Group phoneCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeGroup == null) {
        break missingId;
      }

      id = R.id.phone_group;
      Group phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      // The lookup searches the whole subtree below the root, so the tab strip may sit at any
      // depth, not only as a direct child.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_get_email_code;
      TextView tvGetEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetEmailCode == null) {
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

      // Reached only after every lookup; casting a root that is not a LinearLayout throws
      // ClassCastException.
      return new RegisterBinding((LinearLayout) rootView, btnLeft, btnRegister, clEmailAccount, emailCodeGroup, emailGroup, etCode, etEmail, etEmailAccount, etEmailCode, etPhone, etPwdOne, etPwdTwo, info, ivAgree, ivToggleOne, ivToggleTwo, phoneCodeGroup, phoneGroup, tabLayout, tvGetCode, tvGetEmailCode, tvPhonePrefix, tvPrivacy, tvProtocol);
    }
    // id still holds the failed lookup's constant, turned here into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind, so the views found so far are dropped and no binding object
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
