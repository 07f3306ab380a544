/*
 * Binds the fragment_novice_task layout, rooted in a ConstraintLayout, to nine required child
 * views held in final fields. inflate builds the tree and hands it to bind. bind searches by id in
 * a fixed order, throws at the first view it cannot find, and otherwise passes everything to the
 * private constructor. Several fields do not share their layout id: bind maps image_calendar,
 * image_diamond, ll_diamond, rv_daily_task, tv_diamond_count and tv_diamond_label onto the
 * camel-case names below.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoviceTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backPress;

  @NonNull
  public final AppCompatImageView foreground;

  /**
   * Typed as TextView, so whatever the layout places under image_calendar must be a TextView or a
   * subclass, or the cast in bind throws.
   */
  @NonNull
  public final TextView imageCalendar;

  @NonNull
  public final AppCompatImageView imageDiamond;

  @NonNull
  public final TextView label;

  /**
   * Found under the id ll_diamond, so searching the layout for the field name will not find it;
   * the mapping lives only in bind.
   */
  @NonNull
  public final ConstraintLayout diamondLayout;

  @NonNull
  public final RecyclerView dailyTaskList;

  @NonNull
  public final TextView diamondCount;

  @NonNull
  public final TextView diamondLabel;

  private NoviceTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backPress, @NonNull AppCompatImageView foreground,
      @NonNull TextView imageCalendar, @NonNull AppCompatImageView imageDiamond,
      @NonNull TextView label, @NonNull ConstraintLayout diamondLayout,
      @NonNull RecyclerView dailyTaskList, @NonNull TextView diamondCount,
      @NonNull TextView diamondLabel) {
    this.rootView = rootView;
    this.backPress = backPress;
    this.foreground = foreground;
    this.imageCalendar = imageCalendar;
    this.imageDiamond = imageDiamond;
    this.label = label;
    this.diamondLayout = diamondLayout;
    this.dailyTaskList = dailyTaskList;
    this.diamondCount = diamondCount;
    this.diamondLabel = diamondLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviceTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviceTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_novice_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviceTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves it on the first miss. For example, with
    // backPress and foreground found but image_calendar absent, the message names image_calendar.
    missingId: {
      id = R.id.backPress;
      AppCompatImageView backPress = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.foreground;
      AppCompatImageView foreground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.image_calendar;
      TextView imageCalendar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageCalendar == null) {
        break missingId;
      }

      id = R.id.image_diamond;
      AppCompatImageView imageDiamond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDiamond == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ll_diamond;
      ConstraintLayout diamondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (diamondLayout == null) {
        break missingId;
      }

      id = R.id.rv_daily_task;
      RecyclerView dailyTaskList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskList == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      TextView diamondCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diamondCount == null) {
        break missingId;
      }

      id = R.id.tv_diamond_label;
      TextView diamondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diamondLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the lookups above never check its type, so a
      // different root only fails at this cast.
      return new NoviceTaskBinding((ConstraintLayout) rootView, backPress, foreground,
          imageCalendar, imageDiamond, label, diamondLayout, dailyTaskList, diamondCount,
          diamondLabel);
    }
    // getResourceName turns the id into its package:type/name form, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
