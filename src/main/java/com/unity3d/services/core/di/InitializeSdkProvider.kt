/*
 * Assembles the InitializeSDK task from the registry: its dispatchers, a reader for the local
 * config file and each initialization state step it drives. Every dependency is resolved when
 * invoke runs, so what the registry holds at that moment decides what gets wired in. Apart from
 * the registry reference, the provider keeps no state.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateCreateWithRemote
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateReset

class InitializeSdkProvider (
    private val registry: ServicesRegistry
) : () -> InitializeSDK {
    /**
     * Each of the ten dependencies is looked up by its class, and every call constructs a new
     * InitializeSDK. A new constructor parameter on InitializeSDK has to be resolved here too, and
     * its type has to be registered.
     */
    override fun invoke(): InitializeSDK =
        InitializeSDK(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            configFileFromLocalStorage = registry.resolveService(ServiceKey("", ConfigFileFromLocalStorage::class)),
            initializeStateReset = registry.resolveService(ServiceKey("", InitializeStateReset::class)),
            initializeStateError = registry.resolveService(ServiceKey("", InitializeStateError::class)),
            initializeStateConfig = registry.resolveService(ServiceKey("", InitializeStateConfig::class)),
            initializeStateCreate = registry.resolveService(ServiceKey("", InitializeStateCreate::class)),
            initializeStateLoadCache = registry.resolveService(ServiceKey("", InitializeStateLoadCache::class)),
            initializeStateCreateWithRemote = registry.resolveService(ServiceKey("", InitializeStateCreateWithRemote::class)),
            initializeStateLoadWeb = registry.resolveService(ServiceKey("", InitializeStateLoadWeb::class)),
            initializeStateComplete = registry.resolveService(ServiceKey("", InitializeStateComplete::class))
        )
}
