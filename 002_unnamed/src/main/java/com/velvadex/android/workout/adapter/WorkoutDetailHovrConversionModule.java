/*
 * Workout detail module for WorkoutDetailHovrConversionModel with fixed position 5 and type 6 that
 * also describes itself for view tracking.
 */
package com.velvadex.android.workout.adapter;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.ViewTrackingSession;
import com.velvadex.android.workout.model.WorkoutDetailHovrConversionModel;

import javax.inject.Inject;

public class WorkoutDetailHovrConversionModule extends WorkoutDetailModule<WorkoutDetailHovrConversionModel> {

    @Inject
    public WorkoutDetailHovrConversionModule() {

    }

    @Override
    protected int getPosition() {
        return 5;
    }

    @Override
    protected int getType() {
        return 6;
    }

    /**
     * Builds a tracking session named shoe_upsell_visible whose attributes pair the keys header
     * and cta with the model's title and button text.
     */
    @Override
    public ViewTrackingSession toViewTrackingModel() {
        ViewTrackingSession moduleViewTracking = new ViewTrackingSession();
        moduleViewTracking.setEventName("shoe_upsell_visible");
        moduleViewTracking.setAttributes(AnalyticsManager.mapOf("header", getModel().getTitle(),
                "cta", getModel().getButtonText()));
        return moduleViewTracking;
    }
}
