/*
 * Builds the SDK CoroutineScope from the registry's dispatchers and a CoroutineExceptionHandler,
 * both handed to ServiceProvider.provideSDKScope.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

internal class SdkScopeProvider(val registry: ServicesRegistry) : Function0<CoroutineScope> {
    override fun invoke(): CoroutineScope = ServiceProvider.provideSDKScope(sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
        sdkCoroutineExceptionHandler = registry.resolveService(ServiceKey("sdk",
        CoroutineExceptionHandler::class)) as CoroutineExceptionHandler)
}
