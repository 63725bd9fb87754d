package unnamed;

import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionList;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a page of training plan sessions (the entities under "_embedded") from a response body.
 */
public class TrainingPlanSessionListJsonParser implements EntityCallback<TrainingPlanSessionList> {

    @Override
    public Object parse(InputStream stream) {
        return GsonProvider.trainingPlanDynamicGson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), TrainingPlanSessionList.class);
    }
}
