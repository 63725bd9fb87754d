package unnamed;

import com.ua.zenvenix.net.json.ApiGsonFactory;
import com.ua.zenvenix.workout.WorkoutList;
import com.ua.zenvenix.workout.WorkoutListImpl;

public class WorkoutListDeserializer extends JsonModelAdapter<WorkoutList> {

	public WorkoutListDeserializer() {
		// Uses the workout-specific Gson, so parsing follows that factory's configured adapters.
		super(ApiGsonFactory.createWorkoutGson());
	}

	@Override
	public final Object parseReader(com.google.gson.a gson, JsonInput reader) {
		// WorkoutListImpl is the concrete parse target. Callers only see the WorkoutList
		// interface.
		return (WorkoutList) gson.c(reader, WorkoutListImpl.class);
	}
}
