// Stand-in for the CyberGarage UPnP search-response listener (org.cybergarage.upnp.device); the
// stand-in network answers searches through DeviceChangeListener only.
package org.cybergarage.upnp.device;

public interface SearchResponseListener {
}
