/*
 * Moves a workout between the SDK's model and the local database form, in both directions. Both
 * toUaSdkWorkout overloads go through fill, which copies a WorkoutInfo and its TimeSeries rows
 * onto a builder: one overload starts from an empty builder, the other from the server's copy.
 * fromUaSdkWorkout turns the SDK summary values back into a WorkoutInfo, and
 * convertTimeSeriesFromTrimmed merges the SDK's separate per-metric series into one row per
 * millisecond offset. Along the way it converts milliseconds to seconds, kilocalories to joules
 * and miles per hour to meters per second, and back. The class keeps no state between calls.
 */
package com.velvadex.android.dal.workouts.pending;

import com.velvadex.android.common.Utils;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.timeseries.TimeSeries;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.route.Route;
import com.ua.zenvenix.route.RouteImpl;
import com.ua.zenvenix.workout.BaseTimeSeriesEntry;
import com.ua.zenvenix.workout.TimeSeriesData;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutAggregates;
import com.ua.zenvenix.workout.WorkoutAggregatesImpl;
import com.ua.zenvenix.workout.WorkoutAttributionRef;
import com.ua.zenvenix.workout.WorkoutBuilder;
import com.ua.zenvenix.workout.WorkoutBuilderImpl;
import com.ua.zenvenix.workout.WorkoutHeartRateEntryImpl;
import com.ua.zenvenix.workout.WorkoutPositionEntryImpl;
import com.ua.zenvenix.workout.WorkoutPowerEntryImpl;
import com.ua.zenvenix.workout.WorkoutSpeedEntryImpl;
import com.ua.zenvenix.workout.WorkoutStepsEntryImpl;
import com.ua.zenvenix.workout.WorkoutStrideCadenceEntryImpl;
import com.ua.zenvenix.workout.WorkoutStrideLengthEntryImpl;
import com.ua.zenvenix.workout.WorkoutTimeSeriesImpl;
import com.ua.zenvenix.workout.WorkoutDistanceEntryImpl;
import com.ua.zenvenix.workout.WorkoutHeartRateEntry;
import com.ua.zenvenix.workout.WorkoutImpl;
import com.ua.zenvenix.workout.WorkoutPositionEntry;
import com.ua.zenvenix.workout.WorkoutPowerEntry;
import com.ua.zenvenix.workout.WorkoutSpeedEntry;
import com.ua.zenvenix.workout.WorkoutStepsEntry;
import com.ua.zenvenix.workout.WorkoutStrideCadenceEntry;
import com.ua.zenvenix.workout.WorkoutStrideLengthEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * Converts between an SDK workout (as the server keeps it) and the workouts database's form: its
 * WorkoutInfo and its time series rows, one row a time offset.
 */
public class WorkoutConverter {

    /**
     * Converts kilocalories to joules and back: 500 kcal goes out as 2,092,000 J, and 2,093,000 J
     * comes back as 500 because the int cast drops the fraction.
     */
    private static final double JOULES_PER_KCAL = 4184.0;

    /**
     * Keeps no fields, so one instance can serve any number of conversions.
     */
    @Inject
    public WorkoutConverter() {
    }

    /**
     * The SDK workout of a pending workout that is not on the server yet, from its local records.
     */
    public Workout toUaSdkWorkout(WorkoutInfo workoutInfo, PendingWorkout pendingWorkout, List<TimeSeries> timeSeries) {
        // Starts from an empty builder, so nothing from a server copy is carried over; the
        // reference key is the local id that fill sets.
        return fill(new WorkoutBuilderImpl(), workoutInfo, timeSeries).build();
    }

    /**
     * The edit of a workout already on the server: the server's copy (with its ref) with the local
     * records' values.
     */
    public Workout toUaSdkWorkout(Workout serverWorkout, WorkoutInfo workoutInfo, PendingWorkout pendingWorkout, List<TimeSeries> timeSeries) {
        // The server workout seeds the builder, and fill then sets the local values over it.
        return fill(new WorkoutBuilderImpl(serverWorkout, true), workoutInfo, timeSeries).build();
    }

