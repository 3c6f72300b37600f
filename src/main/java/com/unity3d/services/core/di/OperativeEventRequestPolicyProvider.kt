/*
 * Builds the operative-event GetRequestPolicy by resolving the SessionRepository and passing it to
 * ServiceProvider.provideOperativeEventRequestPolicy.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

/**
 * Takes the same single input as the ad and other request-policy providers; only the
 * ServiceProvider factory differs.
 */
internal class OperativeEventRequestPolicyProvider(val registry: ServicesRegistry) : Function0<GetRequestPolicy> {
    override fun invoke(): GetRequestPolicy = ServiceProvider.provideOperativeEventRequestPolicy(sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository)
}
