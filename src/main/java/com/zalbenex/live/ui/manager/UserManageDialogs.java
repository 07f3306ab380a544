/*
 * Static helpers that show three non-cancelable dialogs using one pattern: inflate a layout, fill
 * in the label and button texts, wrap it in an AlertDialog, wire the clicks, then show it. Confirm
 * and cancel taps only forward the dialog to the caller's DialogInputCallback and never dismiss
 * it. Only the optional close button dismisses directly. The input dialog passes the typed text on
 * confirm, and every other callback receives an empty string.
 */
package com.zalbenex.live.ui.manager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.smallnine.live.R;

public class UserManageDialogs {

    /**
     * showClose toggles the close button; label is the title above the field and hint is its
     * placeholder text.
     */
    public static void showInputDialog(
            Context context,
            boolean showClose,
            CharSequence label,
            CharSequence hint,
            String confirmText,
            DialogInputCallback confirmCallback,
            String cancelText,
            DialogInputCallback cancelCallback
    ) {
        // Inflated without a parent, because the dialog supplies the window the view is attached
        // to.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_user_manage_input, null);

        TextView confirm = rootView.findViewById(R.id.user_manage_dialog_button_confirm);
        TextView cancel = rootView.findViewById(R.id.user_manage_dialog_button_cancel);
        EditText input = rootView.findViewById(R.id.user_manage_dialog_input);
        TextView title = rootView.findViewById(R.id.user_manage_dialog_input_label);
        View close = rootView.findViewById(R.id.user_manage_dialog_close);
        // GONE rather than INVISIBLE, so a hidden close button takes up no space.
        close.setVisibility(showClose ? View.VISIBLE : View.GONE);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        title.setText(label);
        input.setHint(hint);

        // An AlertDialog with only a custom view, so the title, text and buttons all come from the
        // inflated layout.
        Dialog dialog = new AlertDialog.Builder(context).setView(rootView).create();
        // The back key and outside taps do not close the dialog, so the callbacks or the close
        // button must end it.
        dialog.setCancelable(false);

        // The callbacks are called without null checks when tapped, so each must be non-null.
        confirm.setOnClickListener(v -> onInputConfirmed(confirmCallback, dialog, input, v));
        cancel.setOnClickListener(v -> onInputCancelled(cancelCallback, dialog, v));

        dialog.show();

        close.setOnClickListener(v -> dismissInputDialog(dialog, v));

        // Runs 300 ms after show() on the input's handler, placing the cursor after any existing
        // text and then asking for the soft keyboard.
        input.postDelayed(() -> showKeyboardAtEnd(input), 300);
    }

    private static void showKeyboardAtEnd(EditText input) {
        input.setSelection(input.getText().length());
        KeyboardUtils.showSoftInput(input);
    }

    private static void onInputConfirmed(DialogInputCallback confirmCallback, Dialog dialog, EditText input, View v) {
        // Passes the EditText's own Editable; a caller that needs a stable value should copy it
        // with toString().
        confirmCallback.onInput(dialog, input.getText());
    }

    private static void onInputCancelled(DialogInputCallback cancelCallback, Dialog dialog, View v) {
        // Cancel always reports an empty string, whatever was typed.
        cancelCallback.onInput(dialog, "");
    }

    private static void dismissInputDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Like the input dialog but with read-only content text, and each button also takes a
     * caller-supplied background drawable and text colour that override the layout's styling.
     */
    public static void showMessageDialog(
            Context context,
            boolean showClose,
            CharSequence label,
            Drawable confirmDrawable,
            int confirmTextColor,
            String confirmText,
            DialogInputCallback confirmCallback,
            Drawable cancelDrawable,
            int cancelTextColor,
            String cancelText,
            DialogInputCallback cancelCallback
    ) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_user_manage_message, null);

        TextView confirm = rootView.findViewById(R.id.user_manage_dialog_button_confirm);
        TextView cancel = rootView.findViewById(R.id.user_manage_dialog_button_cancel);
        TextView content = rootView.findViewById(R.id.user_manage_dialog_content);
        View close = rootView.findViewById(R.id.user_manage_dialog_close);
        close.setVisibility(showClose ? View.VISIBLE : View.GONE);
        confirm.setText(confirmText);
        confirm.setTextColor(confirmTextColor);
        confirm.setBackground(confirmDrawable);
        cancel.setText(cancelText);
        cancel.setTextColor(cancelTextColor);
        cancel.setBackground(cancelDrawable);
        content.setText(label);

        Dialog dialog = new AlertDialog.Builder(context).setView(rootView).create();
        dialog.setCancelable(false);

        close.setOnClickListener(v -> dismissMessageDialog(dialog, v));
        confirm.setOnClickListener(v -> onMessageConfirmed(confirmCallback, dialog, v));
        cancel.setOnClickListener(v -> onMessageCancelled(cancelCallback, dialog, v));

        dialog.show();
    }

    /**
     * Same layout and flow as showMessageDialog, but the buttons keep their styling from the
     * layout and only their texts are set.
     */
    public static void showSimpleDialog(
            Context context,
            boolean showClose,
            CharSequence label,
            String confirmText,
            DialogInputCallback confirmCallback,
            String cancelText,
            DialogInputCallback cancelCallback
    ) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_user_manage_message, null);

        TextView confirm = rootView.findViewById(R.id.user_manage_dialog_button_confirm);
        TextView cancel = rootView.findViewById(R.id.user_manage_dialog_button_cancel);
        TextView content = rootView.findViewById(R.id.user_manage_dialog_content);
        View close = rootView.findViewById(R.id.user_manage_dialog_close);
        close.setVisibility(showClose ? View.VISIBLE : View.GONE);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        content.setText(label);

        Dialog dialog = new AlertDialog.Builder(context).setView(rootView).create();
        dialog.setCancelable(false);

        close.setOnClickListener(v -> dismissSimpleDialog(dialog, v));
        confirm.setOnClickListener(v -> onSimpleConfirmed(confirmCallback, dialog, v));
        cancel.setOnClickListener(v -> onSimpleCancelled(cancelCallback, dialog, v));

        dialog.show();
    }

    private static void dismissMessageDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void onMessageConfirmed(DialogInputCallback confirmCallback, Dialog dialog, View v) {
        // The message and simple dialogs have no text to return, so both of their callbacks
        // receive an empty string.
        confirmCallback.onInput(dialog, "");
    }

    private static void onMessageCancelled(DialogInputCallback cancelCallback, Dialog dialog, View v) {
        cancelCallback.onInput(dialog, "");
    }

    private static void dismissSimpleDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void onSimpleConfirmed(DialogInputCallback confirmCallback, Dialog dialog, View v) {
        confirmCallback.onInput(dialog, "");
    }

    private static void onSimpleCancelled(DialogInputCallback cancelCallback, Dialog dialog, View v) {
        cancelCallback.onInput(dialog, "");
    }


}
