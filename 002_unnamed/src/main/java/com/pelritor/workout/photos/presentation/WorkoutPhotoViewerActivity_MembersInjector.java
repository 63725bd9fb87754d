package com.pelritor.workout.photos.presentation;

import dagger.MembersInjector;

import unnamed.PhotoViewerAnalytics;
import unnamed.FeatureLogger;
import unnamed.PhotoShareLauncher;
import unnamed.PrivacyErrorPresenter;
import javax.inject.Provider;
import unnamed.SocialBarHost;

/**
 * Field declaration order differs from constructor parameter order: create() takes featureLogger,
 * photoShareLauncher, privacyErrorPresenter, socialBarHost, analytics, in that order.
 */
public final class WorkoutPhotoViewerActivity_MembersInjector implements MembersInjector<WorkoutPhotoViewerActivity> {
    private final Provider analyticsProvider;
    private final Provider featureLoggerProvider;
    private final Provider socialBarHostProvider;
    private final Provider privacyErrorPresenterProvider;
    private final Provider photoShareLauncherProvider;

    /**
     * The positional parameters map to fields in a fixed order; passing the providers in a
     * different order would make the casts in injectMembers fail.
     */
    private WorkoutPhotoViewerActivity_MembersInjector(Provider provider2, Provider provider22, Provider provider23, Provider provider24, Provider provider25) {
        this.featureLoggerProvider = provider2;
        this.photoShareLauncherProvider = provider22;
        this.privacyErrorPresenterProvider = provider23;
        this.socialBarHostProvider = provider24;
        this.analyticsProvider = provider25;
    }

    /**
     * Callers must pass the providers in constructor order: featureLogger, photoShareLauncher,
     * privacyErrorPresenter, socialBarHost, analytics.
     */
    public static MembersInjector<WorkoutPhotoViewerActivity> create(Provider provider2, Provider provider22, Provider provider23, Provider provider24, Provider provider25) {
        return new WorkoutPhotoViewerActivity_MembersInjector(provider2, provider22, provider23, provider24, provider25);
    }

    public static void injectAnalytics(WorkoutPhotoViewerActivity workoutPhotoViewerActivity, PhotoViewerAnalytics analytics2) {
        workoutPhotoViewerActivity.analytics = analytics2;
    }

    public static void injectFeatureLogger(WorkoutPhotoViewerActivity workoutPhotoViewerActivity, FeatureLogger featureLogger2) {
        workoutPhotoViewerActivity.featureLogger = featureLogger2;
    }

    public static void injectPhotoShareLauncher(WorkoutPhotoViewerActivity workoutPhotoViewerActivity, PhotoShareLauncher photoShareLauncher2) {
        workoutPhotoViewerActivity.photoShareLauncher = photoShareLauncher2;
    }

    public static void injectPrivacyErrorPresenter(WorkoutPhotoViewerActivity workoutPhotoViewerActivity, PrivacyErrorPresenter privacyErrorPresenter2) {
        workoutPhotoViewerActivity.privacyErrorPresenter = privacyErrorPresenter2;
    }

    public static void injectSocialBarHost(WorkoutPhotoViewerActivity workoutPhotoViewerActivity, SocialBarHost socialBarHost2) {
        workoutPhotoViewerActivity.socialBarHost = socialBarHost2;
    }

    @Override
    public void injectMembers(WorkoutPhotoViewerActivity workoutPhotoViewerActivity) {
        // Fields are set one after another in constructor order; if a later provider throws, the
        // earlier fields are already assigned.
        injectFeatureLogger(workoutPhotoViewerActivity, (FeatureLogger) this.featureLoggerProvider.get());
        injectPhotoShareLauncher(workoutPhotoViewerActivity, (PhotoShareLauncher) this.photoShareLauncherProvider.get());
        injectPrivacyErrorPresenter(workoutPhotoViewerActivity, (PrivacyErrorPresenter) this.privacyErrorPresenterProvider.get());
        injectSocialBarHost(workoutPhotoViewerActivity, (SocialBarHost) this.socialBarHostProvider.get());
        // Analytics is assigned last, so the activity has it only after every other field has been
        // set successfully.
        injectAnalytics(workoutPhotoViewerActivity, (PhotoViewerAnalytics) this.analyticsProvider.get());
    }
}
