// Stand-in for the CyberGarage UPnP event listener (org.cybergarage.upnp.event).
package org.cybergarage.upnp.event;

public interface EventListener {
    void eventNotifyReceived(String uuid, long seq, String varName, String value);
}
