/*
 * Binds one comment row's views by id. bind looks up the avatar, user name, level, time, content,
 * like count and dislike count under rootView; the private constructor only stores them, and
 * getRoot returns rootView. The field names differ from the layout ids: userHead is the view
 * relatedContentAnchorAvatar and unlikeCount is relatedCommentsDislikeAmount. To add or rename a
 * view, change the ids in bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smallnine.live.R;

/**
 * Binding of one comment's row (item_related_video_comment) inside a larger layout, such as the
 * comment at the top of its replies. Only bind creates instances.
 */
public final class CommentItemBinding implements ViewBinding {
    /**
     * This is the root passed to bind. It is not checked to be any particular view type.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView userHead;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userLevel;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView unlikeCount;

    private CommentItemBinding(@NonNull View rootView, @NonNull ImageView userHead, @NonNull TextView userName,
                               @NonNull TextView userLevel, @NonNull TextView timeText, @NonNull TextView content,
                               @NonNull TextView likeCount, @NonNull TextView unlikeCount) {
        this.rootView = rootView;
        this.userHead = userHead;
        this.userName = userName;
        this.userLevel = userLevel;
        this.timeText = timeText;
        this.content = content;
        this.likeCount = likeCount;
        this.unlikeCount = unlikeCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentItemBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the error below, so only a
        // complete set of seven views reaches the return.
        missingId: {
            id = R.id.relatedContentAnchorAvatar;
            ImageView userHead = ViewBindings.findChildViewById(rootView, id);
            if (userHead == null) {
                break missingId;
            }
            id = R.id.relatedCommentsUser;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }
            id = R.id.relatedCommentsUserLevel;
            TextView userLevel = ViewBindings.findChildViewById(rootView, id);
            if (userLevel == null) {
                break missingId;
            }
            id = R.id.relatedCommentsTime;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.relatedCommentsContent;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.relatedCommentsLikeAmount;
            TextView likeCount = ViewBindings.findChildViewById(rootView, id);
            if (likeCount == null) {
                break missingId;
            }
            id = R.id.relatedCommentsDislikeAmount;
            TextView unlikeCount = ViewBindings.findChildViewById(rootView, id);
            if (unlikeCount == null) {
                break missingId;
            }
            return new CommentItemBinding(rootView, userHead, userName, userLevel, timeText, content, likeCount, unlikeCount);
        }
        // Converts the numeric id to its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing any of the seven views fails here at bind time, not later when the view
        // is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
