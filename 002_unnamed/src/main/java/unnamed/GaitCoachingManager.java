package unnamed;

import com.ua.zenvenix.workout.Insight;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutImpl;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * The gait coaching analyses of a workout (cadence or stride length), read from the gait coaching
 * service. Calls block on the network: callers stay off the main thread.
 */
public interface GaitCoachingManager {

    /**
     * The workout's gait coaching data; elems names the analyses asked for, comma separated
     * (e.g. "cadence_analysis,cadence_progress").
     */
    Response<CadenceStrideData> fetchInsightData(String workoutId, String elems) throws IOException;

    /**
     * The analysis of the metric the workout's first insight is about (stride length or cadence);
     * null when the workout has no insight or the service answers without it.
     */
    default MetricAnalysis getInsightData(Workout workout) throws IOException {
        WorkoutImpl workoutImpl = (WorkoutImpl) workout;
        List<Insight> insights = workoutImpl.getInsights();
        if (insights == null || insights.isEmpty()) {
            return null;
        }
        // "stride_length" is FormCoachingHelper.DataType.STRIDE_LENGTH's type; any other insight is
        // about cadence.
        boolean isStrideLength = "stride_length".equals(insights.get(0).getDataTypeId());
        CadenceStrideData data = fetchInsightData(workoutImpl.getRef().getId(),
                isStrideLength ? "stride_length_analysis,stride_length_progress" : "cadence_analysis,cadence_progress")
                .body();
        if (data == null) {
            return null;
        }
        return isStrideLength ? data.getStrideLengthAnalysis() : data.getCadenceAnalysis();
    }
}
