/*
 * Turns one response stream into a recurring training plan, using the Gson setup shared with
 * dynamic plans.
 */
package unnamed;

import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurring;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringImpl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads one recurring (custom) training plan from a response body (GsonProvider.trainingPlanDynamicGson).
 */
public class TrainingPlanRecurringJsonParser implements EntityCallback<TrainingPlanRecurring> {

    @Override
    public Object parse(InputStream stream) {
        // Decodes the bytes as UTF-8 into the concrete TrainingPlanRecurringImpl, which Gson can
        // instantiate; the result is returned as Object.
        return GsonProvider.trainingPlanDynamicGson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), TrainingPlanRecurringImpl.class);
    }
}
