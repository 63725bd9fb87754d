/*
 * Turns one response stream into a training plan program, using the same Gson setup as dynamic
 * plans.
 */
package unnamed;

import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgramImpl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads one training plan program from a response body (GsonProvider.trainingPlanDynamicGson).
 */
public class TrainingPlanProgramJsonParser implements EntityCallback<TrainingPlanProgram> {

    @Override
    public Object parse(InputStream stream) {
        // Decodes the bytes as UTF-8 into the concrete TrainingPlanProgramImpl, which Gson can
        // instantiate; the result is returned as Object.
        return GsonProvider.trainingPlanDynamicGson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), TrainingPlanProgramImpl.class);
    }
}
