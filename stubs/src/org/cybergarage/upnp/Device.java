// Stand-in for a CyberGarage UPnP device (org.cybergarage.upnp): a TV renderer that keeps what it
// was asked to play (the transport URI), whether it plays, and its volume.
package org.cybergarage.upnp;

/**
 * Carries out the actions of its two services itself, unlike a CyberGarage device, which only
 * describes a remote one: Play fails until SetAVTransportURI gives an address, Pause works only
 * while playing, and SetVolume outside 0 to 100, or not a number, is refused; volume starts at 20.
 */
public class Device {

    static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    private final String friendlyName;
    private final String uuid;
    private final ServiceList services = new ServiceList();
    private volatile String currentUri;
    private volatile String transportState = "NO_MEDIA_PRESENT";
    private volatile int volume = 20;

    public Device(String friendlyName, String uuid) {
        this.friendlyName = friendlyName;
        this.uuid = uuid;
        services.add(new Service(this, AV_TRANSPORT));
        services.add(new Service(this, RENDERING_CONTROL));
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getUUID() {
        return uuid;
    }

    public ServiceList getServiceList() {
        return services;
    }

    public Service getService(String serviceType) {
        for (int i = 0; i < services.size(); i++) {
            if (services.getService(i).getServiceType().equals(serviceType)) {
                return services.getService(i);
            }
        }
        return null;
    }

    /** The address the TV was last given to play, or null. */
    public String getCurrentURI() {
        return currentUri;
    }

    public int getVolume() {
        return volume;
    }

    /** Carries out one action on this renderer; false when the renderer refuses it. */
    boolean perform(String actionName, Action action) {
        switch (actionName) {
            case "SetAVTransportURI":
                currentUri = action.getArgumentValue("CurrentURI");
                transportState = "STOPPED";
                return currentUri != null;
            case "Play":
                if (currentUri == null) {
                    return false;
                }
                transportState = "PLAYING";
                return true;
            case "Pause":
                if (!"PLAYING".equals(transportState)) {
                    return false;
                }
                transportState = "PAUSED_PLAYBACK";
                return true;
            case "Stop":
                transportState = currentUri == null ? "NO_MEDIA_PRESENT" : "STOPPED";
                return true;
            case "SetVolume":
                int wanted = action.getIntegerArgumentValue("DesiredVolume");
                if (wanted < 0 || wanted > 100) {
                    return false;
                }
                volume = wanted;
                return true;
            case "GetVolume":
                action.setArgumentValue("CurrentVolume", volume);
                return true;
            default:
                return false;
        }
    }
}
