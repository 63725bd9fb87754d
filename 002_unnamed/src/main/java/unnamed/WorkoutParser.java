package unnamed;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ua.zenvenix.net.json.ApiGsonFactory;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutImpl;

/**
 * Parses one workout with the workouts' Gson.
 */
public class WorkoutParser extends JsonModelAdapter<Workout> {

    public WorkoutParser() {
        super(ApiGsonFactory.createWorkoutGson());
    }

    @Override
    public Object parseReader(Gson gson, JsonReader reader) {
        return gson.fromJson(reader, WorkoutImpl.class);
    }
}
