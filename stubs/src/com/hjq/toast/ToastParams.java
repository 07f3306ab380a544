// Stand-in for Toaster (com.hjq.toast), which no registry here serves: only what the app calls.
package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

/** One toast request. */
public class ToastParams {
    public CharSequence text;
    /** Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public int duration = android.widget.Toast.LENGTH_SHORT;
    public long delayMillis;
    /** Accepted for compatibility; this stand-in always shows application toasts. */
    public boolean crossPageShow;
    /** Null means the style set with Toaster.setStyle. */
    public IToastStyle<?> style;
}
