/*
 * Bundles one insight card's data: a coaching workout model, the insight detail from the config,
 * and the user's first name. The insights and aggregates are not stored here; each getter below
 * asks the wrapped workout model at call time.
 */
package com.velvadex.android.workout.coaching;

import com.ua.zenvenix.workout.Insight;
import com.ua.zenvenix.workout.WorkoutAggregates;
import com.ua.jalriro.api.workout.model.InsightConfig;

import java.util.List;

/**
 * Model for each card in GCA.
 *
 */
class GaitCoachingInsightModel {

    /**
     * The workout model is shared with the caller and read on demand, so later changes to its
     * insights show up in this card's getters.
     */
    private final GaitCoachingModel workoutModel;
    private final InsightConfig.InsightDetail detail;
    private final String userFirstName;

    GaitCoachingInsightModel(GaitCoachingModel workoutModel,
                             InsightConfig.InsightDetail detail,
                             String userFirstName) {
        this.workoutModel = workoutModel;
        this.detail = detail;
        this.userFirstName = userFirstName;
    }

    public List<Insight> getWorkoutInsights() {
        return workoutModel.getWorkoutInsights();
    }

    public WorkoutAggregates getWorkoutAggregates() { return workoutModel.getWorkoutAggregates(); }

    public InsightConfig.InsightDetail getDetail() {
        return detail;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

}
