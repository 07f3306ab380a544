package app.comment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.smallnine.live.R;
import com.zalbenex.live.model.MovingBean;
import com.zalbenex.live.util.GlideUtils;

/**
 * Shows the headline comment a reply is being written to: its author and text.
 */
public class HeadlineCommentReplyDialog extends Dialog {
    private MovingBean comment;
    private ImageView avatarView;
    private TextView nameView;
    private TextView contentView;

    public HeadlineCommentReplyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_headline_comment_reply);
        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_name);
        contentView = findViewById(R.id.tv_content);
        fill();
    }

    /** Takes the comment to show; the views are filled now if the dialog was already created. */
    public void bind(MovingBean comment) {
        this.comment = comment;
        if (nameView != null) {
            fill();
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
