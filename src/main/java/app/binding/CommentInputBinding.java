/*
 * Binds four child views found by id inside a view the caller supplies: an EmojiconEditText, an
 * AppCompatImageView, a ConstraintLayout and a MaterialButton. bind looks them up in a fixed order
 * and either returns a fully populated instance or throws a NullPointerException naming the first
 * id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.smallnine.live.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the comment input layout.
 */
public final class CommentInputBinding implements ViewBinding {
    /**
     * Typed as plain View and stored without a cast, so bind accepts a root of any view type,
     * unlike the other bindings here, which cast it.
     */
    private final View rootView;

    public final EmojiconEditText commentEditText;
    public final AppCompatImageView emotionButton;
    public final ConstraintLayout inputLayout;
    public final MaterialButton sendCommentButton;

    /**
     * Reached only from bind after all four lookups succeeded, so no field is ever null.
     */
    private CommentInputBinding(View rootView, EmojiconEditText commentEditText,
                                AppCompatImageView emotionButton, ConstraintLayout inputLayout,
                                MaterialButton sendCommentButton) {
        this.rootView = rootView;
        this.commentEditText = commentEditText;
        this.emotionButton = emotionButton;
        this.inputLayout = inputLayout;
        this.sendCommentButton = sendCommentButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * No inflate method exists here, so callers supply an already inflated view. Ids are checked
     * in order, and the first null from findChildViewById leaves its id for the exception. Each cast needs the
     * matching widget type.
     */
    public static CommentInputBinding bind(View view) {
        // Assigned before each lookup so the error path below can name whichever id failed.
        int id;
        id = R.id.commentEditText;
        EmojiconEditText commentEditText = (EmojiconEditText) ViewBindings.findChildViewById(view, id);
        if (commentEditText != null) {
            id = R.id.emotionButton;
            AppCompatImageView emotionButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (emotionButton != null) {
                id = R.id.inputLayout;
                ConstraintLayout inputLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (inputLayout != null) {
                    id = R.id.sendCommentButton;
                    MaterialButton sendCommentButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (sendCommentButton != null) {
                        return new CommentInputBinding(view, commentEditText, emotionButton,
                                inputLayout, sendCommentButton);
                    }
                }
            }
        }
        // For example, if emotionButton is absent, id still holds R.id.emotionButton and the
        // message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
