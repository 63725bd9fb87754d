package com.velvadex.android.config.module

import com.velvadex.android.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import unnamed.FeatureAnalytics

/** Binds [FeatureAnalytics] to the app's concrete [AnalyticsManager]. */
@Module
object FeatureAnalyticsModule {

    @Provides
    @Singleton
    fun provideFeatureAnalytics(analyticsManager: AnalyticsManager): FeatureAnalytics =
        object : FeatureAnalytics {
            // Screen names pass straight to trackView unchanged.
            override fun trackScreen(screenName: String) {
                analyticsManager.trackView(screenName)
            }

            override fun trackEvent(eventName: String, properties: Map<String, Any>) {
                analyticsManager.trackGenericEvent(eventName, properties)
            }

            // The copy is a fresh HashMap, so later changes to the caller's map do not reach
            // Amplitude.
            override fun setUserProperties(properties: Map<String, Any?>) {
                analyticsManager.setAmplitudeUserProperties(
                    HashMap<String, Any?>(properties)
                )
            }
        }
}
