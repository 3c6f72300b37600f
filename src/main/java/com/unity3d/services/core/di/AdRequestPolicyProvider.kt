/*
 * Builds the ad request policy by resolving the SessionRepository from the registry and handing it
 * to ServiceProvider.provideAdRequestPolicy.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

/**
 * The cast throws if the registry returns something other than a SessionRepository.
 */
internal class AdRequestPolicyProvider(val registry: ServicesRegistry) : Function0<GetRequestPolicy> {
    override fun invoke(): GetRequestPolicy = ServiceProvider.provideAdRequestPolicy(sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository)
}
