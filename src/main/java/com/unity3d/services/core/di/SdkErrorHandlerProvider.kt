/*
 * Assembles the SDK's CoroutineExceptionHandler by pulling four services from the registry: the
 * dispatchers, the AlternativeFlowReader, the SendDiagnosticEvent action and the SDKMetricsSender.
 * It passes them to ServiceProvider.provideSDKErrorHandler, so the registry must already hold all
 * four.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SdkErrorHandlerProvider(val registry: ServicesRegistry) : Function0<CoroutineExceptionHandler> {
    /**
     * Kotlin evaluates the named arguments in source order, so the lookups run one by one when
     * invoke is called, and the first missing or mistyped service stops the handler from being
     * built.
     */
    override fun invoke(): CoroutineExceptionHandler = ServiceProvider.provideSDKErrorHandler(sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
        alternativeFlowReader = registry.resolveService(ServiceKey("", AlternativeFlowReader::class)) as AlternativeFlowReader,
        sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
        sdkMetricsSender = registry.resolveService(ServiceKey("", SDKMetricsSender::class)) as SDKMetricsSender)
}
