/*
 * Dagger binds six photo viewer interfaces to their Impl classes: branding, header loading,
 * analytics, attachment URLs, privacy updates, and likes and comments. WorkoutPhotosBrandingImpl
 * and WorkoutHeaderGatewayImpl are @Singleton, so every injection of their interfaces within a
 * component shares one instance.
 */
package com.velvadex.android.record.finish.photos

import dagger.Binds
import dagger.Module

import unnamed.LikeCommentGateway
import unnamed.PhotoAttachmentUrlResolver
import unnamed.PhotoViewerAnalytics
import unnamed.PrivacyUpdateSignal
import unnamed.WorkoutHeaderGateway
import unnamed.WorkoutPhotosBranding

/**
 * Bindings of the workout photos interfaces to their implementations.
 */
@Module
internal abstract class WorkoutPhotosBridgeModule {

    @Binds
    abstract fun bindWorkoutPhotosBranding(impl: WorkoutPhotosBrandingImpl): WorkoutPhotosBranding

    /**
     * Sharing one WorkoutHeaderGatewayImpl works because it holds only injected collaborators and
     * keeps no per-call state between fetchHeader calls.
     */
    @Binds
    abstract fun bindWorkoutHeaderGateway(impl: WorkoutHeaderGatewayImpl): WorkoutHeaderGateway

    @Binds
    abstract fun bindPhotoViewerAnalytics(impl: PhotoViewerAnalyticsImpl): PhotoViewerAnalytics

    @Binds
    abstract fun bindPhotoAttachmentUrlResolver(impl: PhotoAttachmentUrlResolverImpl): PhotoAttachmentUrlResolver

    @Binds
    abstract fun bindPrivacyUpdateSignal(impl: PrivacyUpdateSignalImpl): PrivacyUpdateSignal

    @Binds
    abstract fun bindLikeCommentGateway(impl: LikeCommentGatewayImpl): LikeCommentGateway
}
