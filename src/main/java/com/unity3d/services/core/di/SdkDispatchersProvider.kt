/*
 * Stateless singleton that delegates to ServiceProvider to supply the ISDKDispatchers
 * implementation on each call.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

object SdkDispatchersProvider : () -> ISDKDispatchers {
    override fun invoke(): ISDKDispatchers {
        return ServiceProvider.provideSDKDispatchers()
    }
}
