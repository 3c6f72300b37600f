// Stand-in for the Connect SDK (com.connectsdk; outside device-casting code not served): no device is found here.
// This is the device search: it keeps its listeners and settings, and finds nothing, so no listener is called.
package com.connectsdk.discovery;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryManager {
    public enum PairingLevel {
        OFF, ON
    }

    private static DiscoveryManager instance;

    private final List<DiscoveryManagerListener> listeners = new ArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private boolean serviceIntegration;
    private boolean running;

    private DiscoveryManager() {
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DiscoveryManager.init was not called");
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.stop();
            instance.listeners.clear();
        }
        instance = null;
    }

    /**
     * Registers nothing; the library's call adds its default device services and discovery
     * providers, without which even it finds nothing.
     */
    public void registerDefaultDeviceTypes() {
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public void setServiceIntegration(boolean serviceIntegration) {
        this.serviceIntegration = serviceIntegration;
    }

    public boolean isServiceIntegrationEnabled() {
        return serviceIntegration;
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Only sets the flag; the library's start begins the network search.
     */
    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
