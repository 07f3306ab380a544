/*
 * Shows a cast control dialog with the current route name, a volume slider, a close button and a
 * stop-casting button, all driven through ControllerManager. onCreate inflates the layout and
 * wires the views. onAttachedToWindow fills in the title, registers a volume callback and requests
 * the current volume, and onDetachedFromWindow clears that callback. The slider sends a value only
 * when the user releases it, and the callback moves the slider only while the dialog is attached.
 * Releases of the volume keys are consumed.
 */
package org.cybergarage.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.Comparator;

import com.smallnine.live.R;
import org.cybergarage.upnp.Device;

public class MediaRouterControllerDialog extends AppCompatDialog {
    private static final String TAG = "MediaRouteCtrlDialog";

    /**
     * Evaluated once, when the class loads, from the log level set for TAG.
     */
    static final boolean DEBUG = Log.isLoggable(TAG, Log.DEBUG);

    /**
     * Platform button ids from the layout: button1 becomes the stop button, and onCreate hides
     * button2 and button3.
     */
    static final int BUTTON_STOP_RES_ID = android.R.id.button1;
    static final int BUTTON_DISCONNECT_RES_ID = android.R.id.button2;
    private static final int BUTTON_NEUTRAL_RES_ID = android.R.id.button3;

    private static final int MSG_UPDATE_ROUTES_VIEW = 1;
    private static final int MSG_UPDATE_ROUTE_VOLUME_BY_USER = 2;

    private static final int UPDATE_ROUTES_VIEW_DELAY_MS = 300;
    private static final int CONNECTION_TIMEOUT_MS = 30000;
    private static final int UPDATE_VOLUME_DELAY_MS = 500;

    private static final int MUTED_VOLUME = 0;
    private static final int MIN_UNMUTED_VOLUME = 1;

    private static final int BLUR_RADIUS = 10;

    private static final int COLOR_WHITE_ON_LIGHT_BACKGROUND = 0xFF000000;

    /**
     * Assigned during construction from getContext(), after the superclass constructor has set the
     * context.
     */
    Context mContext = getContext();
    private boolean mAttachedToWindow;
    private TextView mTitleView;
    private Button mStopCastingButton;
    private ImageButton mCloseButton;
    private boolean mCreated;


    private SeekBar volumeSlider;


    /**
     * ControllerManager calls this with a volume value. The attached check keeps the value from
     * being written to the slider while the dialog is off screen.
     */
    private ControllerManager.GetVolumeStatus mGetVolumeStatus = new ControllerManager.GetVolumeStatus() {
        @Override
        public void volume(int vol) {
            if(mAttachedToWindow) {
                volumeSlider.setProgress(vol);
            }
        }
    };


    public MediaRouterControllerDialog(Context context) {
        this(context, 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set before the callback is registered, so the guard in the callback does not
        // drop the volume reply.
        mAttachedToWindow = true;
        //设置设备title
        mTitleView.setText(ControllerManager.newInstance().getRouteName());

        ControllerManager.newInstance().setGetVolumeStatus(mGetVolumeStatus);
        ControllerManager.newInstance().getVolume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlna_controller_dialog);
        mCloseButton = (ImageButton) findViewById(R.id.dlna_close);
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });


        findViewById(BUTTON_DISCONNECT_RES_ID).setVisibility(View.GONE);
        findViewById(BUTTON_NEUTRAL_RES_ID).setVisibility(View.GONE);

        mStopCastingButton = (Button) findViewById(BUTTON_STOP_RES_ID);
        mStopCastingButton.setText(R.string.dlna_controller_stop_casting);
        mStopCastingButton.setTextColor(MediaRouterThemeHelper.getButtonTextColor(mContext));
        mStopCastingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops playback before closing the dialog.
                ControllerManager.newInstance().stop();
                dismiss();
            }
        });

        mTitleView = (TextView) findViewById(R.id.dlna_name);
        mTitleView.setTextColor(COLOR_WHITE_ON_LIGHT_BACKGROUND);

        volumeSlider = findViewById(R.id.dlna_volume_slider);
        mVolumeChangeListener = new VolumeChangeListener();
        volumeSlider.setOnSeekBarChangeListener(mVolumeChangeListener);
        // Progress therefore runs from 0 to 100 and is passed unchanged to setVolume; a thumb at
        // the midpoint sends 50.
        volumeSlider.setMax(100);


        mCreated = true;
        // Sizes the window only after the content view is set.
        updateLayout();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the callback, so the manager no longer pushes volumes into this dialog once it is
        // detached.
        ControllerManager.newInstance().setGetVolumeStatus(null);
        mAttachedToWindow = false;
    }


    /**
     * Called from onCreate and, on configuration changes, by the hosting fragment; the width and
     * height come from MediaRouterDialogHelper for the current context.
     */
    void updateLayout() {
        int width = MediaRouterDialogHelper.getDialogWidth(mContext);
        int height = MediaRouterDialogHelper.getDialogHeight(mContext);
        getWindow().setLayout(width, height);
    }


    public MediaRouterControllerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    MediaRouterControllerDialog.VolumeChangeListener mVolumeChangeListener;


    /**
     * Only onStopTrackingTouch acts, so a drag sends a single setVolume with the final position
     * instead of one call per step.
     */
    private class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
        private static final long MIN_INTERVAL_TIME = 50;
        private long lastTime;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            ControllerManager.newInstance().setVolume(seekBar.getProgress());
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Both volume keys return true so their releases go no further; every other key is handed
        // to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Consume volume key releases.
                return true;
        }

        return super.onKeyUp(keyCode, event);
    }


    /**
     * Orders devices by friendly name, ignoring case, so "bedroom" sorts before "Kitchen";
     * sInstance is one shared comparator.
     */
    static final class RouteComparator implements Comparator<Device> {
        static final RouteComparator sInstance = new RouteComparator();

        @Override
        public int compare(Device lhs, Device rhs) {
            return lhs.getFriendlyName().compareToIgnoreCase(rhs.getFriendlyName());
        }
    }


}
