/*
 * Detects the soft keyboard by reading the window's visible display frame on every global layout
 * pass of the decor view. A drop of more than 200 pixels in visible height is reported as the
 * keyboard shown. A rise of more than 200 pixels is reported as hidden. Both callbacks receive the
 * size of the change. The first layout pass only records a baseline.
 */
package app.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {

    /**
     * Last measured visible height. Zero means no baseline has been recorded yet.
     */
    int previousHeight;

    private final View decorView;

    private OnSoftKeyBoardChangeListener keyboardListener;

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown( int height);
        void onKeyboardHidden( int height);
    }

    public SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        // The listener is never removed here, so it stays attached to the decor view's tree
        // observer.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int currentHeight = rect.height();
                // The first pass stores the baseline and reports nothing.
                if (previousHeight == 0) {
                    previousHeight = currentHeight;
                    return;
                } else if (previousHeight == currentHeight) {
                    return;
                } else if (previousHeight - currentHeight > 200) {
                    if (keyboardListener!= null) {
                        keyboardListener.onKeyboardShown(previousHeight - currentHeight);
                    }
                    // The baseline moves only after a reported change, whether or not a listener
                    // is set.
                    previousHeight = currentHeight;
                } else if (currentHeight - previousHeight > 200) {
                    if (keyboardListener!= null) {
                        keyboardListener.onKeyboardHidden(currentHeight - previousHeight);
                    }
                    previousHeight = currentHeight;
                }
            }
        });
    }

    /**
     * Creates a watcher and sets its listener in one call. The instance is not returned, so its
     * listener cannot be replaced later.
     */
    public static void attachTo(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyboardWatcher(activity).setOnSoftKeyBoardChangeListener(listener);
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.keyboardListener = listener;
    }

}
