// Stand-in for the Connect SDK (com.connectsdk; outside device-casting code not served): no device is found here.
// This is the volume control a device offers; as no device is found, none is ever made.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface VolumeControl {
    interface VolumeListener extends ResponseListener<Float> {
    }

    void getVolume(VolumeListener listener);

    void setVolume(float volume, ResponseListener<Object> listener);
}
