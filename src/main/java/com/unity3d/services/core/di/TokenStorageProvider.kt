/*
 * Stateless singleton factory that needs no registry; every call constructs a new
 * InMemoryTokenStorage.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.ads.token.TokenStorage

object TokenStorageProvider : () -> TokenStorage {
    override fun invoke(): TokenStorage {
        return InMemoryTokenStorage()
    }
}
