/*
 * Builds the web-loading initialization step. It resolves three things from the registry: the
 * dispatchers, the step that handles network errors and the HTTP client.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.network.core.HttpClient

class InitializeStateLoadWebProvider  (
    private val registry: ServicesRegistry
) : () -> InitializeStateLoadWeb {
    /**
     * All three dependencies are resolved on every call, and each call returns a separately
     * constructed InitializeStateLoadWeb.
     */
    override fun invoke(): InitializeStateLoadWeb =
        InitializeStateLoadWeb(
        sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
        initializeStateNetworkError = registry.resolveService(ServiceKey("", InitializeStateNetworkError::class)),
        httpClient = registry.resolveService(ServiceKey("", HttpClient::class))
    )
}
