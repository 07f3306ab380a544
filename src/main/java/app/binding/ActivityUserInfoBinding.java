/*
 * Binds the user info screen layout, rooted at a ConstraintLayout, to typed references that
 * include a CropImageView, a ShapeableImageView avatar and a constraint Group. The inflate
 * overloads build the view tree detached and pass its root to bind. bind finds every required
 * child by id, then either hands them all to the private constructor or throws naming the first id
 * it could not find. The crop view and the Group are required like any other child, so a layout
 * without them fails at bind time.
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
import androidx.constraintlayout.widget.Group;

import com.canhub.cropper.CropImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Built only through bind; every public field refers to a view inside the tree that getRoot
 * returns.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangePhone;

  @NonNull
  public final ConstraintLayout clIntroduction;

  @NonNull
  public final ConstraintLayout clModifyAvatar;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final View clTitleBar;

  /**
   * A constraint Group applies its visibility to the views it references; here it is found and
   * returned like the other children.
   */
  @NonNull
  public final Group cropGroup;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameter order must match the call in bind; the four ConstraintLayout, four ImageView and
   * five TextView parameters share types, so a swapped argument would still compile.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangePhone, @NonNull ConstraintLayout clIntroduction,
      @NonNull ConstraintLayout clModifyAvatar, @NonNull ConstraintLayout clNickname,
      @NonNull View clTitleBar, @NonNull Group cropGroup, @NonNull CropImageView cropView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivFour, @NonNull ImageView ivOne,
      @NonNull ImageView ivThree, @NonNull ImageView ivTwo, @NonNull LinearLayout llInfo,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvIntroduction, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clChangePhone = clChangePhone;
    this.clIntroduction = clIntroduction;
    this.clModifyAvatar = clModifyAvatar;
    this.clNickname = clNickname;
    this.clTitleBar = clTitleBar;
    this.cropGroup = cropGroup;
    this.cropView = cropView;
    this.ivAvatar = ivAvatar;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llInfo = llInfo;
    this.tvAccountLabel = tvAccountLabel;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the result is the layout root; letting the inflater
    // attach would return parent, which bind would then search and cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_change_phone;
      ConstraintLayout clChangePhone = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clChangePhone == null) {
        break missingId;
      }

      id = R.id.cl_introduction;
      ConstraintLayout clIntroduction = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clIntroduction == null) {
        break missingId;
      }

      id = R.id.cl_modify_avatar;
      ConstraintLayout clModifyAvatar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clModifyAvatar == null) {
        break missingId;
      }

      id = R.id.cl_nickname;
      ConstraintLayout clNickname = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      // Without a cast, this step cannot fail on type; it breaks out only when no view carries the
      // id.
      View clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.cropGroup;
      Group cropGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (cropGroup == null) {
        break missingId;
      }

      // If only the crop view is absent, id holds R.id.cropView at the break, and the exception
      // names that resource even though the seven lookups before it succeeded.
      id = R.id.cropView;
      CropImageView cropView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_four;
      ImageView ivFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_account_label;
      TextView tvAccountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, clChangePhone, clIntroduction,
          clModifyAvatar, clNickname, clTitleBar, cropGroup, cropView, ivAvatar, ivFour, ivOne,
          ivThree, ivTwo, llInfo, tvAccountLabel, tvIntroduction, tvName, tvPhone, tvSave);
    }
    // getResourceName yields the full package:type/name of the failed id, so a layout missing only
    // tv_save gives a message ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
