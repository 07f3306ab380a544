/*
 * Binds the settings screen layout to typed references, one per view that callers use, so no
 * caller has to look views up by id. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind finds each required child by id in a fixed order,
 * casts it to its view type and passes them all to the private constructor. If any lookup finds
 * nothing, bind throws with the resource name of that id rather than returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;
import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch btnBeep;

  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clChangePwd;

  @NonNull
  public final ConstraintLayout clClearCache;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final ImageView flagClearCache;

  @NonNull
  public final ImageView goToPipSetting;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llPayPwd;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final Switch pipSwitch;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvBeep;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvFloating;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final SuperTextView tvSignOut;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpdatePassword;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final ImageView updateVersion;

  /**
   * Parameter order must match the argument list in bind; many parameters share a type (three
   * Switch, eleven TextView), so a swap would still compile but wire the wrong view.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Switch btnBeep,
      @NonNull Switch btnSwitch, @NonNull ConstraintLayout clAboutUs,
      @NonNull ConstraintLayout clChangePwd, @NonNull ConstraintLayout clClearCache,
      @NonNull ConstraintLayout clUpdate, @NonNull ImageView flagClearCache,
      @NonNull ImageView goToPipSetting, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llPayPwd, @NonNull LinearLayout llTip, @NonNull Switch pipSwitch,
      @NonNull ImageView rightArrow, @NonNull TextView tvAboutUs, @NonNull TextView tvBeep,
      @NonNull TextView tvCacheSize, @NonNull TextView tvCheckUpdate,
      @NonNull TextView tvClearCache, @NonNull TextView tvFloating, @NonNull TextView tvNewVersion,
      @NonNull SuperTextView tvSignOut, @NonNull TextView tvTip,
      @NonNull TextView tvUpdatePassword, @NonNull TextView tvVersionName,
      @NonNull ImageView updateVersion) {
    this.rootView = rootView;
    this.btnBeep = btnBeep;
    this.btnSwitch = btnSwitch;
    this.clAboutUs = clAboutUs;
    this.clChangePwd = clChangePwd;
    this.clClearCache = clClearCache;
    this.clUpdate = clUpdate;
    this.flagClearCache = flagClearCache;
    this.goToPipSetting = goToPipSetting;
    this.ivIcon = ivIcon;
    this.llPayPwd = llPayPwd;
    this.llTip = llTip;
    this.pipSwitch = pipSwitch;
    this.rightArrow = rightArrow;
    this.tvAboutUs = tvAboutUs;
    this.tvBeep = tvBeep;
    this.tvCacheSize = tvCacheSize;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvClearCache = tvClearCache;
    this.tvFloating = tvFloating;
    this.tvNewVersion = tvNewVersion;
    this.tvSignOut = tvSignOut;
    this.tvTip = tvTip;
    this.tvUpdatePassword = tvUpdatePassword;
    this.tvVersionName = tvVersionName;
    this.updateVersion = updateVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while the false flag
    // keeps it detached; if the inflater attached the view, it would return parent instead of the
    // layout root that bind must search and cast.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // addView is called on parent here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable holds the id that
      // failed; if btn_beep is found but btn_switch is not, id equals R.id.btn_switch and the
      // message names that resource.
      id = R.id.btn_beep;
      // The cast expects a Switch under this id; a view of another type throws ClassCastException
      // instead of the missing-view exception.
      Switch btnBeep = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (btnBeep == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      Switch btnSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.cl_about_us;
      ConstraintLayout clAboutUs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.cl_change_pwd;
      ConstraintLayout clChangePwd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clChangePwd == null) {
        break missingId;
      }

      id = R.id.cl_clear_cache;
      ConstraintLayout clClearCache = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clClearCache == null) {
        break missingId;
      }

      id = R.id.cl_update;
      ConstraintLayout clUpdate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clUpdate == null) {
        break missingId;
      }

      id = R.id.flagClearCache;
      ImageView flagClearCache = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flagClearCache == null) {
        break missingId;
      }

      id = R.id.goToPipSetting;
      ImageView goToPipSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goToPipSetting == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_pay_pwd;
      LinearLayout llPayPwd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPayPwd == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.pipSwitch;
      Switch pipSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (pipSwitch == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_beep;
      TextView tvBeep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeep == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_floating;
      TextView tvFloating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFloating == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      SuperTextView tvSignOut = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_update_password;
      TextView tvUpdatePassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePassword == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.update_version;
      ImageView updateVersion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (updateVersion == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the order of arguments here must follow
      // the constructor's parameters.
      return new ActivitySettingBinding((LinearLayout) rootView, btnBeep, btnSwitch, clAboutUs,
          clChangePwd, clClearCache, clUpdate, flagClearCache, goToPipSetting, ivIcon, llPayPwd,
          llTip, pipSwitch, rightArrow, tvAboutUs, tvBeep, tvCacheSize, tvCheckUpdate, tvClearCache,
          tvFloating, tvNewVersion, tvSignOut, tvTip, tvUpdatePassword, tvVersionName, updateVersion);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form, and it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail when the binding is created,
    // not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
