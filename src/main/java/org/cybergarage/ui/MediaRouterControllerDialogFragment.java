/*
 * Wraps MediaRouterControllerDialog in a DialogFragment with the Theme_MediaRouter style and keeps
 * a reference to it, so configuration changes can resize it through updateLayout.
 */
package org.cybergarage.ui;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.smallnine.live.R;

public class MediaRouterControllerDialogFragment extends DialogFragment {

    private MediaRouterControllerDialog mDialog;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mDialog is null until onCreateDialog has run.
        if (mDialog == null) {
            return;
        }
        mDialog.updateLayout();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new MediaRouterControllerDialog(getContext(), R.style.Theme_MediaRouter);
        return mDialog;
    }
}
