/*
 * Builds a VolumeChangeMonitor from two inputs: the VolumeChange source resolved from the registry
 * and the webview event sender taken from SharedInstances.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.webview.bridge.SharedInstances

class VolumeChangeMonitorProvider(private val registry: ServicesRegistry) : () -> VolumeChangeMonitor {
    /**
     * The event sender comes from SharedInstances rather than the registry, and it is fetched
     * again on every call.
     */
    override fun invoke(): VolumeChangeMonitor {
        return VolumeChangeMonitor(
            webViewEventSender = SharedInstances.getWebViewEventSender(),
            volumeChange = registry.resolveService(ServiceKey("", VolumeChange::class))
        )
    }
}
