/*
 * JSON adapter for WorkoutList. The constructor supplies the Gson built by
 * ApiGsonFactory.createWorkoutGson, and parseReader reads one WorkoutList from the reader using
 * the Gson it is given.
 */
package unnamed;

import com.ua.zenvenix.net.json.ApiGsonFactory;
import com.ua.zenvenix.workout.WorkoutList;

public class WorkoutListDeserializer extends JsonModelAdapter<WorkoutList> {

	public WorkoutListDeserializer() {
		super(ApiGsonFactory.createWorkoutGson());
	}

	@Override
	public final Object parseReader(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader) {
		return (WorkoutList) gson.fromJson(reader, WorkoutList.class);
	}
}
