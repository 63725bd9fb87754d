/*
 * Fills the controller's two injected fields, context and analyticsManager, by direct assignment.
 * This works because the fields are package-private and this class is in the same package.
 * injectMembers reads both providers each time it is called. The static inject methods take ready
 * values, and the factory calls them too.
 */
package com.velvadex.android.activity.trainingplan;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingPlanWeekdaySelectorController_MembersInjector implements MembersInjector<TrainingPlanWeekdaySelectorController> {
    private final Provider<Context> contextProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    /**
     * Reached only through create.
     */
    private TrainingPlanWeekdaySelectorController_MembersInjector(Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        this.contextProvider = contextProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public void injectMembers(TrainingPlanWeekdaySelectorController instance) {
        injectContext(instance, contextProvider.get());
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    public static MembersInjector<TrainingPlanWeekdaySelectorController> create(Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        return new TrainingPlanWeekdaySelectorController_MembersInjector(contextProvider, analyticsManagerProvider);
    }

    /**
     * Overwrites any earlier value, and a null context is stored as given.
     */
    public static void injectContext(TrainingPlanWeekdaySelectorController instance, Context context) {
        instance.context = context;
    }

    public static void injectAnalyticsManager(TrainingPlanWeekdaySelectorController instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

}
