/*
 * Reads a workout JSON with WorkoutAdapter, edits it through a WorkoutBuilderImpl made from it,
 * moves the builder through a Parcel, then builds and checks the result. The ref and check-in href
 * must carry over from the original, and the edited values must appear in the built workout's
 * plain Gson JSON.
 */
package com.ua.zenvenix.premium.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Editing a workout read from the API: the builder keeps its ref and check-in link, takes the new
 * values, and survives being parcelled between screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WorkoutBuilderImplTest {

    @Test
    public void editedWorkoutKeepsItsRefAndCheckInThroughAParcel() {
        // The adapter is registered for the public Workout interface; the result is cast to the
        // premium Workout type.
        Gson gson = new GsonBuilder().registerTypeAdapter(com.ua.zenvenix.workout.Workout.class, new WorkoutAdapter()).create();
        Workout read = (Workout) gson.fromJson("{\"name\":\"Run\",\"checkin\":\"/v7.2/checkin/5/\","
                + "\"_links\":{\"self\":[{\"href\":\"/v7.2/workout/9/\",\"id\":\"9\"}]}}", com.ua.zenvenix.workout.Workout.class);

        WorkoutBuilderImpl builder = new WorkoutBuilderImpl(read, true);
        // setDuration(1, 2, 3) gives 1*3600 + 2*60 + 3 = 3723, the "duration" expected below;
        // setHeartRate(60.0, 150) becomes the map entry 60.0 -> 150.
        builder.setTitle("Evening run").setDuration(1, 2, 3).setHeartRate(60.0, 150);
        Parcel parcel = Parcel.obtain();
        builder.writeToParcel(parcel, 0);
        // Rewinds before reading; the builder is rebuilt from the parcel, not reused.
        parcel.setDataPosition(0);
        WorkoutImpl built = (WorkoutImpl) WorkoutBuilderImpl.CREATOR.createFromParcel(parcel).build();
        parcel.recycle();

        assertEquals("9", built.getRef().getId());
        // checkinHref is the string read from the "checkin" key, kept through builder and parcel.
        assertEquals("/v7.2/checkin/5/", built.checkinHref);
        // A plain reflective Gson writes Java field names, hence "heartRates" and the map key
        // "60.0"; the original name "Run" sits beside the new title.
        String json = new Gson().toJson(built);
        assertTrue(json, json.contains("\"name\":\"Run\"") && json.contains("\"title\":\"Evening run\"")
                && json.contains("\"duration\":3723") && json.contains("\"heartRates\":{\"60.0\":150}"));
    }
}
