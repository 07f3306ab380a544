/*
 * Drives DLNA renderers over UPnP through one shared manager. A ControlPoint discovers devices,
 * keeps those offering the AVTransport service, and announces additions and removals on EventBus.
 * Play, pause, stop and volume commands are posted to a single worker thread, so control actions
 * run one after another off the main thread, while route callbacks are posted back to the main
 * looper. A device is chosen by index into the discovered list. Playback needs both a chosen
 * device and a valid remote URL, which may arrive in either order because each setter posts a play
 * attempt.
 */
package org.cybergarage.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import java.util.ArrayList;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;
import org.cybergarage.upnp.ServiceList;
import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.device.NotifyListener;
import org.cybergarage.upnp.device.SearchResponseListener;
import org.cybergarage.upnp.event.EventListener;
import org.cybergarage.util.MessageEvent;
import org.greenrobot.eventbus.EventBus;

class ControllerManager {

    private static final String TAG = "ControllerManager";
    private static final String SERVICE_AV_TRANSPORT =
            "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String SERVICE_RENDERING_CONTROL =
            "urn:schemas-upnp-org:service:RenderingControl:1";
    private static final String ACTION_SET_AV_TRANSPORT_URI =
            "SetAVTransportURI";
    private static final String ACTION_PLAY = "Play";
    private static final String ACTION_PAUSE = "Pause";
    private static final String ACTION_STOP = "Stop";
    private static final String ACTION_SET_VOLUME = "SetVolume";
    private static final String ACTION_GET_VOLUME = "GetVolume";
    public static final int CONNECT_STATE_UNCONNECTED = 0;
    public static final int CONNECT_STATE_CONNECTED = 1;
    public static final int CONNECT_STATE_CONNECTING = 2;

    /**
     * Volatile so the unsynchronized first check in newInstance sees a fully constructed manager.
     */
    private static volatile ControllerManager sInstance;
    /**
     * Set under the instance lock; the connected and disconnected notifications read it again when
     * they run on the main thread.
     */
    private volatile MediaRouterButton.MediaRouteCallback mMediaRouteCallback;
    private Handler mWorkHandler;
    private Handler mMainHandler;
    private HandlerThread mWorkThread;
    private String mRemoteVideoUrl;
    private ControlPoint controlPoint;
    /**
     * Changed from the ControlPoint device callbacks. play(index) indexes into this list, and
     * getDevices returns the list itself rather than a copy.
     */
    private ArrayList<Device> devices;
    private ArrayList<SearchResponseListener> searchResponseListener;
    private ArrayList<EventListener> eventListeners;
    private ArrayList<NotifyListener> notifyListeners;
    private Device currentDevice;
    /**
     * Becomes CONNECTING when a play attempt starts and CONNECTED once the URI is accepted. It
     * returns to UNCONNECTED when setting the URI fails or when stop succeeds. setVolume only acts
     * while it is CONNECTED.
     */
    private int mConnectState = CONNECT_STATE_UNCONNECTED;
    private GetVolumeStatus mGetVolumeStatus;
    /**
     * Last volume confirmed by SetVolume or read by GetVolume; upVolume and downVolume step from
     * it by one.
     */
    private int mCurrentVolume = 0;


