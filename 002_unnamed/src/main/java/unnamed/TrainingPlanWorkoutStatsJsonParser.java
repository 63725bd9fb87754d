/*
 * Turns a workout stats response body into a TrainingPlanWorkoutStatsImpl, reading its bytes as
 * UTF-8 through the training plan Gson.
 */
package unnamed;

import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStats;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStatsImpl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the user's training plan workout stats from a response body (GsonProvider.trainingPlanDynamicGson).
 */
public class TrainingPlanWorkoutStatsJsonParser implements EntityCallback<TrainingPlanWorkoutStats> {

    @Override
    public Object parse(InputStream stream) {
        // The concrete Impl class is named so Gson builds that class. The result goes back as
        // Object, and Gson leaves the stream open for the caller.
        return GsonProvider.trainingPlanDynamicGson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), TrainingPlanWorkoutStatsImpl.class);
    }
}
