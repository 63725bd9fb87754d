/*
 * Builds a workout with mixed time-series entries and checks that they read back grouped by kind,
 * whether the workout goes through the WorkoutDatabase or through a Parcel. recorded() adds
 * position, heart-rate and distance entries to one WorkoutTimeSeriesImpl, and assertSeries checks
 * each kind separately. The Parcel test also checks aggregates. A workout without series must say
 * it has none.
 */
package com.ua.zenvenix.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;

import com.ua.zenvenix.internal.Link;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A workout's time series and totals, kept in the SDK's local workout copy (its JSON) and handed on
 * in a Parcel, read back series by series.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WorkoutTimeSeriesTest {

    private WorkoutDatabase database;

    @Before
    public void open() {
        database = new WorkoutDatabase(ApplicationProvider.getApplicationContext());
    }

    @After
    public void close() {
        database.close();
    }

    /**
     * Entries of different kinds go into one series in this order: position at 0, heart rate 120
     * at 0, distance, then heart rate 131 at 5. Read by kind, the heart-rate series then has two
     * entries.
     */
    private static WorkoutImpl recorded() {
        WorkoutImpl workout = new WorkoutImpl();
        workout.setLink("self", new Link("/v7.2/workout/7/", "7"));
        WorkoutTimeSeriesImpl timeSeries = new WorkoutTimeSeriesImpl();
        timeSeries.add(new WorkoutPositionEntryImpl(0, 51.5, -0.12, null));
        timeSeries.add(new WorkoutHeartRateEntryImpl(0, 120));
        timeSeries.add(new WorkoutDistanceEntryImpl(5.0, 12.5));
        timeSeries.add(new WorkoutHeartRateEntryImpl(5, 131));
        workout.setTimeSeriesData(timeSeries);
        return workout;
    }

    private static void assertSeries(Workout read) {
        assertTrue(read.hasTimeSeries());
        TimeSeriesData timeSeries = read.getTimeSeriesData();
        TimeSeries<WorkoutHeartRateEntry> heartRates = timeSeries.getHeartRateTimeSeries();
        // Two heart-rate entries, with 131 at index 1 and offset 5.0, so the order of adding is
        // kept within a kind.
        assertEquals(2, heartRates.getSize());
        assertEquals(5.0, heartRates.entryAt(1).getOffset(), 0.0);
        assertEquals(131, heartRates.entryAt(1).getBpm());
        WorkoutPositionEntry start = timeSeries.getPositionTimeSeries().entryAt(0);
        assertEquals(51.5, start.getLatitude(), 0.0);
        // The position entry's elevation reads back null rather than a default number.
        assertNull(start.getElevation());
        assertEquals(12.5, ((WorkoutDistanceEntryImpl) timeSeries.getDistanceTimeSeries().entryAt(0)).getDistance(), 0.0);
        // No speed entries were added, so the speed series is null, not empty.
        assertNull(timeSeries.getSpeedTimeSeries());
    }

    @Test
    public void storedWorkoutReadsBackItsTimeSeries() {
        database.store(recorded());

        // recorded() is called again only for its ref: a new object with the same self link, id 7.
        assertSeries((Workout) database.fetch(recorded().getRef()));
    }

    @Test
    public void parceledWorkoutKeepsItsTimeSeriesAndTotals() {
        WorkoutImpl workout = recorded();
        WorkoutAggregatesImpl totals = new WorkoutAggregatesImpl();
        totals.setDistanceTotal(12.5);
        totals.setHeartRateMax(131.0);
        workout.aggregates = totals;
        Parcel parcel = Parcel.obtain();
        workout.writeToParcel(parcel, 0);
        // Rewinds the parcel to the start, because reading begins at the current data position,
        // which sits at the end after writing.
        parcel.setDataPosition(0);

        WorkoutImpl read = WorkoutImpl.CREATOR.createFromParcel(parcel);

        assertSeries(read);
        assertEquals(12.5, read.getAggregates().getDistanceTotal(), 0.0);
        assertEquals(131.0, read.getAggregates().getHeartRateMax(), 0.0);
        // Only distance total and heart-rate max were set, so the speed average comes back null.
        assertNull(read.getAggregates().getSpeedAvg());
    }

    @Test
    public void workoutWithoutTimeSeriesSaysSo() {
        WorkoutImpl workout = new WorkoutImpl();
        workout.setLink("self", new Link("/v7.2/workout/8/", "8"));
        database.store(workout);

        // A workout stored without series reads back reporting none.
        assertFalse(((Workout) database.fetch(workout.getRef())).hasTimeSeries());
    }
}
