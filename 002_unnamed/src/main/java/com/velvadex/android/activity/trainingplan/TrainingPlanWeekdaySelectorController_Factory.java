/*
 * Dagger factory for the weekday selector controller. create wraps providers for a Context and an
 * AnalyticsManager. Each get builds a new controller with its no-argument constructor, then sets
 * both fields through the members injector's static methods, asking each provider for a value on
 * every call.
 */
package com.velvadex.android.activity.trainingplan;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainingPlanWeekdaySelectorController_Factory implements Factory<TrainingPlanWeekdaySelectorController> {
    private final Provider<Context> contextProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private TrainingPlanWeekdaySelectorController_Factory(Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        this.contextProvider = contextProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public TrainingPlanWeekdaySelectorController get() {
        // Fields are set after construction, so the constructor itself never sees context or
        // analyticsManager.
        TrainingPlanWeekdaySelectorController result =
                newInstance();
        TrainingPlanWeekdaySelectorController_MembersInjector.injectContext(result, contextProvider.get());
        TrainingPlanWeekdaySelectorController_MembersInjector.injectAnalyticsManager(result, analyticsManagerProvider.get());
        return result;
    }

    public static TrainingPlanWeekdaySelectorController_Factory create(Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        return new TrainingPlanWeekdaySelectorController_Factory(contextProvider, analyticsManagerProvider);
    }

    /**
     * Returns a controller whose injected fields are still null.
     */
    public static TrainingPlanWeekdaySelectorController newInstance() {
        return new TrainingPlanWeekdaySelectorController();
    }
}
