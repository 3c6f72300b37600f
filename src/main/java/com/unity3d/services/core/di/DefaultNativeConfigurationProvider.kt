/*
 * Returns the default NativeConfiguration protobuf message through
 * ServiceProvider.provideDefaultNativeConfiguration; it takes no registry and holds no state.
 */
package com.unity3d.services.core.di

import gateway.v1.NativeConfigurationOuterClass

internal object DefaultNativeConfigurationProvider : Function0<NativeConfigurationOuterClass.NativeConfiguration> {
    override fun invoke(): NativeConfigurationOuterClass.NativeConfiguration = ServiceProvider.provideDefaultNativeConfiguration()
}
