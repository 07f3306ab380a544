package org.cybergarage.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The cast button: a tap searches the network and lists the TVs found (chooser), or, while a TV
 * plays, shows its controls (controller). The screen hands it the address to cast and hears when
 * a TV starts or stops playing.
 */
public class MediaRouterButton extends AppCompatImageView {

    /** Told on the main thread when a TV took the stream (connected) or was stopped. */
    public interface MediaRouteCallback {
        void connected();

        void disconnected();
    }

    public MediaRouterButton(Context context) {
        this(context, null);
    }

    public MediaRouterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showDialog());
    }

    /** The address a chosen TV is to play; a TV already playing switches to it. */
    public void setRemoteVideoUrl(String url) {
        ControllerManager.newInstance().setRemoteVideoUrl(url);
    }

    public void setMediaRouteCallback(MediaRouteCallback callback) {
        ControllerManager.newInstance().setMediaRouteCallback(callback);
    }

    public void pause() {
        ControllerManager.newInstance().pause();
    }

    public void resume() {
        ControllerManager.newInstance().resume();
    }

    public void stop() {
        ControllerManager.newInstance().stop();
    }

    private void showDialog() {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        ControllerManager controller = ControllerManager.newInstance();
        if (controller.getConnectState() == ControllerManager.CONNECT_STATE_CONNECTED) {
            MediaRouterDialogFactory.getDefault().onCreateControllerDialogFragment().show(manager, "dlna_controller");
        } else {
            controller.search();
            MediaRouterDialogFactory.getDefault().onCreateChooserDialogFragment().show(manager, "dlna_chooser");
        }
    }
}
