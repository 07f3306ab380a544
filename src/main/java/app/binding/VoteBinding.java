/*
 * Binds an already inflated view whose root is a ConstraintLayout and exposes 15 views: home and
 * away option layouts and texts, three animated number views, text views for deadline, percent and
 * title, a close button, two frames and a WaveView. Only bind exists, so the caller supplies the
 * root. bind looks up fourteen IDs in order and uses the root itself as voteLayout. The first
 * missing ID aborts with a NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbenex.live.widget.NumberAnimTextView;
import com.zalbenex.live.widget.WaveView;
import com.smallnine.live.R;

public final class VoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the animateTextLayout ID, not from an ID named after the field.
   */
  @NonNull
  public final FrameLayout voteLayoutGroup;

  @NonNull
  public final LinearLayout awayOptionLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Bound from currentVoteProgressLayout.
   */
  @NonNull
  public final FrameLayout voteProgressLayout;

  @NonNull
  public final LinearLayout homeOptionLayout;

  /**
   * receivedAwards, voteAwayResult and voteHomeResult are the project's NumberAnimTextView. A view
   * of another class under these IDs throws ClassCastException on assignment in bind.
   */
  @NonNull
  public final NumberAnimTextView receivedAwards;

  @NonNull
  public final AppCompatTextView voteAwayOption;

  @NonNull
  public final NumberAnimTextView voteAwayResult;

  @NonNull
  public final TextView voteDeadline;

  @NonNull
  public final AppCompatTextView voteHomeOption;

  @NonNull
  public final NumberAnimTextView voteHomeResult;

  /**
   * Not a child lookup: bind assigns the root itself, so voteLayout and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout voteLayout;

  @NonNull
  public final TextView votePercent;

  @NonNull
  public final TextView voteTitle;

  @NonNull
  public final WaveView waveView;

  /**
   * Private; it stores what bind found without checks, taking the arguments in the same order as
   * bind's lookups.
   */
  private VoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout voteLayoutGroup, @NonNull LinearLayout awayOptionLayout,
      @NonNull AppCompatImageView closeButton, @NonNull FrameLayout voteProgressLayout,
      @NonNull LinearLayout homeOptionLayout, @NonNull NumberAnimTextView receivedAwards,
      @NonNull AppCompatTextView voteAwayOption, @NonNull NumberAnimTextView voteAwayResult,
      @NonNull TextView voteDeadline, @NonNull AppCompatTextView voteHomeOption,
      @NonNull NumberAnimTextView voteHomeResult, @NonNull ConstraintLayout voteLayout,
      @NonNull TextView votePercent, @NonNull TextView voteTitle, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.voteLayoutGroup = voteLayoutGroup;
    this.awayOptionLayout = awayOptionLayout;
    this.closeButton = closeButton;
    this.voteProgressLayout = voteProgressLayout;
    this.homeOptionLayout = homeOptionLayout;
    this.receivedAwards = receivedAwards;
    this.voteAwayOption = voteAwayOption;
    this.voteAwayResult = voteAwayResult;
    this.voteDeadline = voteDeadline;
    this.voteHomeOption = voteHomeOption;
    this.voteHomeResult = voteHomeResult;
    this.voteLayout = voteLayout;
    this.votePercent = votePercent;
    this.voteTitle = voteTitle;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteBinding bind(@NonNull View rootView) {
    // id holds the last ID tried and is read after the block to build the message.
    int id;
    missingId: {
      id = R.id.animateTextLayout;
      // Lookups run in this order. If both animateTextLayout and waveView are missing, only
      // animateTextLayout is reported.
      FrameLayout voteLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (voteLayoutGroup == null) {
        break missingId;
      }

      id = R.id.awayOptionLayout;
      LinearLayout awayOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayOptionLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.currentVoteProgressLayout;
      FrameLayout voteProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (voteProgressLayout == null) {
        break missingId;
      }

      id = R.id.homeOptionLayout;
      LinearLayout homeOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeOptionLayout == null) {
        break missingId;
      }

      id = R.id.receivedAwards;
      NumberAnimTextView receivedAwards = ViewBindings.findChildViewById(rootView, id);
      if (receivedAwards == null) {
        break missingId;
      }

      id = R.id.voteAwayOption;
      AppCompatTextView voteAwayOption = ViewBindings.findChildViewById(rootView, id);
      if (voteAwayOption == null) {
        break missingId;
      }

      id = R.id.voteAwayResult;
      NumberAnimTextView voteAwayResult = ViewBindings.findChildViewById(rootView, id);
      if (voteAwayResult == null) {
        break missingId;
      }

      id = R.id.voteDeadline;
      TextView voteDeadline = ViewBindings.findChildViewById(rootView, id);
      if (voteDeadline == null) {
        break missingId;
      }

      id = R.id.voteHomeOption;
      AppCompatTextView voteHomeOption = ViewBindings.findChildViewById(rootView, id);
      if (voteHomeOption == null) {
        break missingId;
      }

      id = R.id.voteHomeResult;
      NumberAnimTextView voteHomeResult = ViewBindings.findChildViewById(rootView, id);
      if (voteHomeResult == null) {
        break missingId;
      }

      // This root cast sits between lookups. It runs only after voteHomeResult is found and before
      // votePercent is searched for. A root of another type therefore throws ClassCastException
      // even when later IDs are missing too.
      ConstraintLayout voteLayout = (ConstraintLayout) rootView;

      id = R.id.votePercent;
      TextView votePercent = ViewBindings.findChildViewById(rootView, id);
      if (votePercent == null) {
        break missingId;
      }

      id = R.id.voteTitle;
      TextView voteTitle = ViewBindings.findChildViewById(rootView, id);
      if (voteTitle == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail here, because the cast to voteLayout already
      // succeeded.
      return new VoteBinding((ConstraintLayout) rootView, voteLayoutGroup, awayOptionLayout,
          closeButton, voteProgressLayout, homeOptionLayout, receivedAwards, voteAwayOption,
          voteAwayResult, voteDeadline, voteHomeOption, voteHomeResult, voteLayout, votePercent,
          voteTitle, waveView);
    }
    // Converts id into its package:type/entry name. A missing waveView, for example, gives a
    // message ending in id/waveView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
