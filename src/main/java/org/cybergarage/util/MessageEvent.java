package org.cybergarage.util;

import org.cybergarage.upnp.Device;

/**
 * Posted on the event bus when the search finds a casting device (ADD_DEVICE) or one leaves
 * (REMOVE_DEVICE), so that an open device list follows.
 */
public class MessageEvent {

    public static final int ADD_DEVICE = 0;
    public static final int REMOVE_DEVICE = 1;

    private int state = ADD_DEVICE;
    private Device device;

    public MessageEvent() {
    }

    public MessageEvent(Device device) {
        this.device = device;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
