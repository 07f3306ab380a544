/*
 * Holds references to twelve child views of an already inflated LinearLayout: nine image views,
 * two text views and one ConstraintLayout. The only entry point is bind, which checks each ID in a
 * fixed order and throws on the first absent one. No inflate overload is offered, so the caller
 * inflates the layout and decides where the root goes. Many fields share a type and have similar
 * names, so the field name, not the type, tells them apart.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.smallnine.live.R;

public final class QrCodeShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView appLogo;

    @NonNull
    public final AppCompatImageView closeDialog;

    @NonNull
    public final AppCompatImageView qrcodeBackground;

    @NonNull
    public final ShapeableImageView qrcodeImage;

    /**
     * qrcodeTip1 and qrcodeTip2 are both AppCompatTextView, so only their IDs keep them apart;
     * bind looks up Tip1 before Tip2.
     */
    @NonNull
    public final AppCompatTextView qrcodeTip1;

    @NonNull
    public final AppCompatTextView qrcodeTip2;

    @NonNull
    public final AppCompatImageView saveCapture;

    /**
     * saveLayout is the only ViewGroup among the fields and is returned typed as ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout saveLayout;

    @NonNull
    public final ShapeableImageView screenCapture;

    @NonNull
    public final AppCompatImageView screenCaptureBackground;

    @NonNull
    public final AppCompatImageView screenCaptureHead;

    @NonNull
    public final AppCompatImageView shareCapture;

    /**
     * Arguments come in the same order bind finds them, which here matches the field declaration
     * order; bind has already rejected null for each.
     */
    private QrCodeShareBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView appLogo, @NonNull AppCompatImageView closeDialog,
            @NonNull AppCompatImageView qrcodeBackground,
            @NonNull ShapeableImageView qrcodeImage, @NonNull AppCompatTextView qrcodeTip1,
            @NonNull AppCompatTextView qrcodeTip2, @NonNull AppCompatImageView saveCapture,
            @NonNull ConstraintLayout saveLayout, @NonNull ShapeableImageView screenCapture,
            @NonNull AppCompatImageView screenCaptureBackground,
            @NonNull AppCompatImageView screenCaptureHead,
            @NonNull AppCompatImageView shareCapture) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.closeDialog = closeDialog;
        this.qrcodeBackground = qrcodeBackground;
        this.qrcodeImage = qrcodeImage;
        this.qrcodeTip1 = qrcodeTip1;
        this.qrcodeTip2 = qrcodeTip2;
        this.saveCapture = saveCapture;
        this.saveLayout = saveLayout;
        this.screenCapture = screenCapture;
        this.screenCaptureBackground = screenCaptureBackground;
        this.screenCaptureHead = screenCaptureHead;
        this.shareCapture = shareCapture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Every call creates a new binding without caching. The lookups search below rootView, so the
     * root's own ID is never checked.
     */
    @NonNull
    public static QrCodeShareBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Any break leaves the block with id set to the failing ID and skips the return, falling
        // through to the message construction below. For example, a layout lacking screenCapture,
        // screenCaptureHead and shareCapture is reported as missing screenCapture, the first of
        // them in lookup order.
        missingId: {
            id = R.id.appLogo;
            ShapeableImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.closeDialog;
            AppCompatImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }

            id = R.id.qrcodeBackground;
            AppCompatImageView qrcodeBackground = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeBackground == null) {
                break missingId;
            }

            id = R.id.qrcodeImage;
            ShapeableImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeImage == null) {
                break missingId;
            }

            id = R.id.qrcodeTip1;
            AppCompatTextView qrcodeTip1 = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeTip1 == null) {
                break missingId;
            }

            id = R.id.qrcodeTip2;
            AppCompatTextView qrcodeTip2 = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeTip2 == null) {
                break missingId;
            }

            id = R.id.saveCapture;
            AppCompatImageView saveCapture = ViewBindings.findChildViewById(rootView, id);
            if (saveCapture == null) {
                break missingId;
            }

            id = R.id.saveLayout;
            ConstraintLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveLayout == null) {
                break missingId;
            }

            id = R.id.screenCapture;
            ShapeableImageView screenCapture = ViewBindings.findChildViewById(rootView, id);
            if (screenCapture == null) {
                break missingId;
            }

            id = R.id.screenCaptureBackground;
            AppCompatImageView screenCaptureBackground = ViewBindings.findChildViewById(rootView, id);
            if (screenCaptureBackground == null) {
                break missingId;
            }

            id = R.id.screenCaptureHead;
            AppCompatImageView screenCaptureHead = ViewBindings.findChildViewById(rootView, id);
            if (screenCaptureHead == null) {
                break missingId;
            }

            id = R.id.shareCapture;
            AppCompatImageView shareCapture = ViewBindings.findChildViewById(rootView, id);
            if (shareCapture == null) {
                break missingId;
            }

            // The LinearLayout cast runs after all twelve lookups, so a root of another type
            // throws ClassCastException even when the children are present.
            return new QrCodeShareBinding((LinearLayout) rootView, appLogo, closeDialog,
                    qrcodeBackground, qrcodeImage, qrcodeTip1, qrcodeTip2, saveCapture, saveLayout,
                    screenCapture, screenCaptureBackground, screenCaptureHead, shareCapture);
        }
        // The resource name gives the full package:type/entry form of the failing ID, so the
        // message points at a layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
