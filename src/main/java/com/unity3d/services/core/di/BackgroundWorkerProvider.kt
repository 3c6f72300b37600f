/*
 * Creates a BackgroundWorker from the Context held in the registry, constructing a new worker on
 * every invoke.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker

internal class BackgroundWorkerProvider(val registry: ServicesRegistry) : Function0<BackgroundWorker> {
    override fun invoke(): BackgroundWorker = BackgroundWorker(registry.resolveService(ServiceKey("", Context::class)) as Context)
}
