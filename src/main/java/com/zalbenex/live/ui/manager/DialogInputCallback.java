/*
 * Callback for a dialog button tap, given the dialog and any text.
 */
package com.zalbenex.live.ui.manager;

import android.content.DialogInterface;

public interface DialogInputCallback {
    void onInput(DialogInterface dialog, CharSequence s);
}
