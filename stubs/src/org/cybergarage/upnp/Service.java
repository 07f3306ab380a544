// Stand-in for a CyberGarage UPnP service (org.cybergarage.upnp) of a stand-in renderer.
package org.cybergarage.upnp;

import java.util.Arrays;
import java.util.List;

public class Service {

    private static final List<String> AV_TRANSPORT_ACTIONS = Arrays.asList("SetAVTransportURI", "Play", "Pause", "Stop");
    private static final List<String> RENDERING_ACTIONS = Arrays.asList("SetVolume", "GetVolume");

    private final Device device;
    private final String serviceType;

    Service(Device device, String serviceType) {
        this.device = device;
        this.serviceType = serviceType;
    }

    public String getServiceType() {
        return serviceType;
    }

    /** A new action of this service, or null when the service has no such action. */
    public Action getAction(String name) {
        List<String> actions = Device.AV_TRANSPORT.equals(serviceType) ? AV_TRANSPORT_ACTIONS : RENDERING_ACTIONS;
        return actions.contains(name) ? new Action(device, name) : null;
    }
}
