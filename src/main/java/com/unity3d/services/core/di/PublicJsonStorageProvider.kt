/*
 * Singleton factory that needs no registry and delegates to ServiceProvider for the JsonStorage of
 * the PUBLIC storage type.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

object PublicJsonStorageProvider : () -> JsonStorage {
    override fun invoke(): JsonStorage =
        ServiceProvider.provideJsonStorage(StorageManager.StorageType.PUBLIC)
}
