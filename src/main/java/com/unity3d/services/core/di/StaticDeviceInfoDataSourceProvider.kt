/*
 * Builds the StaticDeviceInfoDataSource from five registry services and passes them to
 * ServiceProvider.provideStaticDeviceInfoDataSource. These are the Context, the
 * AnalyticsDataSource and three ByteStringDataSource stores.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource

internal class StaticDeviceInfoDataSourceProvider(val registry: ServicesRegistry) : Function0<StaticDeviceInfoDataSource> {
    /**
     * The three ByteStringDataSource lookups share one class and differ only by their "idfi.pb",
     * "auid.pb" and "glinfo.pb" qualifiers. Swapping two qualifiers would still compile and pass
     * the casts, but it would feed the wrong store into those parameters.
     */
    override fun invoke(): StaticDeviceInfoDataSource = ServiceProvider.provideStaticDeviceInfoDataSource(context = registry.resolveService(ServiceKey("", Context::class)) as Context,
        idfiLocalDataSource = registry.resolveService(ServiceKey("idfi.pb", ByteStringDataSource::class)) as ByteStringDataSource,
        auidLocalDataSource = registry.resolveService(ServiceKey("auid.pb", ByteStringDataSource::class)) as ByteStringDataSource,
        glLocalDataSource = registry.resolveService(ServiceKey("glinfo.pb", ByteStringDataSource::class)) as ByteStringDataSource,
        analyticsDataSource = registry.resolveService(ServiceKey("", AnalyticsDataSource::class)) as AnalyticsDataSource)
}
