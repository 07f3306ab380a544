/*
 * Holds direct references to the twelve required child views of an already inflated card, so
 * callers reach them without repeated ID lookups. The constructor is private, so the static bind
 * method is the only way to build one. bind walks the child IDs in a fixed order, stops at the
 * first it cannot find, and otherwise passes every view to the constructor. The root must be a
 * CardView because bind casts it once all children are found. Nothing in this class inflates a
 * layout, so the caller owns inflating it and attaching the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.smallnine.live.R;

public final class AwardsCardBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which narrows ViewBinding's View return type to
     * CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView activityDescription;

    @NonNull
    public final AppCompatImageView activityHead;

    @NonNull
    public final TextView awardsReceived;

    @NonNull
    public final TextView awardsThisWeek;

    /**
     * Both Barrier fields are ConstraintLayout helpers rather than drawn content, yet bind
     * requires them like any other child, so a layout variant without them fails to bind.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrierSlogan;

    @NonNull
    public final AppCompatImageView cancelButton;

    @NonNull
    public final MaterialButton confirmText;

    @NonNull
    public final TextView gotoButton;

    @NonNull
    public final LinearLayout receiveAwardsLayout;

    @NonNull
    public final TextView sloganText;

    @NonNull
    public final TextView statusLabel;

    /**
     * Stores the arguments as given; bind has already rejected null for each, so the NonNull
     * annotations hold for every instance it returns.
     */
    private AwardsCardBinding(@NonNull CardView rootView, @NonNull TextView activityDescription,
            @NonNull AppCompatImageView activityHead, @NonNull TextView awardsReceived,
            @NonNull TextView awardsThisWeek, @NonNull Barrier barrier,
            @NonNull Barrier barrierSlogan, @NonNull AppCompatImageView cancelButton,
            @NonNull MaterialButton confirmText, @NonNull TextView gotoButton,
            @NonNull LinearLayout receiveAwardsLayout, @NonNull TextView sloganText,
            @NonNull TextView statusLabel) {
        this.rootView = rootView;
        this.activityDescription = activityDescription;
        this.activityHead = activityHead;
        this.awardsReceived = awardsReceived;
        this.awardsThisWeek = awardsThisWeek;
        this.barrier = barrier;
        this.barrierSlogan = barrierSlogan;
        this.cancelButton = cancelButton;
        this.confirmText = confirmText;
        this.gotoButton = gotoButton;
        this.receiveAwardsLayout = receiveAwardsLayout;
        this.sloganText = sloganText;
        this.statusLabel = statusLabel;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Each call builds a new binding without caching, so binding the same root twice yields two
     * objects pointing at the same views. The lookups search below rootView, so the root's own ID
     * plays no part.
     */
    @NonNull
    public static AwardsCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // The labelled block works as a forward jump: each break skips the return and lands on the
        // throw, with id still holding the ID that failed. Because the order is fixed, if both
        // awardsReceived and statusLabel were absent, the message would name awardsReceived only.
        missingId: {
            id = R.id.activityDescription;
            TextView activityDescription = ViewBindings.findChildViewById(rootView, id);
            if (activityDescription == null) {
                break missingId;
            }

            id = R.id.activityHead;
            AppCompatImageView activityHead = ViewBindings.findChildViewById(rootView, id);
            if (activityHead == null) {
                break missingId;
            }

            id = R.id.awardsReceived;
            TextView awardsReceived = ViewBindings.findChildViewById(rootView, id);
            if (awardsReceived == null) {
                break missingId;
            }

            id = R.id.awardsThisWeek;
            TextView awardsThisWeek = ViewBindings.findChildViewById(rootView, id);
            if (awardsThisWeek == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrierSlogan;
            Barrier barrierSlogan = ViewBindings.findChildViewById(rootView, id);
            if (barrierSlogan == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            AppCompatImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirmText;
            MaterialButton confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.gotoButton;
            TextView gotoButton = ViewBindings.findChildViewById(rootView, id);
            if (gotoButton == null) {
                break missingId;
            }

            id = R.id.receiveAwardsLayout;
            LinearLayout receiveAwardsLayout = ViewBindings.findChildViewById(rootView, id);
            if (receiveAwardsLayout == null) {
                break missingId;
            }

            id = R.id.sloganText;
            TextView sloganText = ViewBindings.findChildViewById(rootView, id);
            if (sloganText == null) {
                break missingId;
            }

            id = R.id.statusLabel;
            TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            // The cast runs only after all twelve children are found, so a root that is not a
            // CardView throws ClassCastException here even when every child exists.
            return new AwardsCardBinding((CardView) rootView, activityDescription, activityHead,
                    awardsReceived, awardsThisWeek, barrier, barrierSlogan, cancelButton,
                    confirmText, gotoButton, receiveAwardsLayout, sloganText, statusLabel);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message points at a layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