    /**
     * Sets the reference key to the local id, and fromUaSdkWorkout reads it back as the local id,
     * so a workout sent from here and read again keeps its local id.
     */
    private static WorkoutBuilder fill(WorkoutBuilder builder, WorkoutInfo info, List<TimeSeries> timeSeries) {
        builder.setReferenceKey(info.getLocalId())
                .setName(info.getName())
                .setNotes(info.getNotes())
                .setStartTime(info.getStartDateTime())
                .setEndTime(info.getEndDateTime());
        // The activity type is set only when the info has an id; otherwise the builder's value is
        // left as it was.
        if (info.getActivityTypeId() != null) {
            builder.setActivityType(new ActivityTypeRef(info.getActivityTypeId(), null));
        }
        // Only the first attribution is sent; any further ones in the list are not.
        if (!info.getAttributions().isEmpty()) {
            builder.setAttribution(new WorkoutAttributionRef(info.getAttributions().get(0), null));
        }
        // The contexts are the ids its fitness sessions (gym workouts) are filed under.
        if (!info.getContexts().isEmpty()) {
            ((WorkoutBuilderImpl) builder).setFitnessSessionIds(info.getContexts());
        }

        // A new aggregates object is filled from the local info alone, whichever overload called.
        WorkoutAggregatesImpl aggregates = new WorkoutAggregatesImpl();
        aggregates.setDistanceTotal(info.getDistanceMeters());
        if (info.getTimeTaken() != null) {
            aggregates.setActiveTimeTotal(info.getTimeTaken().doubleValue());
        }
        if (info.getStartDateTime() != null && info.getEndDateTime() != null) {
            // Elapsed time is the gap between end and start, in seconds: an end 1,815,000 ms after
            // the start gives 1815.0. If either date is null it is left unset.
            aggregates.setElapsedTimeTotal((info.getEndDateTime().getTime() - info.getStartDateTime().getTime()) / 1000.0);
        }
        if (info.getCaloriesBurned() != null) {
            // Multiplied by 4184, so local calories are treated as kilocalories and the SDK total
            // as joules.
            aggregates.setMetabolicEnergyTotal(info.getCaloriesBurned() * JOULES_PER_KCAL);
        }
        aggregates.setHeartRateAvg(toDouble(info.getAvgHr()));
        aggregates.setHeartRateMin(toDouble(info.getMinHr()));
        aggregates.setHeartRateMax(toDouble(info.getMaxHr()));
        // The recorder keeps speeds in miles per hour.
        aggregates.setSpeedAvg(info.getAvgSpeed() == null ? null : Utils.milesPerHourToMetersPerSecond(info.getAvgSpeed()));
        aggregates.setSpeedMin(info.getMinSpeed() == null ? null : Utils.milesPerHourToMetersPerSecond(info.getMinSpeed()));
        aggregates.setSpeedMax(info.getMaxSpeed() == null ? null : Utils.milesPerHourToMetersPerSecond(info.getMaxSpeed()));
        aggregates.setPowerAvg(toDouble(info.getAvgPower()));
        aggregates.setPowerMin(toDouble(info.getMinPower()));
        aggregates.setPowerMax(toDouble(info.getMaxPower()));
        aggregates.setCadenceAvg(toDouble(info.getAvgCadence()));
        aggregates.setCadenceMin(toDouble(info.getMinCadence()));
        aggregates.setCadenceMax(toDouble(info.getMaxCadence()));
        aggregates.setStepsTotal(info.getStepsNumber());
        builder.setAggregates(aggregates);

        // A null or empty list makes no setTimeSeries call at all.
        if (timeSeries != null && !timeSeries.isEmpty()) {
            WorkoutTimeSeriesImpl series = new WorkoutTimeSeriesImpl();
            for (TimeSeries row : timeSeries) {
                // Local offsets are milliseconds and SDK offsets are seconds: 2,500 ms becomes
                // 2.5.
                double offset = row.getTimeOffset() / 1000.0;
                // Each non-null column of a row becomes its own entry at the same offset, so a row
                // with distance and heart rate adds two entries and a row with neither of any
                // column adds nothing.
                if (row.getDistance() != null) {
                    series.add(new WorkoutDistanceEntryImpl(offset, row.getDistance()));
                }
                // A position needs both latitude and longitude; altitude is passed even when null.
                if (row.getLatitude() != null && row.getLongitude() != null) {
                    series.add(new WorkoutPositionEntryImpl(offset, row.getLatitude(), row.getLongitude(), row.getAltitude()));
                }
                if (row.getSpeed() != null) {
                    series.add(new WorkoutSpeedEntryImpl(offset, row.getSpeed()));
                }
                if (row.getHeartRate() != null) {
                    series.add(new WorkoutHeartRateEntryImpl(offset, row.getHeartRate()));
                }
                if (row.getStrideCadence() != null) {
                    series.add(new WorkoutStrideCadenceEntryImpl(offset, row.getStrideCadence()));
                }
                if (row.getStrideLength() != null) {
                    series.add(new WorkoutStrideLengthEntryImpl(offset, row.getStrideLength()));
                }
                if (row.getSteps() != null) {
                    series.add(new WorkoutStepsEntryImpl(offset, row.getSteps()));
                }
                if (row.getPower() != null) {
                    series.add(new WorkoutPowerEntryImpl(offset, row.getPower()));
                }
            }
            builder.setTimeSeries(series);
        }
        return builder;
    }

