package unnamed;

import com.ua.zenvenix.net.json.ApiGsonFactory;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutImpl;

/**
 * Json Model Adaptor for Workout resources within the Json payload.
 *
 */
public class WorkoutDeserializer extends JsonModelAdapter<Workout> {

    /**
     * Constructs the Workout json parser.
     */
    public WorkoutDeserializer(final com.google.gson.Gson gson) {
        super(gson);
    }

    /**
     * Constructs the Workout json parser.
     */
    public WorkoutDeserializer() {
        // Uses the workout-specific Gson from ApiGsonFactory.
        this(ApiGsonFactory.createWorkoutGson());
    }

    @Override
    public Workout parseReader(final com.google.gson.Gson gson, final com.google.gson.stream.JsonReader reader) {
        return gson.fromJson(reader, WorkoutImpl.class);
    }
}
