/*
 * Moves a view by its translation as a finger drags it and, in STICKY_X mode, animates it to the
 * nearer side edge of its parent on release. The Builder gathers the settings, and the private
 * constructor installs the touch listener only when dragging is enabled. A touch that never passes
 * the touch slop returns false at every step, so the view's own click handling still runs.
 */
package drag;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets a view be dragged inside its parent. With STICKY_X it moves back to the nearer side edge
 * when let go. A touch that does not move past the touch slop stays a click.
 */
public class DragHelper {

    public enum Mode {
        STICKY_X
    }

    public interface OnDragListener {
        void onDragEnd(View view);
    }

    private final View view;
    private final Mode mode;
    private final OnDragListener listener;
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    @SuppressLint("ClickableViewAccessibility")
    private DragHelper(Builder<?> builder) {
        view = builder.view;
        mode = builder.mode;
        listener = builder.listener;
        // Without setDragEnabled(true) the helper is built but the view gets no touch listener.
        if (builder.dragEnabled) {
            view.setOnTouchListener((v, event) -> onTouch(event));
        }
    }

    private boolean onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because moving the view would shift the
                // view-relative getX and getY under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = view.getTranslationX();
                startTranslationY = view.getTranslationY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    // Clears the pressed state so the view no longer looks pressed once a drag
                    // begins.
                    view.setPressed(false);
                }
                if (dragging) {
                    view.setTranslationX(startTranslationX + dx);
                    view.setTranslationY(startTranslationY + dy);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (mode == Mode.STICKY_X && view.getParent() instanceof View) {
                    int parentWidth = ((View) view.getParent()).getWidth();
                    float center = view.getLeft() + view.getTranslationX() + view.getWidth() / 2f;
                    // Example: a parent 1080 wide and a view 200 wide at left 100 with translation
                    // 500 give a center of 700, past 540, so the target left is 880 and
                    // translationX animates to 780.
                    float targetLeft = center < parentWidth / 2f ? 0 : parentWidth - view.getWidth();
                    // Only translationX animates; the vertical drag position stays where it was
                    // let go.
                    view.animate().translationX(targetLeft - view.getLeft()).start();
                }
                if (listener != null) {
                    listener.onDragEnd(view);
                }
                // Consuming the release of a drag keeps it from also turning into a click.
                return true;
            default:
                return false;
        }
    }

    public static class Builder<V extends View> {
        private final V view;
        /**
         * STICKY_X is the default and also the only mode there is.
         */
        private Mode mode = Mode.STICKY_X;
        private boolean dragEnabled;
        private OnDragListener listener;

        public Builder(V view) {
            this.view = view;
        }

        public Builder<V> setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder<V> setDragEnabled(boolean dragEnabled) {
            this.dragEnabled = dragEnabled;
            return this;
        }

        public Builder<V> setListener(OnDragListener listener) {
            this.listener = listener;
            return this;
        }

        public DragHelper build() {
            return new DragHelper(this);
        }
    }
}
