/*
 * Turns a training plan session into JSON for a request body, using the training plan Gson that
 * the constructor hands to JsonBodyWriter.
 */
package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;

import java.io.OutputStreamWriter;

/**
 * Writes training plan sessions as JSON (GsonProvider.trainingPlanDynamicGson), by their runtime class.
 */
public class TrainingPlanSessionJsonWriter extends JsonBodyWriter<TrainingPlanSession> {
    public TrainingPlanSessionJsonWriter() {
        super(GsonProvider.trainingPlanDynamicGson());
    }

    @Override
    public final void writeJson(TrainingPlanSession object, Gson gson, OutputStreamWriter writer) {
        // The declared interface type is passed, so Gson looks up its adapter for
        // TrainingPlanSession rather than for the object's own class.
        gson.toJson(object, TrainingPlanSession.class, writer);
    }
}
