/*
 * Supplies the init request policy by delegating to ServiceProvider, which receives the
 * SessionRepository that the registry resolves at call time.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

class InitRequestPolicyProvider(
    private val registry: ServicesRegistry
) : () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy =
        ServiceProvider.provideInitRequestPolicy(
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class))
        )
}
