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
    public WorkoutDeserializer(final com.google.gson.a gson) {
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
    public Workout parseReader(final com.google.gson.a gson, final JsonTokenReader reader) {
        return (Workout) gson.c(reader, WorkoutImpl.class);
    }
}
