/*
 * Builds the GetRequestPolicy for other requests by resolving the SessionRepository and passing it
 * to ServiceProvider.provideOtherRequestPolicy.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

/**
 * Takes the same input as the ad and operative-event policy providers; only the ServiceProvider
 * factory differs.
 */
internal class OtherRequestPolicyProvider(val registry: ServicesRegistry) : Function0<GetRequestPolicy> {
    override fun invoke(): GetRequestPolicy = ServiceProvider.provideOtherRequestPolicy(sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository)
}
