// Stand-in for the CyberGarage UPnP notify listener (org.cybergarage.upnp.device); the stand-in
// network sends no notifications.
package org.cybergarage.upnp.device;

public interface NotifyListener {
}
