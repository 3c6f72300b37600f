/*
 * Builds a GameServerIdReader on each call from the JsonStorage registered under the PUBLIC
 * storage type's name, which is the same key AlternativeFlowReaderProvider resolves.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

class GameServerIdReaderProvider(
    private val registry: ServicesRegistry
) : () -> GameServerIdReader {
    override fun invoke(): GameServerIdReader =
        GameServerIdReader(
            registry.resolveService(
                ServiceKey(StorageManager.StorageType.PUBLIC.name, JsonStorage::class)
            )
        )

}
