/*
 * Produces the completion step of initialization, giving InitializeStateComplete the SDK
 * dispatchers that the registry resolves on each invocation.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete

class InitializeStateCompleteProvider (
    private val registry: ServicesRegistry
) : () -> InitializeStateComplete {
    override fun invoke(): InitializeStateComplete =
        InitializeStateComplete(
        sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class))
    )
}
