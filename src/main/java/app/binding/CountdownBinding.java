/*
 * Holds the twelve views of a countdown display: three image views, a ConstraintLayout container,
 * and a value TextView and a label TextView for each of day, hour, minute and second. Only bind is
 * offered, so the caller supplies a root that was already inflated. The root is kept as a plain
 * View with no cast, so any view class can serve as the root. bind resolves each id in sequence
 * and aborts on the first missing one. Otherwise it hands all twelve views to the private
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

public final class CountdownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView countdownFigure;

  @NonNull
  public final AppCompatImageView countdownPanel;

  @NonNull
  public final AppCompatImageView countdownSandglass;

  @NonNull
  public final ConstraintLayout countdownView;

  @NonNull
  public final TextView dayValue;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final TextView hourValue;

  @NonNull
  public final TextView hourLabel;

  @NonNull
  public final TextView minuteValue;

  @NonNull
  public final TextView minuteLabel;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final TextView secondLabel;

  /**
   * Eleven of the twelve view parameters share a type with a neighbour: three AppCompatImageViews
   * and eight TextViews. Swapping two of them still compiles, so this order must match the call in
   * bind exactly.
   */
  private CountdownBinding(@NonNull View rootView, @NonNull AppCompatImageView countdownFigure,
      @NonNull AppCompatImageView countdownPanel, @NonNull AppCompatImageView countdownSandglass,
      @NonNull ConstraintLayout countdownView, @NonNull TextView dayValue,
      @NonNull TextView dayLabel, @NonNull TextView hourValue, @NonNull TextView hourLabel,
      @NonNull TextView minuteValue, @NonNull TextView minuteLabel, @NonNull TextView secondValue,
      @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.countdownFigure = countdownFigure;
    this.countdownPanel = countdownPanel;
    this.countdownSandglass = countdownSandglass;
    this.countdownView = countdownView;
    this.dayValue = dayValue;
    this.dayLabel = dayLabel;
    this.hourValue = hourValue;
    this.hourLabel = hourLabel;
    this.minuteValue = minuteValue;
    this.minuteLabel = minuteLabel;
    this.secondValue = secondValue;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The declared return type is View, not a layout class, because this binding never narrows its
    // root.
    return rootView;
  }

  @NonNull
  public static CountdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countdown_figure;
      AppCompatImageView countdownFigure = ViewBindings.findChildViewById(rootView, id);
      if (countdownFigure == null) {
        break missingId;
      }

      id = R.id.countdown_panel;
      AppCompatImageView countdownPanel = ViewBindings.findChildViewById(rootView, id);
      if (countdownPanel == null) {
        break missingId;
      }

      id = R.id.countdown_sandglass;
      AppCompatImageView countdownSandglass = ViewBindings.findChildViewById(rootView, id);
      if (countdownSandglass == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      ConstraintLayout countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      // The ids use a tv_timer_ prefix while the fields use names like dayValue. Each value id
      // pairs with the same id plus _label, so tv_timer_day goes with tv_timer_day_label.
      id = R.id.tv_timer_day;
      TextView dayValue = ViewBindings.findChildViewById(rootView, id);
      if (dayValue == null) {
        break missingId;
      }

      id = R.id.tv_timer_day_label;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.tv_timer_hour;
      TextView hourValue = ViewBindings.findChildViewById(rootView, id);
      if (hourValue == null) {
        break missingId;
      }

      id = R.id.tv_timer_hour_label;
      TextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.tv_timer_minute;
      TextView minuteValue = ViewBindings.findChildViewById(rootView, id);
      if (minuteValue == null) {
        break missingId;
      }

      id = R.id.tv_timer_minute_label;
      TextView minuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (minuteLabel == null) {
        break missingId;
      }

      id = R.id.tv_timer_second;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.tv_timer_second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // This is reached only after every one of the twelve lookups returned non-null. rootView is
      // passed without a cast, so no ClassCastException can arise here.
      return new CountdownBinding(rootView, countdownFigure, countdownPanel, countdownSandglass,
          countdownView, dayValue, dayLabel, hourValue, hourLabel, minuteValue, minuteLabel,
          secondValue, secondLabel);
    }
    // For example, if tv_timer_hour_label is absent, id holds that value and the message ends in
    // id/tv_timer_hour_label. Any later missing ids such as tv_timer_minute go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
