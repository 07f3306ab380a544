/*
 * Binds the activity_forget_pwd layout, whose root is a LinearLayout, to typed fields for its
 * children. These include five EditText fields, two toggle images, two ConstraintLayout Group
 * helpers, several ConstraintLayout rows, a top bar and a SuperTextView. The inflate overloads
 * create the layout and delegate to bind. bind resolves every child by id under the root and
 * either builds the binding or throws, naming the first absent id. Callers then read the public
 * final fields, and getRoot returns the inflated LinearLayout.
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
import com.smallnine.live.R;

public final class ForgetPwdBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns it with the
   * same type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLeft;

  @NonNull
  public final ConstraintLayout clFour;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ConstraintLayout clThree;

  @NonNull
  public final ConstraintLayout clTwo;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmailAccount;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwdOne;

  @NonNull
  public final EditText etPwdTwo;

  /**
   * ConstraintLayout Group helper: changing a Group's visibility applies it to every view it
   * references, so these are handles for showing or hiding sets of views together, not containers.
   */
  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final ImageView ivToggleTwo;

  @NonNull
  public final TextView titleRegister;

  @NonNull
  public final ConstraintLayout topBarLayout;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhonePrefix;

  @NonNull
  public final SuperTextView tvSave;

  private ForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLeft,
      @NonNull ConstraintLayout clFour, @NonNull ConstraintLayout clOne,
      @NonNull ConstraintLayout clThree, @NonNull ConstraintLayout clTwo, @NonNull EditText etCode,
      @NonNull EditText etEmailAccount, @NonNull EditText etPhone, @NonNull EditText etPwdOne,
      @NonNull EditText etPwdTwo, @NonNull Group groupEmail, @NonNull Group groupPhone,
      @NonNull ImageView ivLogo, @NonNull ImageView ivToggle, @NonNull ImageView ivToggleTwo,
      @NonNull TextView titleRegister, @NonNull ConstraintLayout topBarLayout,
      @NonNull TextView tvGetCode, @NonNull TextView tvPhonePrefix, @NonNull SuperTextView tvSave) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.clFour = clFour;
    this.clOne = clOne;
    this.clThree = clThree;
    this.clTwo = clTwo;
    this.etCode = etCode;
    this.etEmailAccount = etEmailAccount;
    this.etPhone = etPhone;
    this.etPwdOne = etPwdOne;
    this.etPwdTwo = etPwdTwo;
    this.groupEmail = groupEmail;
    this.groupPhone = groupPhone;
    this.ivLogo = ivLogo;
    this.ivToggle = ivToggle;
    this.ivToggleTwo = ivToggleTwo;
    this.titleRegister = titleRegister;
    this.topBarLayout = topBarLayout;
    this.tvGetCode = tvGetCode;
    this.tvPhonePrefix = tvPhonePrefix;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is the view bind must search and cast.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      // Added before bind runs; bind only searches below root, so attaching does not change which
      // views it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_left;
      LinearLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.cl_four;
      ConstraintLayout clFour = ViewBindings.findChildViewById(rootView, id);
      if (clFour == null) {
        break missingId;
      }

      id = R.id.cl_one;
      ConstraintLayout clOne = ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.cl_three;
      ConstraintLayout clThree = ViewBindings.findChildViewById(rootView, id);
      if (clThree == null) {
        break missingId;
      }

      id = R.id.cl_two;
      ConstraintLayout clTwo = ViewBindings.findChildViewById(rootView, id);
      if (clTwo == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email_account;
      EditText etEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAccount == null) {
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

      id = R.id.group_email;
      Group groupEmail = ViewBindings.findChildViewById(rootView, id);
      if (groupEmail == null) {
        break missingId;
      }

      id = R.id.group_phone;
      Group groupPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.iv_toggle_two;
      ImageView ivToggleTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleTwo == null) {
        break missingId;
      }

      id = R.id.title_register;
      TextView titleRegister = ViewBindings.findChildViewById(rootView, id);
      if (titleRegister == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      ConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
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

      id = R.id.tv_save;
      // Found with the same generic lookup as the platform views; the result is cast to
      // SuperTextView at assignment, so a plain TextView under this id would throw
      // ClassCastException.
      SuperTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child was found, so a root of another class
      // fails here with ClassCastException, not with the missing-view error.
      return new ForgetPwdBinding((LinearLayout) rootView, btnLeft, clFour, clOne, clThree, clTwo,
          etCode, etEmailAccount, etPhone, etPwdOne, etPwdTwo, groupEmail, groupPhone, ivLogo,
          ivToggle, ivToggleTwo, titleRegister, topBarLayout, tvGetCode, tvPhonePrefix, tvSave);
    }
    // Example: with btn_left through et_email_account present and et_phone absent, id equals
    // R.id.et_phone here, and the message names it in the package:id/et_phone form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
