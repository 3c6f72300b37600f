/*
 * Singleton factory that supplies VolumeChange by constructing a new VolumeChangeContentObserver
 * on each invocation.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeContentObserver

object VolumeChangeProvider : () -> VolumeChange {
    override fun invoke(): VolumeChange = VolumeChangeContentObserver()
}
