/*
 * Holds typed references for a recommend item view: three RoundedImageView covers, a message
 * TextView, a CircleProgressBar, a Barrier and a ConstraintLayout. Only bind is offered, so the
 * caller passes a view it has already inflated. bind finds all seven children by id under that
 * root and throws for the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.smallnine.live.R;

public final class RecommendItemBinding implements ViewBinding {
  /**
   * A plain View: bind stores the given root without a cast, so any root class is accepted, and
   * recommendView is a separate descendant, never the root.
   */
  @NonNull
  private final View rootView;

  /**
   * Looked up by id like the drawing views, so the layout's Barrier must carry this id for bind to
   * succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundedImageView recommendCover1;

  @NonNull
  public final RoundedImageView recommendCover2;

  @NonNull
  public final RoundedImageView recommendCover3;

  @NonNull
  public final TextView recommendMessage;

  @NonNull
  public final CircleProgressBar recommendProgress;

  @NonNull
  public final ConstraintLayout recommendView;

  private RecommendItemBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull RoundedImageView recommendCover1, @NonNull RoundedImageView recommendCover2,
      @NonNull RoundedImageView recommendCover3, @NonNull TextView recommendMessage,
      @NonNull CircleProgressBar recommendProgress, @NonNull ConstraintLayout recommendView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.recommendCover1 = recommendCover1;
    this.recommendCover2 = recommendCover2;
    this.recommendCover3 = recommendCover3;
    this.recommendMessage = recommendMessage;
    this.recommendProgress = recommendProgress;
    this.recommendView = recommendView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.recommend_cover_1;
      RoundedImageView recommendCover1 = ViewBindings.findChildViewById(rootView, id);
      if (recommendCover1 == null) {
        break missingId;
      }

      id = R.id.recommend_cover_2;
      RoundedImageView recommendCover2 = ViewBindings.findChildViewById(rootView, id);
      if (recommendCover2 == null) {
        break missingId;
      }

      id = R.id.recommend_cover_3;
      RoundedImageView recommendCover3 = ViewBindings.findChildViewById(rootView, id);
      if (recommendCover3 == null) {
        break missingId;
      }

      id = R.id.recommend_message;
      TextView recommendMessage = ViewBindings.findChildViewById(rootView, id);
      if (recommendMessage == null) {
        break missingId;
      }

      id = R.id.recommend_progress;
      CircleProgressBar recommendProgress = ViewBindings.findChildViewById(rootView, id);
      if (recommendProgress == null) {
        break missingId;
      }

      id = R.id.recommend_view;
      ConstraintLayout recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new RecommendItemBinding(rootView, barrier, recommendCover1, recommendCover2,
          recommendCover3, recommendMessage, recommendProgress, recommendView);
    }
    // Example: with all three covers present but recommend_message absent, id equals
    // R.id.recommend_message here, and the progress bar and container are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
