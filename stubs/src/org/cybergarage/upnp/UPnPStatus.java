// Stand-in for the CyberGarage UPnP status (org.cybergarage.upnp) of the last posted action.
package org.cybergarage.upnp;

public class UPnPStatus {

    String description = "";

    public String getDescription() {
        return description;
    }
}
