/*
 * Builds the MediationDataSource on top of the JsonStorage that the registry keys by the PUBLIC
 * storage type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal class MediationDataSourceProvider(val registry: ServicesRegistry) : Function0<MediationDataSource> {
    /**
     * The qualifier is the enum name of StorageType.PUBLIC, so this lookup picks that storage from
     * among any JsonStorage kept under other StorageType names.
     */
    override fun invoke(): MediationDataSource = ServiceProvider.provideMediationDataSource(localDataSource = registry.resolveService(ServiceKey(StorageManager.StorageType.PUBLIC.name,
        JsonStorage::class)) as JsonStorage)
}