    /**
     * Widens any boxed number to a Double, keeping null as null.
     */
    private static Double toDouble(Number value) {
        return value == null ? null : value.doubleValue();
    }

    /**
     * Builds a WorkoutInfo from an SDK workout and the route it followed (may be null). A workout
     * with no reference key was not created on this device and gets a new manual local id.
     */
    public WorkoutInfo fromUaSdkWorkout(Workout workout, Route route) {
        WorkoutInfo info = new WorkoutInfo();
        // The reference key written by fill becomes the local id again; a new manual id is made
        // only when the key is null.
        info.setLocalId(workout.getReferenceKey() != null ? workout.getReferenceKey() : PendingWorkoutManager.createManualLocalId());

        Reference ref = workout.getRef();
        // Without a ref, workoutId is left unset.
        if (ref != null) {
            info.setWorkoutId(ref.getId());
        }
        info.setName(workout.getName());
        info.setNotes(workout.getNotes());
        info.setContexts(workout.getFitnessSessionIds());
        // The activity type is read only from a WorkoutImpl; any other Workout leaves
        // activityTypeId unset.
        if (workout instanceof WorkoutImpl && ((WorkoutImpl) workout).getActivityType() != null) {
            info.setActivityTypeId(((WorkoutImpl) workout).getActivityType().getId());
        }
        if (route != null) {
            Reference routeRef = route.getRef();
            if (routeRef != null && routeRef.getId() != null) {
                // Long.parseLong throws NumberFormatException for a route id that is not a whole
                // number, and that exception leaves this method.
                info.setRouteId(Long.parseLong(routeRef.getId()));
            }
            if (route instanceof RouteImpl) {
                // The route name is read only from a RouteImpl.
                info.setRouteName(((RouteImpl) route).getName());
            }
        }

        Date start = workout.getStartTime();
        info.setStartDateTime(start);
        WorkoutAggregates aggregates = workout.getAggregates();
        // Without aggregates, the info keeps only its ids, name, notes, contexts, activity type,
        // route and start time; the end time and every summary value stay unset.
        if (aggregates == null) {
            return info;
        }
        if (start != null && aggregates.getElapsedTimeTotal() != null) {
            // The end time is the start plus the elapsed seconds with the fraction dropped: 1815.7
            // s gives an end 1,815,000 ms after the start.
            info.setEndDateTime(new Date(start.getTime() + aggregates.getElapsedTimeTotal().longValue() * 1000L));
        }
        if (aggregates.getActiveTimeTotal() != null) {
            // intValue truncates, so an active time of 59.9 becomes 59.
            info.setTimeTaken(aggregates.getActiveTimeTotal().intValue());
        }
        info.setDistanceMeters(aggregates.getDistanceTotal());
        if (aggregates.getMetabolicEnergyTotal() != null) {
            info.setCaloriesBurned((int) (aggregates.getMetabolicEnergyTotal() / JOULES_PER_KCAL));
        }
        if (aggregates.getHeartRateAvg() != null) {
            info.setAvgHr(aggregates.getHeartRateAvg().intValue());
        }
        if (aggregates.getHeartRateMin() != null) {
            info.setMinHr(aggregates.getHeartRateMin().intValue());
        }
        if (aggregates.getHeartRateMax() != null) {
            info.setMaxHr(aggregates.getHeartRateMax().intValue());
        }
        // Speeds are kept in miles per hour and paces in minutes per mile, as the recorder writes them.
        if (aggregates.getSpeedAvg() != null) {
            info.setAvgSpeed(Utils.metersPerSecondToMilesPerHour(aggregates.getSpeedAvg()));
            // Both the average speed and the average pace come from the same SDK average speed.
            info.setAvgPace(Utils.metersPerSecondToMinPerMile(aggregates.getSpeedAvg()));
        }
        if (aggregates.getSpeedMin() != null) {
            info.setMinSpeed((float) Utils.metersPerSecondToMilesPerHour(aggregates.getSpeedMin()));
            // The slowest speed gives the slowest pace, which is the largest number of minutes per
            // mile. So the minimum speed fills maxPace, and below it the maximum speed fills
            // minPace.
            info.setMaxPace((float) Utils.metersPerSecondToMinPerMile(aggregates.getSpeedMin()));
        }
        if (aggregates.getSpeedMax() != null) {
            info.setMaxSpeed((float) Utils.metersPerSecondToMilesPerHour(aggregates.getSpeedMax()));
            info.setMinPace((float) Utils.metersPerSecondToMinPerMile(aggregates.getSpeedMax()));
        }
        if (aggregates.getPowerAvg() != null) {
            info.setAvgPower(aggregates.getPowerAvg().floatValue());
        }
        if (aggregates.getPowerMin() != null) {
            info.setMinPower(aggregates.getPowerMin().floatValue());
        }
        if (aggregates.getPowerMax() != null) {
            info.setMaxPower(aggregates.getPowerMax().floatValue());
        }
        if (aggregates.getCadenceAvg() != null) {
            info.setAvgCadence(aggregates.getCadenceAvg().floatValue());
        }
        if (aggregates.getCadenceMin() != null) {
            info.setMinCadence(aggregates.getCadenceMin().floatValue());
        }
        if (aggregates.getCadenceMax() != null) {
            info.setMaxCadence(aggregates.getCadenceMax().floatValue());
        }
        // Steps are copied as they are, null included.
        info.setStepsNumber(aggregates.getStepsTotal());
        return info;
    }

