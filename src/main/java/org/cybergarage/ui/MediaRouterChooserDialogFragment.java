/*
 * Shows a device chooser dialog inside a DialogFragment and keeps its device list in step with
 * MessageEvent posts from EventBus. onCreateDialog builds the dialog through the overridable
 * onCreateChooserDialog and registers the fragment as a subscriber, and onDestroy unregisters it.
 * Each event either removes its device or appends it when no listed device shares its UUID, then
 * refreshes the adapter. Configuration changes resize the dialog through updateLayout.
 */
package org.cybergarage.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import java.util.HashMap;
import java.util.List;

import com.smallnine.live.R;
import org.cybergarage.upnp.Device;
import org.cybergarage.util.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaRouterChooserDialogFragment extends DialogFragment {

    private MediaRouterChooserDialog mDialog;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mDialog stays null until onCreateDialog has run, so a configuration change before then
        // is ignored.
        if (mDialog == null) {
            return;
        }
        mDialog.updateLayout();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = onCreateChooserDialog(getContext(), savedInstanceState);
        // Registration happens only once a dialog exists, so the handler below can reach mDialog;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return mDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers events on the UI thread, where the list and its adapter may be
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int state = event.getState();
        Device d = event.getDevice();

        // Every state other than REMOVE_DEVICE is handled as an add.
        if (state == MessageEvent.REMOVE_DEVICE) {
            try {
                mDialog.getmDevices().remove(d);
                mDialog.getmAdapter().notifyDataSetChanged();
            } catch (Exception e) {
                Log.e("MediaRouter", "state:" + state + "---" + e.getMessage());
            }
        } else {
            String uuid = d.getUUID();
            try {
                List<Device> devices = mDialog.getmDevices();
                if (devices.size() == 0) {
                    mDialog.getmDevices().add(d);
                    mDialog.getmAdapter().notifyDataSetChanged();
                } else {
                    // The map, keyed by UUID, is used only to test whether the device is already
                    // listed. For example, if the list holds one device with UUID u1, an event for
                    // u1 adds nothing and an event for u2 appends it.
                    HashMap<String, Device> map = new HashMap();
                    for (int i = 0; i < devices.size(); i++) {
                        map.put(devices.get(i).getUUID(), devices.get(i));
                    }
                    Device d1 = map.get(uuid);
                    if (d1 == null) {
                        mDialog.getmDevices().add(d);
                        mDialog.getmAdapter().notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                Log.e("MediaRouter", "state:" + state + "---" + e.getMessage());
            }
        }

    }

    /**
     * Subclasses can override this to supply another dialog; by default it uses the
     * Theme_MediaRouter style.
     */
    public MediaRouterChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
        return new MediaRouterChooserDialog(context, R.style.Theme_MediaRouter);
    }
}
