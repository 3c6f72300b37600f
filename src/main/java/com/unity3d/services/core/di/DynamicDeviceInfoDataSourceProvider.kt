/*
 * Builds the DynamicDeviceInfoDataSource from two registry services, the Context and the
 * LifecycleCache, and passes both to ServiceProvider.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.services.core.lifecycle.LifecycleCache

internal class DynamicDeviceInfoDataSourceProvider(val registry: ServicesRegistry) : Function0<DynamicDeviceInfoDataSource> {
    /**
     * Both services must be registered before this runs, and each cast throws if the lookup yields
     * another type.
     */
    override fun invoke(): DynamicDeviceInfoDataSource = ServiceProvider.provideDynamicDeviceInfoDataSource(context = registry.resolveService(ServiceKey("", Context::class)) as Context, lifecycleCache = registry.resolveService(ServiceKey("", LifecycleCache::class)) as LifecycleCache)
}
