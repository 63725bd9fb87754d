package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutBuilder;
import com.ua.zenvenix.workout.WorkoutRef;

import java.util.List;

/**
 * The SDK's workout manager as the app holds it: builders of new workouts and of copies, and the
 * web API's workouts (one, a page of a list, a save, a delete).
 */
public interface WorkoutManager2 {

    WorkoutBuilder newBuilder();

    WorkoutBuilder newBuilderFrom(Workout source, boolean copyId);

    Workout fetchWorkout(WorkoutRef workoutRef, boolean expanded) throws ActivityTypeException;

    Workout fetchWorkoutWithPolicy(WorkoutRef workoutRef, boolean networkCheck, CachePolicy cachePolicy) throws ActivityTypeException;

    EntityList<Workout> fetchWorkoutList(EntityListRef<Workout> listRef) throws ActivityTypeException;

    Workout saveOrUpdate(Workout workout) throws ActivityTypeException;

    void deleteWorkout(WorkoutRef workoutRef) throws ActivityTypeException;
    /**
     * The signed-in user's workouts (the list's first page), latest start first.
     */
    List<Workout> getRecentWorkouts() throws ActivityTypeException;
}
