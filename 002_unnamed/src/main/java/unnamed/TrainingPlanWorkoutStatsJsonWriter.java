/*
 * Serializes workout stats for a request body with the training plan Gson given to JsonBodyWriter
 * when the writer is built.
 */
package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStats;

import java.io.OutputStreamWriter;

/**
 * Writes training plan workout stats as JSON (GsonProvider.trainingPlanDynamicGson), by their runtime class.
 */
public class TrainingPlanWorkoutStatsJsonWriter extends JsonBodyWriter<TrainingPlanWorkoutStats> {
    public TrainingPlanWorkoutStatsJsonWriter() {
        super(GsonProvider.trainingPlanDynamicGson());
    }

    @Override
    public final void writeJson(TrainingPlanWorkoutStats object, Gson gson, OutputStreamWriter writer) {
        // The declared interface type is passed, so Gson uses its adapter for
        // TrainingPlanWorkoutStats rather than one for the object's runtime class.
        gson.toJson(object, TrainingPlanWorkoutStats.class, writer);
    }
}
