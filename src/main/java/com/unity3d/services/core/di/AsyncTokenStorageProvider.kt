/*
 * Creates an in-memory async token storage that posts its callbacks to the Android main thread and
 * reads tokens from the TokenStorage held in the registry.
 */
package com.unity3d.services.core.di

import android.os.Handler
import android.os.Looper
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.InMemoryAsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.request.metrics.SDKMetrics

class AsyncTokenStorageProvider(private val registry: ServicesRegistry) :
    () -> AsyncTokenStorage {

    /**
     * Each call builds a new instance, and ioScope is passed as null.
     */
    override fun invoke(): AsyncTokenStorage {
        // Handler(Looper.getMainLooper()) sends callback delivery to the main thread, whichever
        // thread calls invoke.
        return InMemoryAsyncTokenStorage(
            ioScope = null,
            callbackHandler = Handler(Looper.getMainLooper()),
            sdkMetrics = SDKMetrics.getInstance(),
            tokenStorage = registry.resolveService(ServiceKey("", TokenStorage::class))
        )
    }
}
