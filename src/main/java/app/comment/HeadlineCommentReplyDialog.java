package app.comment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.smallnine.live.R;
import com.zalbenex.live.activity.CommunityCommentActivity;
import com.zalbenex.live.activity.LiveMovingCommentActivity;
import com.zalbenex.live.ui.news.HeadlineDetailActivity;
import com.zalbenex.live.model.MovingBean;
import com.zalbenex.live.util.GlideUtils;

/**
 * Shows the comment a reply is being written to (of a headline, a moving or a community post):
 * its author and text, and the reply button that opens the host screen's input for it.
 */
public class HeadlineCommentReplyDialog extends Dialog {
    private MovingBean comment;
    private ImageView avatarView;
    private TextView nameView;
    private TextView contentView;

    /** The screen that opened the dialog. */
    private final Context host;

    public HeadlineCommentReplyDialog(Context context, int themeResId) {
        super(context, themeResId);
        host = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_headline_comment_reply);
        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_name);
        contentView = findViewById(R.id.tv_content);
        findViewById(R.id.tv_reply).setOnClickListener(v -> reply());
        fill();
    }

    /** Takes the comment to show; the views are filled now if the dialog was already created. */
    public void bind(MovingBean comment) {
        this.comment = comment;
        if (nameView != null) {
            fill();
        }
    }

    /** The host screen's input, as a reply (type 1) to this comment. */
    private void reply() {
        dismiss();
        if (host instanceof HeadlineDetailActivity) {
            ((HeadlineDetailActivity) host).showInputDialog(1, comment.getId());
        } else if (host instanceof LiveMovingCommentActivity) {
            ((LiveMovingCommentActivity) host).showInputDialog(1, comment.getId());
        } else if (host instanceof CommunityCommentActivity) {
            ((CommunityCommentActivity) host).showInputDialog(1, comment.getId());
        }
    }

    private void fill() {
        if (comment == null) {
            return;
        }
        GlideUtils.loadProfile(getContext(), comment.getAvatar(), avatarView);
        nameView.setText(comment.getUser_nickname());
        contentView.setText(comment.getContent());
    }
}
