// Stand-in for the Connect SDK (com.connectsdk; outside device-casting code not served): no device is found here.
// This is the error of a device command.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
