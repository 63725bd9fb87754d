package unnamed;

import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgramList;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a page of training plan programs (the entities under "_embedded") from a response body.
 */
public class TrainingPlanProgramListJsonParser implements EntityCallback<TrainingPlanProgramList> {

    @Override
    public Object parse(InputStream stream) {
        return GsonProvider.trainingPlanDynamicGson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), TrainingPlanProgramList.class);
    }
}
