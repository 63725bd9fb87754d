/*
 * Stand-in for the gait coaching services: the insight configs (insight_config/{interaction_id}/: an insight's headline,
 * descriptions and their title) and the workouts' gait coaching data (gait_coaching/{workout_id}?elems=...: the
 * cadence and stride length analyses and progress that elems names). Both are the maker's analysis of the
 * workouts, which nothing here stands for: they start empty and publishInsight() and publishGaitData() fill them.
 */
package phoneserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GaitCoaching {
    private final Map<String, JsonObject> insights = new LinkedHashMap<>();
    private final Map<String, JsonObject> gaitData = new LinkedHashMap<>();

    /** Publishes the config of the insight with this interaction id (the "insight" object the app reads). */
    public synchronized void publishInsight(String interactionId, JsonObject insight) {
        insights.put(interactionId, insight);
    }

    /** Publishes a workout's gait coaching data: cadence_analysis, cadence_progress, stride_length_analysis, stride_length_progress. */
    public synchronized void publishGaitData(String workoutId, JsonObject data) {
        gaitData.put(workoutId, data);
    }

    synchronized void serveInsight(PhoneServer.Call call, String interactionId) throws IOException {
        JsonObject insight = insights.get(interactionId);
        if (!call.method.equals("GET")) {
            call.answer(405, PhoneServer.Call.error("method_not_allowed"));
        } else if (insight == null) {
            call.answer(404, PhoneServer.Call.error("not_found"));
        } else {
            JsonObject answer = new JsonObject();
            answer.add("insight", insight);
            call.answer(200, answer);
        }
    }

    /** Answers with the parts of the workout's data that elems names (a comma-separated list). */
    synchronized void serveGaitData(PhoneServer.Call call, String workoutId) throws IOException {
        JsonObject data = gaitData.get(workoutId);
        if (!call.method.equals("GET")) {
            call.answer(405, PhoneServer.Call.error("method_not_allowed"));
        } else if (data == null) {
            call.answer(404, PhoneServer.Call.error("not_found"));
        } else {
            JsonObject answer = new JsonObject();
            String elems = call.queryParams().getOrDefault("elems", "");
            for (String elem : elems.split(",")) {
                if (data.has(elem)) {
                    answer.add(elem, data.get(elem));
                }
            }
            call.answer(200, answer);
        }
    }
}
