/*
 * Supplies an AnalyticsDataSource as a no-argument function; every invoke constructs a new
 * AndroidAnalyticsDataSource and needs no registry lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource

internal object AnalyticsDataSourceProvider : Function0<AnalyticsDataSource> {
    override fun invoke(): AnalyticsDataSource = AndroidAnalyticsDataSource()
}
