/*
 * Builds an AlternativeFlowReader backed by the JsonStorage that is registered under the PUBLIC
 * storage type's name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

class AlternativeFlowReaderProvider(
    private val registry: ServicesRegistry
) : () -> AlternativeFlowReader {
    /**
     * The registry is consulted each time this runs, not when the provider is constructed.
     */
    override fun invoke(): AlternativeFlowReader =
        AlternativeFlowReader(
            registry.resolveService(
                ServiceKey(StorageManager.StorageType.PUBLIC.name, JsonStorage::class)
            )
        )
}
