package com.zalbenex.live.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.smallnine.live.R;

/**
 * The app's common dialogs: loading, confirm, tip, privacy, single-choice lists and input.
 */
public class DialogUtil {

    /** Confirm pressed; content is the text the dialog carries (the input, or the button text). */
    public interface ConfirmCallback {
        void onConfirm(Dialog dialog, String content);
    }

    public interface ConfirmListener {
        void onConfirm(Dialog dialog, String content);
    }

    /** Confirm or cancel of a two-button dialog. */
    public interface PermissionDialogListener {
        void onConfirm(Dialog dialog, String content);

        default void onCancel() {
        }
    }

    /** true when the user agreed to the privacy policy. */
    public interface PrivacyCallback {
        void onResult(boolean agree);
    }

    /** A choice from a list: its label and its key. */
    public interface ItemSelectListener {
        void onItemSelected(String content, int key);
    }

    /** Camera (true) or album (false); callers implement one of the two methods. */
    public interface AvatarCallback {
        default void onSelect(boolean takePhoto) {
        }

        default void onResult(boolean takePhoto) {
        }
    }

    public static Dialog createLoadingDialog(Context context) {
        return createLoadingDialog(context, context.getString(R.string.loading));
    }

    /**
     * A dialog with a spinner and a message. It is only created; the caller shows it.
     */
    public static Dialog createLoadingDialog(Context context, String message) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        textView.setText(message);
        layout.addView(textView);
        Dialog dialog = new AlertDialog.Builder(context).setView(layout).setCancelable(false).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Builds and shows a two-button dialog; returns it so the caller can keep or show it again.
     * A null cancel text leaves out the cancel button.
     */
    public static Dialog buildConfirmDialog(Context context, String title, String content, String confirmText,
                                            String cancelText, boolean cancelable, PermissionDialogListener listener) {
        Dialog dialog = new Builder(context)
                .setTitle(title)
                .setContent(content)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .setCancelable(cancelable)
                .setListener(listener)
                .create();
        dialog.show();
        return dialog;
    }

    public static Dialog showConfirmDialog(Context context, String title, String content, ConfirmCallback callback) {
        return buildConfirmDialog(context, title, content, context.getString(R.string.confirm),
                context.getString(R.string.cancel), true, callback::onConfirm);
    }

    public static Dialog showConfirmDialog(Context context, String content, ConfirmCallback callback) {
        return showConfirmDialog(context, null, content, callback);
    }

    public static Dialog showBuyNobleDialog(Context context, String nobleName, ConfirmListener listener) {
        return buildConfirmDialog(context, context.getString(R.string.tips), nobleName,
                context.getString(R.string.confirm), context.getString(R.string.cancel), true, listener::onConfirm);
    }

    /**
     * One-button tip; the click listener gets the confirm button.
     */
    public static Dialog showSimpleTipDialog(Context context, String title, String content, boolean cancelable,
                                             View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.confirm, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        }));
        dialog.show();
        return dialog;
    }

    /**
     * The privacy dialog: agreeing or refusing dismisses it and reports the choice. It cannot be
     * dismissed any other way.
     */
    public static Dialog showPrivacyDialog(Activity activity, PrivacyCallback callback) {
        return showPrivacyDialog(activity, null, null, callback);
    }

    public static Dialog showPrivacyDialog(Activity activity, String privacyUrl, String agreementUrl,
                                           PrivacyCallback callback) {
        StringBuilder content = new StringBuilder(activity.getString(R.string.privacy_content));
        if (!TextUtils.isEmpty(agreementUrl)) {
            content.append("\n\n").append(activity.getString(R.string.user_agreement)).append(": ").append(agreementUrl);
        }
        if (!TextUtils.isEmpty(privacyUrl)) {
            content.append("\n").append(activity.getString(R.string.privacy_policy)).append(": ").append(privacyUrl);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (d, which) -> callback.onResult(true))
                .setNegativeButton(R.string.privacy_disagree, (d, which) -> callback.onResult(false))
                .create();
        dialog.setCanceledOnTouchOutside(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * A single-choice list of the values, in key order; the listener gets the label and its key.
     */
    public static Dialog showStringArrayDialog(Context context, SparseArray<String> items, ItemSelectListener listener) {
        final String[] labels = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = items.valueAt(i);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(labels, (d, which) -> listener.onItemSelected(labels[which], items.keyAt(which)))
                .create();
        dialog.show();
        return dialog;
    }

    public static Dialog showSelectDialog(Context context, SparseArray<String> items, ItemSelectListener listener) {
        return showStringArrayDialog(context, items, listener);
    }

    /**
     * Take a photo or pick one from the album.
     */
    public static Dialog showAvatarDialog(Activity activity, AvatarCallback callback) {
        String[] labels = {activity.getString(R.string.take_photo), activity.getString(R.string.choose_from_album)};
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(labels, (d, which) -> {
                    callback.onSelect(which == 0);
                    callback.onResult(which == 0);
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * A text input; digits, when given, limits the characters that can be typed. Confirm passes
     * the typed text.
     */
    public static Dialog showInputDialog(Context context, String title, String digits, ConfirmCallback callback) {
        return showKeyboardDialog(context, title, null, 0, 32, digits, callback);
    }

    /**
     * A text input with a hint, an input type (0 keeps the default; 2 is numbers), a length limit
     * (0 for none) and, when given, the characters that can be typed. Confirm passes the typed text.
     */
    public static Dialog showKeyboardDialog(Context context, String title, String hint, int inputType, int maxLength,
                                            String digits, ConfirmCallback callback) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        if (inputType != 0) {
            editText.setInputType(inputType);
        }
        if (!TextUtils.isEmpty(digits)) {
            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                v -> callback.onConfirm(dialog, editText.getText().toString())));
        dialog.show();
        return dialog;
    }

    /**
     * Two-button dialog built step by step. Confirm dismisses the dialog and then calls
     * onConfirm with the confirm text; cancel dismisses it and calls onCancel.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String confirmText;
        private String cancelText;
        private boolean cancelable = true;
        private PermissionDialogListener listener;

        public Builder(Context context) {
            this.context = context;
            this.confirmText = context.getString(R.string.confirm);
            this.cancelText = context.getString(R.string.cancel);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /** Null leaves out the cancel button. */
        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setListener(PermissionDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setMessage(content)
                    .setCancelable(cancelable);
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            if (cancelText != null) {
                builder.setNegativeButton(cancelText, null);
            }
            builder.setPositiveButton(confirmText, null);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnShowListener(d -> {
                // The confirm button is wired here so that it can leave the dialog open when the
                // listener reopens something on top (no-network dialog -> settings).
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                    if (cancelable || cancelText != null) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onConfirm(dialog, confirmText);
                    }
                });
                View negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                if (negative != null) {
                    negative.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onCancel();
                        }
                    });
                }
            });
            return dialog;
        }
    }
}
