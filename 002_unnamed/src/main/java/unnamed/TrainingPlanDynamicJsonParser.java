/*
 * Turns one response stream into a dynamic training plan.
 */
package unnamed;

import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads one dynamic training plan from a response body (GsonProvider.trainingPlanDynamicGson).
 */
public class TrainingPlanDynamicJsonParser implements EntityCallback<TrainingPlanDynamic> {

    @Override
    public Object parse(InputStream stream) {
        // Reads the bytes as UTF-8 and builds the concrete TrainingPlanDynamicImpl, since Gson
        // needs a class it can instantiate; the caller gets it back as Object.
        return GsonProvider.trainingPlanDynamicGson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), TrainingPlanDynamicImpl.class);
    }
}
