/*
 * JsonBodyWriter for TrainingPlanDynamic entities, using the Gson from
 * GsonProvider.trainingPlanDynamicGson. toJson without a type argument serializes by the object's
 * runtime class.
 */
package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;

import java.io.OutputStreamWriter;

public class TrainingPlanDynamicAdapter extends JsonBodyWriter<TrainingPlanDynamic> {
    public TrainingPlanDynamicAdapter() {
        super(GsonProvider.trainingPlanDynamicGson());
    }

    @Override
    public final void writeJson(TrainingPlanDynamic obj, Gson gson, OutputStreamWriter outputStreamWriter) {
        gson.toJson(obj, outputStreamWriter);
    }
}
