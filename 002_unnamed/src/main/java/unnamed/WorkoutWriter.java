/*
 * Writes a workout as JSON for request bodies. The constructor gives the base writer the workout
 * Gson, and write serializes into the given stream.
 */
package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.AbstractGsonWriter;
import com.ua.zenvenix.net.json.ApiGsonFactory;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutImpl;

import java.io.OutputStreamWriter;

/**
 * Writes a workout as its request body with the workouts' Gson.
 */
public class WorkoutWriter extends AbstractGsonWriter<Workout> {

    public WorkoutWriter() {
        super(ApiGsonFactory.createWorkoutGson());
    }

    @Override
    protected void write(Workout item, Gson g, OutputStreamWriter out) {
        // Naming WorkoutImpl as the type makes Gson serialize the concrete class's fields rather
        // than the interface type.
        g.toJson(item, WorkoutImpl.class, out);
    }
}