    /**
     * The workout's (already trimmed) time series as database rows under the given local id: the
     * series' samples are merged by offset, each row stamped at startTime plus its offset. Null
     * when the workout carries no time series.
     */
    public List<TimeSeries> convertTimeSeriesFromTrimmed(WorkoutImpl workout, String localId, long startTime) {
        // No time series data gives null, not an empty list, so callers need to tell the two
        // apart.
        TimeSeriesData data = workout.getTimeSeriesData();
        if (data == null) {
            return null;
        }
        // Keyed by offset in whole milliseconds and sorted ascending, so entries of different
        // series at the same offset share one Sample and the rows come out in time order.
        TreeMap<Long, Sample> samples = new TreeMap<>();
        com.ua.zenvenix.workout.TimeSeries<?> distance = data.getDistanceTimeSeries();
        // A missing series fails the null check in the loop condition and adds nothing.
        for (int i = 0; distance != null && i < distance.getSize(); i++) {
            BaseTimeSeriesEntry<?> entry = (BaseTimeSeriesEntry<?>) distance.entryAt(i);
            // The distance series is read through a cast, and entries that are not
            // WorkoutDistanceEntryImpl are skipped.
            if (entry instanceof WorkoutDistanceEntryImpl) {
                sample(samples, entry.getOffset()).distance = ((WorkoutDistanceEntryImpl) entry).getDistance();
            }
        }
        com.ua.zenvenix.workout.TimeSeries<WorkoutPositionEntry> position = data.getPositionTimeSeries();
        for (int i = 0; position != null && i < position.getSize(); i++) {
            WorkoutPositionEntry entry = position.entryAt(i);
            Sample sample = sample(samples, entry.getOffset());
            sample.latitude = entry.getLatitude();
            sample.longitude = entry.getLongitude();
            // The SDK's elevation goes into the row's altitude column.
            sample.altitude = entry.getElevation();
        }
        com.ua.zenvenix.workout.TimeSeries<WorkoutSpeedEntry> speed = data.getSpeedTimeSeries();
        for (int i = 0; speed != null && i < speed.getSize(); i++) {
            sample(samples, speed.entryAt(i).getOffset()).speed = speed.entryAt(i).getSpeed();
        }
        com.ua.zenvenix.workout.TimeSeries<WorkoutHeartRateEntry> heartRate = data.getHeartRateTimeSeries();
        for (int i = 0; heartRate != null && i < heartRate.getSize(); i++) {
            sample(samples, heartRate.entryAt(i).getOffset()).heartRate = heartRate.entryAt(i).getBpm();
        }
        com.ua.zenvenix.workout.TimeSeries<WorkoutStrideCadenceEntry> cadence = data.getStrideCadenceTimeSeries();
        for (int i = 0; cadence != null && i < cadence.getSize(); i++) {
            // Cadence is widened to double to fit the row's field.
            sample(samples, cadence.entryAt(i).getOffset()).strideCadence = (double) cadence.entryAt(i).getCadence();
        }
        com.ua.zenvenix.workout.TimeSeries<WorkoutStrideLengthEntry> strideLength = data.getStrideLengthTimeSeries();
        for (int i = 0; strideLength != null && i < strideLength.getSize(); i++) {
            sample(samples, strideLength.entryAt(i).getOffset()).strideLength = strideLength.entryAt(i).getStrideLength();
        }
        com.ua.zenvenix.workout.TimeSeries<WorkoutStepsEntry> steps = data.getStepsTimeSeries();
        for (int i = 0; steps != null && i < steps.getSize(); i++) {
            sample(samples, steps.entryAt(i).getOffset()).steps = steps.entryAt(i).getSteps();
        }
        com.ua.zenvenix.workout.TimeSeries<WorkoutPowerEntry> power = data.getPowerTimeSeries();
        for (int i = 0; power != null && i < power.getSize(); i++) {
            sample(samples, power.entryAt(i).getOffset()).power = power.entryAt(i).getPower();
        }

        // Sized to the number of distinct offsets, with one row for each.
        List<TimeSeries> rows = new ArrayList<>(samples.size());
        for (Long offsetMs : samples.keySet()) {
            Sample s = samples.get(offsetMs);
            // Each row's time is startTime plus its offset: a start of S and an offset of 2500 ms
            // give S + 2500. Series with no entry at that offset leave their column null.
            rows.add(new TimeSeries(localId, startTime + offsetMs, offsetMs, s.distance, s.speed, s.heartRate, null,
                    s.strideCadence, s.strideLength, null, null, s.power, s.steps, s.longitude, s.latitude, s.altitude));
        }
        return rows;
    }

    private static Sample sample(TreeMap<Long, Sample> samples, double offsetSeconds) {
        // Seconds are rounded to the nearest millisecond, so 2.4996 s and 2.5004 s both land on
        // 2500 and merge into one row.
        long offsetMs = Math.round(offsetSeconds * 1000);
        Sample sample = samples.get(offsetMs);
        // The first series to reach an offset creates its Sample, and later series fill in their
        // own fields. A later entry of the same series at the same millisecond overwrites the
        // earlier one.
        if (sample == null) {
            sample = new Sample();
            samples.put(offsetMs, sample);
        }
        return sample;
    }

    /** The values of all series at one offset, which become one time series row. */
    private static final class Sample {
        /**
         * All fields are boxed, so a field that no series filled stays null and reaches the row as
         * null.
         */
        Double distance;
        Double speed;
        Integer heartRate;
        Double strideCadence;
        Double strideLength;
        Double power;
        Integer steps;
        Double longitude;
        Double latitude;
        Double altitude;
    }
}
