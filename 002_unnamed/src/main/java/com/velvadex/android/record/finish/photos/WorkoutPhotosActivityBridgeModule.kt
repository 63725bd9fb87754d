/*
 * Dagger binds the photo viewer's four activity-side interfaces to their Impl classes. A request
 * for PhotoShareLauncher, CameraUriProvider, PrivacyErrorPresenter or SocialBarHost is then served
 * by the matching Impl, which Dagger must itself be able to construct.
 */
package com.velvadex.android.record.finish.photos

import dagger.Binds
import dagger.Module

import unnamed.CameraUriProvider
import unnamed.PhotoShareLauncher
import unnamed.PrivacyErrorPresenter
import unnamed.SocialBarHost

/**
 * Bindings of the photo viewer's activity-side interfaces to their implementations.
 */
@Module
internal abstract class WorkoutPhotosActivityBridgeModule {

    @Binds
    abstract fun bindPhotoShareLauncher(impl: PhotoShareLauncherImpl): PhotoShareLauncher

    @Binds
    abstract fun bindCameraUriProvider(impl: CameraUriProviderImpl): CameraUriProvider

    @Binds
    abstract fun bindPrivacyErrorPresenter(impl: PrivacyErrorPresenterImpl): PrivacyErrorPresenter

    @Binds
    abstract fun bindSocialBarHost(impl: SocialBarHostImpl): SocialBarHost
}
