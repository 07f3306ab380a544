// Stand-in for the CyberGarage UPnP service list (org.cybergarage.upnp).
package org.cybergarage.upnp;

import java.util.ArrayList;

public class ServiceList extends ArrayList<Service> {

    public Service getService(int index) {
        return get(index);
    }
}
