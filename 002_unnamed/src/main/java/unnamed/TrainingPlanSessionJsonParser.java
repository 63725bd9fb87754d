package unnamed;

import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads one training plan session with its exercises from a response body (GsonProvider.trainingPlanDynamicGson).
 */
public class TrainingPlanSessionJsonParser implements EntityCallback<TrainingPlanSession> {

    @Override
    public Object parse(InputStream stream) {
        return GsonProvider.trainingPlanDynamicGson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), TrainingPlanSessionImpl.class);
    }
}
