/*
 * Serializes recurring training plans into request bodies through JsonBodyWriter.
 */
package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurring;

import java.io.OutputStreamWriter;

/**
 * Writes recurring training plans as JSON (GsonProvider.trainingPlanDynamicGson), by their runtime class.
 */
public class TrainingPlanRecurringJsonWriter extends JsonBodyWriter<TrainingPlanRecurring> {
    public TrainingPlanRecurringJsonWriter() {
        super(GsonProvider.trainingPlanDynamicGson());
    }

    @Override
    public final void writeJson(TrainingPlanRecurring object, Gson gson, OutputStreamWriter writer) {
        // Passes TrainingPlanRecurring.class as the declared type, so Gson picks its adapter for
        // that type; the method is final, so subclasses cannot change this.
        gson.toJson(object, TrainingPlanRecurring.class, writer);
    }
}