    private ControllerManager() {
        devices = new ArrayList<>();
        searchResponseListener = new ArrayList<>();
        eventListeners = new ArrayList<>();
        notifyListeners = new ArrayList<>();
        controlPoint = new ControlPoint();
        // The worker thread is started before its Handler is made, because getLooper needs a
        // running thread.
        mWorkThread = new HandlerThread("dlnaControlThread");
        mWorkThread.start();
        mWorkHandler = new Handler(mWorkThread.getLooper());
        mMainHandler = new Handler(Looper.getMainLooper());
        // Renderer event notifications are relayed to every registered EventListener in
        // registration order.
        controlPoint.addEventListener((uuid, seq, varName, value) -> {
            Log.d(TAG, String.format("uuid:%s\nseq:%d\nvarName:%s\nvalue:%s"
                    , uuid, seq, varName, value));
            for (int i = 0; i < eventListeners.size(); i++) {
                eventListeners.get(i).eventNotifyReceived(uuid, seq, varName,
                        value);
            }
        });
        controlPoint.addDeviceChangeListener(new DeviceChangeListener() {

            @Override
            public void deviceAdded(Device device) {
                Log.i(TAG, "Device was added, device name: " + device);
                // Devices without AVTransport never enter the list or trigger an event, so play
                // indexes only ever refer to supported renderers.
                if (device != null && isSupportDLNA(device.getServiceList())) {
                    devices.add(device);
                    EventBus.getDefault().post(new MessageEvent(device));
                }
            }

            @Override
            public void deviceRemoved(Device device) {
                Log.i(TAG, "Device was removed, device name:" + device);
                devices.remove(device);
                MessageEvent tp = new MessageEvent();
                tp.setState(MessageEvent.REMOVE_DEVICE);
                tp.setDevice(device);
                EventBus.getDefault().post(tp);
            }
        });
    }

    /**
     * The lock with a second null check ensures only one manager, and so only one worker thread,
     * is created when calls race.
     */
    static ControllerManager newInstance() {
        if (sInstance == null) synchronized (ControllerManager.class) {
            if (sInstance == null) sInstance = new ControllerManager();
        }
        return sInstance;
    }

    /**
     * After release, the next newInstance builds a new manager with a fresh worker thread and
     * control point.
     */
    static void release() {
        if (sInstance != null) {
            sInstance.releaseManager();
        }
        sInstance = null;
    }

    void setGetVolumeStatus(GetVolumeStatus getVolumeStatus) {
        this.mGetVolumeStatus = getVolumeStatus;
    }

    void setMediaRouteCallback(MediaRouterButton.MediaRouteCallback callback) {
        synchronized (this) {
            this.mMediaRouteCallback = callback;
        }
    }

