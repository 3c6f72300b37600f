// Stand-in for the Connect SDK (com.connectsdk; outside device-casting code not served): no device is found here.
// This is the listener of a device command.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
