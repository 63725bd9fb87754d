/*
 * Serializes training plan programs into request bodies through JsonBodyWriter.
 */
package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;

import java.io.OutputStreamWriter;

/**
 * Writes training plan programs as JSON (GsonProvider.trainingPlanDynamicGson), by their runtime class.
 */
public class TrainingPlanProgramJsonWriter extends JsonBodyWriter<TrainingPlanProgram> {
    public TrainingPlanProgramJsonWriter() {
        super(GsonProvider.trainingPlanDynamicGson());
    }

    @Override
    public final void writeJson(TrainingPlanProgram object, Gson gson, OutputStreamWriter writer) {
        // Passes TrainingPlanProgram.class as the declared type, so Gson picks its adapter for
        // that type; the method is final, so subclasses cannot change this.
        gson.toJson(object, TrainingPlanProgram.class, writer);
    }
}
