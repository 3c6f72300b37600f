/*
 * Builds the PrivacyDeviceInfoDataSource from the registry's Context through
 * ServiceProvider.providePrivacyDeviceInfoDataSource.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource

internal class PrivacyDeviceInfoDataSourceProvider(val registry: ServicesRegistry) : Function0<PrivacyDeviceInfoDataSource> {
    /**
     * The cast throws if the Context lookup returns another type.
     */
    override fun invoke(): PrivacyDeviceInfoDataSource = ServiceProvider.providePrivacyDeviceInfoDataSource(context = registry.resolveService(ServiceKey("", Context::class)) as Context)
}
