/*
 * Singleton factory that asks ServiceProvider for the JsonStorage of the PRIVATE storage type on
 * every call.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

object PrivateJsonStorageProvider : () -> JsonStorage {
    override fun invoke(): JsonStorage =
        ServiceProvider.provideJsonStorage(StorageManager.StorageType.PRIVATE)
}
