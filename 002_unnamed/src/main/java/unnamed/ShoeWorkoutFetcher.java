/*
 * Contract for fetching synced and unsynced workouts for shoe data, and for exposing an exception
 * and a sorted workout list.
 */
package unnamed;

import com.ua.qualevel.control.shoehome.AtlasShoeData;

import java.util.List;

public interface ShoeWorkoutFetcher {
    void fetchSyncedWorkouts(SyncedWorkoutRequest request, AtlasShoeData atlasShoeData);

    void fetchUnSyncedWorkouts(AtlasShoeData atlasShoeData);

    Exception getException();

    List getSortedWorkouts();
}