    /**
     * Returns true at the first service whose type equals the AVTransport URN, and false for a
     * null or empty list. RenderingControl is not required, so volume calls on an accepted device
     * can still find no service and return false.
     */
    private boolean isSupportDLNA(ServiceList serviceList) {
        if (serviceList == null) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            Service service = serviceList.getService(i);
            if (SERVICE_AV_TRANSPORT.equals(service.getServiceType())) {
                return true;
            }
        }
        return false;
    }

    void registerSearchResponseListener(SearchResponseListener listener) {
        searchResponseListener.add(listener);
    }

    void unregisterSearchResponseListener(SearchResponseListener listener) {
        searchResponseListener.remove(listener);
    }

    void registerEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    void unregisterEventListener(EventListener listener) {
        eventListeners.remove(listener);
    }

    void registerNotifyListener(NotifyListener listener) {
        notifyListeners.add(listener);
    }

    void unregisterNotifyListener(NotifyListener listener) {
        notifyListeners.remove(listener);
    }

    /**
     * Posting playInternal here means a URL set after a device was chosen starts playback at once.
     * With no device yet, playInternal returns without effect and play(index) retries later.
     */
    void setRemoteVideoUrl(String url) {
        mRemoteVideoUrl = url;
        mWorkHandler.post(this::playInternal);
    }

    void search() {
        // start and search run on the worker thread so their network waits do not block the
        // caller.
        mWorkHandler.post(() -> {
            controlPoint.start();
            controlPoint.search();
        });
    }

    /**
     * Indexes at or past the end are ignored. The chosen device stays current for pause, resume,
     * stop and volume until another index is played.
     */
    void play(int index) {
        if (index >= devices.size()) {
            return;
        }
        currentDevice = devices.get(index);
        mWorkHandler.post(this::playInternal);
    }

    void pause() {
        if (currentDevice != null) mWorkHandler.post(this::pauseInternal);
    }

    public void resume() {
        if (currentDevice != null) mWorkHandler.post(this::resumeInternal);
    }

    void stop() {
        if (currentDevice != null) mWorkHandler.post(this::stopInternal);
    }

    public void setVolume(int volume) {
        if (currentDevice != null && mConnectState == CONNECT_STATE_CONNECTED)
            mWorkHandler.post(() -> setVolumeInternal(volume));
    }

    public void getVolume() {
        if (currentDevice != null) mWorkHandler.post(this::getVolumeInternal);
    }

    /**
     * Example: with mCurrentVolume at 10 this requests 11. The stored value becomes 11 only after
     * the renderer accepts it, so two presses before that both request 11.
     */
    public void upVolume() {
        setVolume(mCurrentVolume + 1);
    }

    public void downVolume() {
        setVolume(mCurrentVolume - 1);
    }

    /**
     * Sends SetAVTransportURI with empty metadata, then Play at speed 1, both for instance 0.
     * Returns false at the first missing URL, device, service or action, or at the first rejected
     * request.
     */
    private boolean playInternal() {
        if (TextUtils.isEmpty(mRemoteVideoUrl) || !URLUtil.isValidUrl(mRemoteVideoUrl))
            return false;
        if (currentDevice == null) return false;
        mConnectState = CONNECT_STATE_CONNECTING;
        Service service = currentDevice.getService(SERVICE_AV_TRANSPORT);
        if (service == null) return false;
        Action action = service.getAction(ACTION_SET_AV_TRANSPORT_URI);
        if (action == null) return false;
        action.setArgumentValue("InstanceID", "0");
        action.setArgumentValue("CurrentURI", mRemoteVideoUrl);
        action.setArgumentValue("CurrentURIMetaData", "");
        // A rejected URI puts the state back to UNCONNECTED and logs the renderer's status
        // description.
        if (!action.postControlAction()) {// error message
            mConnectState = CONNECT_STATE_UNCONNECTED;
            Log.e("upnpErr", action.getStatus().getDescription());
            return false;
        }
        // CONNECTED is set once the URI is accepted. The Play action is then posted, and
        // connected() is reported only if the renderer accepts it.
        mConnectState = CONNECT_STATE_CONNECTED;
        action = service.getAction(ACTION_PLAY);
        if (action == null) return false;
        action.setArgumentValue("InstanceID", "0");
        action.setArgumentValue("Speed", 1);
        if (!action.postControlAction()) {// error message
            Log.e("upnpErr", action.getStatus().getDescription());
            return false;
        }
        synchronized (ControllerManager.this) {
            if (mMediaRouteCallback != null) {
                mMainHandler.post(() -> mMediaRouteCallback.connected());
            }
        }
        return true;
    }

    /**
     * Posts only the Play action, without sending the URI again, yet still needs a valid stored
     * URL. On success it reports connected() again without changing mConnectState.
     */
    private boolean resumeInternal() {
        if (TextUtils.isEmpty(mRemoteVideoUrl) || !URLUtil.isValidUrl(mRemoteVideoUrl))
            return false;
        if (currentDevice == null) return false;
        Service service = currentDevice.getService(SERVICE_AV_TRANSPORT);
        if (service == null) return false;
        Action action = service.getAction(ACTION_PLAY);
        if (action == null) return false;
        action.setArgumentValue("InstanceID", "0");
        action.setArgumentValue("Speed", 1);
        if (!action.postControlAction()) {// error message
            Log.e("upnpErr", action.getStatus().getDescription());
            return false;
        }
        synchronized (ControllerManager.this) {
            if (mMediaRouteCallback != null) {
                mMainHandler.post(() -> mMediaRouteCallback.connected());
            }
        }
        return true;
    }

    /**
     * Failures are only logged; no result is returned and the connection state is left as it was.
     */
    private void pauseInternal() {
        if (currentDevice == null) return;
        Service service = currentDevice.getService(SERVICE_AV_TRANSPORT);
        if (service == null) return;
        Action action = service.getAction(ACTION_PAUSE);
        if (action == null) return;
        action.setArgumentValue("InstanceID", "0");
        if (!action.postControlAction()) {// error message
            Log.e("upnpErr", action.getStatus().getDescription());
        }
    }

    /**
     * Only a successful Stop resets the state to UNCONNECTED and reports disconnected(); a
     * rejected one leaves both unchanged.
     */
    private boolean stopInternal() {
        if (currentDevice == null) return false;
        Service service = currentDevice.getService(SERVICE_AV_TRANSPORT);
        if (service == null) return false;
        Action action = service.getAction(ACTION_STOP);
        if (action == null) return false;
        action.setArgumentValue("InstanceID", "0");
        if (!action.postControlAction()) {
            return false;
        }
        mConnectState = CONNECT_STATE_UNCONNECTED;
        Log.e("upnpErr", action.getStatus().getDescription());
        synchronized (ControllerManager.this) {
            if (mMediaRouteCallback != null) {
                mMainHandler.post(() -> mMediaRouteCallback.disconnected());
            }
        }
        return true;
    }

    private boolean setVolumeInternal(int volume) {
        if (currentDevice == null) return false;
        Service service = currentDevice.getService(SERVICE_RENDERING_CONTROL);
        if (service == null) return false;
        Action action = service.getAction(ACTION_SET_VOLUME);
        if (action == null) return false;
        // The requested value is kept only if the request succeeds, so the next up or down step
        // starts from it.
        action.setArgumentValue("InstanceID", "0");
        action.setArgumentValue("Channel", "Master");
        action.setArgumentValue("DesiredVolume", volume);
        boolean ok = action.postControlAction();
        if (ok) mCurrentVolume = volume;
        return ok;
    }

    /**
     * Does nothing unless a GetVolumeStatus receiver is set. The CurrentVolume argument is parsed
     * as an int and stored. A missing or non-numeric value is caught and logged, but the method
     * still returns true because the request itself succeeded.
     */
    private boolean getVolumeInternal() {
        if (currentDevice == null || mGetVolumeStatus == null) return false;
        Service service = currentDevice.getService(SERVICE_RENDERING_CONTROL);
        if (service == null) return false;
        Action action = service.getAction(ACTION_GET_VOLUME);
        if (action == null) return false;
        action.setArgumentValue("InstanceID", "0");
        action.setArgumentValue("Channel", "Master");
        if (action.postControlAction()) {
            try {
                mCurrentVolume = Integer.parseInt(action.getArgumentValue(
                        "CurrentVolume"));
                if (mGetVolumeStatus != null)
                    mGetVolumeStatus.volume(mCurrentVolume);
            } catch (Exception e) {
                Log.e("ControllerManager", "mGetVolumeStatus value:" + mGetVolumeStatus + e.getMessage());
            }
            return true;
        }
        return false;
    }

    void releaseManager() {
        // Pending tasks on both threads are dropped, the control point is stopped on the worker,
        // and quitSafely lets the task already running finish.
        mWorkHandler.removeCallbacksAndMessages(null);
        mMainHandler.removeCallbacksAndMessages(null);
        mWorkHandler.post(controlPoint::stop);
        mWorkThread.quitSafely();
        // Clearing the instance here as well lets a direct releaseManager call be followed by a
        // fresh newInstance.
        sInstance = null;
    }

    int getConnectState() {
        return mConnectState;
    }

    ArrayList<Device> getDevices() {
        return devices;
    }

    String getRouteName() {
        // Empty string when no device has been chosen yet.
        return currentDevice != null ? currentDevice.getFriendlyName() : "";
    }

    public interface GetVolumeStatus {
        void volume(int code);
    }
}
