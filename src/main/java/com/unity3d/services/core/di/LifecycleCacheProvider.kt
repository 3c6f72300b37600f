/*
 * Supplies the LifecycleCache through ServiceProvider.provideLifeCycleCache, with no dependencies
 * and no state.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.lifecycle.LifecycleCache

internal object LifecycleCacheProvider : Function0<LifecycleCache> {
    override fun invoke(): LifecycleCache = ServiceProvider.provideLifeCycleCache()
}
