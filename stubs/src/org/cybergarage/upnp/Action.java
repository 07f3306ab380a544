// Stand-in for a CyberGarage UPnP action (org.cybergarage.upnp): posting it carries it out on the
// stand-in renderer instead of sending a SOAP request.
package org.cybergarage.upnp;

import java.util.HashMap;
import java.util.Map;

public class Action {

    private final Device device;
    private final String name;
    private final Map<String, String> arguments = new HashMap<>();
    private final UPnPStatus status = new UPnPStatus();

    Action(Device device, String name) {
        this.device = device;
        this.name = name;
    }

    public void setArgumentValue(String name, String value) {
        arguments.put(name, value);
    }

    public void setArgumentValue(String name, int value) {
        arguments.put(name, String.valueOf(value));
    }

    public String getArgumentValue(String name) {
        return arguments.get(name);
    }

    int getIntegerArgumentValue(String name) {
        try {
            return Integer.parseInt(arguments.get(name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** True when the renderer carried the action out. */
    public boolean postControlAction() {
        boolean done = device.perform(name, this);
        status.description = done ? "OK" : "Action Failed: " + name;
        return done;
    }

    public UPnPStatus getStatus() {
        return status;
    }
}
