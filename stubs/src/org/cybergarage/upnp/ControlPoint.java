// Stand-in for the CyberGarage UPnP library (org.cybergarage.upnp), which no registry here serves,
// and for the network it searches: no packet is sent. The "network" is the list of stand-in
// renderers in network(), one TV by default; a search announces each one not yet found.
package org.cybergarage.upnp;

import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.event.EventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ControlPoint {

    private static final List<Device> NETWORK = new CopyOnWriteArrayList<>();

    static {
        NETWORK.add(new Device("Living room TV", "uuid:standin-tv-1"));
    }

    private final List<DeviceChangeListener> deviceListeners = new CopyOnWriteArrayList<>();
    private final List<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final List<Device> found = new ArrayList<>();
    private boolean started;

    /** The stand-in renderers that a search can find. */
    public static List<Device> network() {
        return NETWORK;
    }

    public boolean start() {
        started = true;
        return true;
    }

    public boolean stop() {
        started = false;
        return true;
    }

    /** Announces every renderer of the network not found yet, and drops those that left it. */
    public synchronized void search() {
        if (!started) {
            return;
        }
        for (Device device : new ArrayList<>(found)) {
            if (!NETWORK.contains(device)) {
                found.remove(device);
                for (DeviceChangeListener listener : deviceListeners) {
                    listener.deviceRemoved(device);
                }
            }
        }
        for (Device device : NETWORK) {
            if (!found.contains(device)) {
                found.add(device);
                for (DeviceChangeListener listener : deviceListeners) {
                    listener.deviceAdded(device);
                }
            }
        }
    }

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        deviceListeners.add(listener);
    }

    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }
}
