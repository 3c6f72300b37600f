// Stand-in for the Connect SDK (com.connectsdk; outside device-casting code not served): no device is found here.
// This is a device entry: the app also makes its own entries for other apps. A device of the stand-in has no
// services, so it offers no capability.
package com.connectsdk.device;

import com.connectsdk.service.capability.MediaControl;

public class ConnectableDevice {
    private String id;
    private String ipAddress;
    private String friendlyName;
    private String modelName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    /** The id of the service the device was found by: none. */
    public String getServiceId() {
        return null;
    }

    /** The names of the services connected, comma separated: none. */
    public String getConnectedServiceNames() {
        return "";
    }

    /**
     * Always null, as is getMediaControl; the library looks the capability up among the device's
     * services.
     */
    public <T> T getCapability(Class<T> capability) {
        return null;
    }

    public MediaControl getMediaControl() {
        return null;
    }

    public void disconnect() {
    }
}
