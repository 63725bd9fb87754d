/*
 * Fills the five injectable fields of a WorkoutPhotoViewerActivity for Dagger: analytics, feature
 * logger, share launcher, privacy error presenter and social bar host. create stores one provider
 * per field. injectMembers then asks each provider once per injection and routes each value
 * through a static setter. Each setter assigns its field directly and can also be called alone
 * with a value already in hand.
 */
package com.pelritor.workout.photos.presentation;

import dagger.MembersInjector;

import unnamed.PhotoViewerAnalytics;
import unnamed.FeatureLogger;
import unnamed.PhotoShareLauncher;
import unnamed.PrivacyErrorPresenter;
import javax.inject.Provider;
import unnamed.SocialBarHost;

public final class WorkoutPhotoViewerActivity_MembersInjector implements MembersInjector<WorkoutPhotoViewerActivity> {
    private final Provider analyticsProvider;
    private final Provider featureLoggerProvider;
    private final Provider socialBarHostProvider;
    private final Provider privacyErrorPresenterProvider;
    private final Provider photoShareLauncherProvider;

    /**
     * The constructor order (logger, share launcher, privacy presenter, social bar host,
     * analytics) differs from the field declaration order. Callers must follow the parameter
     * order.
     */
    private WorkoutPhotoViewerActivity_MembersInjector(Provider featureLoggerProvider, Provider photoShareLauncherProvider, Provider privacyErrorPresenterProvider, Provider socialBarHostProvider, Provider analyticsProvider) {
        this.featureLoggerProvider = featureLoggerProvider;
        this.photoShareLauncherProvider = photoShareLauncherProvider;
        this.privacyErrorPresenterProvider = privacyErrorPresenterProvider;
        this.socialBarHostProvider = socialBarHostProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * All five arguments are raw Provider types, so passing them in the wrong order still
     * compiles. The mismatch then surfaces as ClassCastException inside injectMembers, after
     * earlier fields in that call have already been set.
     */
    public static MembersInjector<WorkoutPhotoViewerActivity> create(Provider featureLoggerProvider, Provider photoShareLauncherProvider, Provider privacyErrorPresenterProvider, Provider socialBarHostProvider, Provider analyticsProvider) {
        return new WorkoutPhotoViewerActivity_MembersInjector(featureLoggerProvider, photoShareLauncherProvider, privacyErrorPresenterProvider, socialBarHostProvider, analyticsProvider);
    }

    /**
     * Like the other setters below, this writes a package-visible field of the activity and does
     * no null check.
     */
    public static void injectAnalytics(WorkoutPhotoViewerActivity workoutPhotoViewerActivity, PhotoViewerAnalytics analytics) {
        workoutPhotoViewerActivity.analytics = analytics;
    }

    public static void injectFeatureLogger(WorkoutPhotoViewerActivity workoutPhotoViewerActivity, FeatureLogger featureLogger) {
        workoutPhotoViewerActivity.featureLogger = featureLogger;
    }

    public static void injectPhotoShareLauncher(WorkoutPhotoViewerActivity workoutPhotoViewerActivity, PhotoShareLauncher photoShareLauncher) {
        workoutPhotoViewerActivity.photoShareLauncher = photoShareLauncher;
    }

    public static void injectPrivacyErrorPresenter(WorkoutPhotoViewerActivity workoutPhotoViewerActivity, PrivacyErrorPresenter privacyErrorPresenter) {
        workoutPhotoViewerActivity.privacyErrorPresenter = privacyErrorPresenter;
    }

    public static void injectSocialBarHost(WorkoutPhotoViewerActivity workoutPhotoViewerActivity, SocialBarHost socialBarHost) {
        workoutPhotoViewerActivity.socialBarHost = socialBarHost;
    }

    @Override
    public void injectMembers(WorkoutPhotoViewerActivity workoutPhotoViewerActivity) {
        // Fields are set in parameter order, so one failing provider leaves the fields before it
        // assigned and those after it unset.
        injectFeatureLogger(workoutPhotoViewerActivity, (FeatureLogger) this.featureLoggerProvider.get());
        injectPhotoShareLauncher(workoutPhotoViewerActivity, (PhotoShareLauncher) this.photoShareLauncherProvider.get());
        injectPrivacyErrorPresenter(workoutPhotoViewerActivity, (PrivacyErrorPresenter) this.privacyErrorPresenterProvider.get());
        injectSocialBarHost(workoutPhotoViewerActivity, (SocialBarHost) this.socialBarHostProvider.get());
        injectAnalytics(workoutPhotoViewerActivity, (PhotoViewerAnalytics) this.analyticsProvider.get());
    }
}
