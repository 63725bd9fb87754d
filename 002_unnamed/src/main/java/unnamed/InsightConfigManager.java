package unnamed;

import com.ua.zenvenix.workout.Insight;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutImpl;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * The configuration (headline, descriptions) of workout insights, read from the insight config
 * service by interaction id. Calls block on the network: callers stay off the main thread.
 */
public interface InsightConfigManager {

    Response<InsightResponse> fetchWorkoutInsightConfig(String interactionId) throws IOException;

    /**
     * The configuration of the workout's first insight; null when the workout has no insight or
     * the service answers without a body.
     */
    default InsightResponse getInsightConfig(Workout workout) throws IOException {
        List<Insight> insights = ((WorkoutImpl) workout).getInsights();
        if (insights == null || insights.isEmpty()) {
            return null;
        }
        return fetchWorkoutInsightConfig(insights.get(0).getInteractionId()).body();
    }
}
