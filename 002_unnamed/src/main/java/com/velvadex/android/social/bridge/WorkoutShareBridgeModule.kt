/*
 * Binds six implementations in this package to the sharing interfaces they implement, so each
 * interface injected elsewhere resolves to its matching Impl class.
 */
package com.velvadex.android.social.bridge

import dagger.Binds
import dagger.Module

import unnamed.AddPhotoGateway
import unnamed.ShareAnalytics
import unnamed.ShareBranding
import unnamed.ShareUrlBuilder
import unnamed.SocialSharingVersionGate
import unnamed.WorkoutPrivacyGateway

@Module
abstract class WorkoutShareBridgeModule {

    @Binds
    abstract fun bindShareUrlBuilder(impl: ShareUrlBuilderImpl): ShareUrlBuilder

    @Binds
    abstract fun bindShareAnalytics(impl: ShareAnalyticsImpl): ShareAnalytics

    @Binds
    abstract fun bindShareBranding(impl: ShareBrandingImpl): ShareBranding

    @Binds
    abstract fun bindSocialSharingVersionGate(impl: SocialSharingVersionGateImpl): SocialSharingVersionGate

    @Binds
    abstract fun bindWorkoutPrivacyGateway(impl: WorkoutPrivacyGatewayImpl): WorkoutPrivacyGateway

    @Binds
    abstract fun bindAddPhotoGateway(impl: AddPhotoGatewayImpl): AddPhotoGateway
}
