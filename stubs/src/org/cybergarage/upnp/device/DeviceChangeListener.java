// Stand-in for the CyberGarage UPnP device listener (org.cybergarage.upnp.device).
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.Device;

public interface DeviceChangeListener {
    void deviceAdded(Device device);

    void deviceRemoved(Device device);
}
