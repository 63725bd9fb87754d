/*
 * Imports exercise sessions recorded in the S Health data store as workouts for the current user.
 * execute reads each exercise row created after the last sync time, leaving out rows written by a
 * fixed list of package names. For each row, isOverlappedWorkout pages through the user's workouts
 * that intersect the row's time span and skips the row if one already carries the samsung_health
 * attribution. Otherwise convertExerciseToUasdkWorkout builds a workout and the workout manager
 * creates it. Conversion unzips the row's location and live-data blobs into position and sensor
 * events, and falls back to summary aggregates when neither blob yields samples.
 */
package com.velvadex.android.sync.shealth.jobs;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.internal.net.GsonFactory;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutAttributionRef;
import com.ua.zenvenix.workout.WorkoutBuilder;
import com.ua.zenvenix.workout.WorkoutList;
import com.ua.zenvenix.workout.WorkoutListRef;
import com.ua.zenvenix.workout.WorkoutManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

import javax.inject.Inject;

import okhttp3.internal.Util;

/**
 * This job queries the S Health data store and syncs workouts saved in S Health.
 */

public final class SHealthReadExercisesJob extends SHealthRecurringJob {

    private static final String TAG = "SHealthReadExercisesJob";

    /**
     * Attribution id attached to each imported workout and searched for by isOverlappedWorkout;
     * changing it would make earlier imports look new, and they would be created again.
     */
    private static final String S_HEALTH_ATTRIBUTION    = "samsung_health";

    /**
     * Serves as both the GZIP input buffer size and the read chunk size, 1,024,000 bytes each.
     */
    private static final int BUFFER_SIZE = 1024 * 1000;

    /**
     * Parses live-data blobs; convertLocationData builds its own Gson on each call instead of
     * using this one.
     */
    private static final Gson GSON_DATA = new Gson();
    /**
     * Used only to render workouts as JSON for debug logging.
     */
    private static final Gson GSON_WORKOUT = GsonFactory.newWorkoutInstance();

    /**
     * Field injection is done by the generated adapter, so none of these fields is set until that
     * adapter's injectMembers has run.
     */
    @Inject
    @ForApplication
    Context context;

    @Inject MmfSystemTime mmfSystemTime;
    @Inject SHealthConnectManager sHealthConnectManager;
    @Inject ActivityTypeManager activityTypeManager;

    @Inject UserManager userManager;
    @Inject WorkoutManager workoutManager;

    @Inject WorkoutNameFormat workoutNameFormat;

    @Override
    @NonNull
    protected String getTag() {
        return TAG;
    }

    @Override
    protected boolean execute(final Bundle params) throws Exception {
        // Without any read permission nothing is queried, and the job returns false, the same
        // value a completed run returns.
        if (!sHealthConnectManager.hasAtLeastOneReadPermission()) {
            MmfLogger.debug(TAG + " user has not granted read permissions. bailing.");
            return false;
        }

        HealthDataStore dataStore = sHealthConnectManager.getDataStore();
        // This is the only path that returns true; what the result means is decided by
        // SHealthRecurringJob, which calls execute.
        if (dataStore == null) {
            MmfLogger.debug(TAG + " data store is null. bailing.");
            return true;
        }

        // exercises written by these apps are skipped
        HealthDataResolver.ReadRequest request = new HealthDataResolver.ReadRequest.Builder()
                .setDataType("com.samsung.health.exercise")
                .setFilter(HealthDataResolver.Filter.and(
                        HealthDataResolver.Filter.greaterThan(
                            "create_time", getLastSyncd()),
                        HealthDataResolver.Filter.not(
                                HealthDataResolver.Filter.eq("pkg_name", "com.milenex.android2")),
                        HealthDataResolver.Filter.not(
                                HealthDataResolver.Filter.eq("pkg_name", "com.mapmyride.android2")),
                        HealthDataResolver.Filter.not(
                                HealthDataResolver.Filter.eq("pkg_name", "com.mapmywalk.android2")),
                        HealthDataResolver.Filter.not(
                                HealthDataResolver.Filter.eq("pkg_name", "com.velvadex.android2")),
                        HealthDataResolver.Filter.not(
                                HealthDataResolver.Filter.eq("pkg_name", "com.mapmyhike.android2")),
                        HealthDataResolver.Filter.not(
                                HealthDataResolver.Filter.eq("pkg_name", "com.mapmyrunplus.android2")),
                        HealthDataResolver.Filter.not(
                                HealthDataResolver.Filter.eq("pkg_name", "com.mapmyrideplus.android2")),
                        HealthDataResolver.Filter.not(
                                HealthDataResolver.Filter.eq("pkg_name", "com.mapmywalkplus.android2")),
                        HealthDataResolver.Filter.not(
                                HealthDataResolver.Filter.eq("pkg_name", "com.mapmyfitnessplus.android2")),
                        HealthDataResolver.Filter.not(
                                HealthDataResolver.Filter.eq("pkg_name", "com.mapmyhikeplus.android2")),
                        HealthDataResolver.Filter.not(
                                HealthDataResolver.Filter.eq("pkg_name", "com.ua.record")),
                        HealthDataResolver.Filter.not(
                                HealthDataResolver.Filter.eq("pkg_name", "com.myfitnesspal.android")),
                        HealthDataResolver.Filter.not(
                                HealthDataResolver.Filter.eq("pkg_name", "com.endomondo.android"))
                        )
                ).build();

        // The request above keeps rows whose create_time is strictly after getLastSyncd() and
        // drops any row whose pkg_name equals a listed package; the resolver's handler runs on the
        // job's looper.
        HealthDataResolver resolver = new HealthDataResolver(dataStore, new Handler(getLooper()));
        // await blocks until the read finishes, so the cursor below is consumed on this thread.
        HealthDataResolver.ReadResult result = resolver.read(request).await();

        if (result == null) {
            MmfLogger.debug(TAG + " s health exercise query result is null. bailing");
            return false;
        }

        // getLastSyncd() is read again here only for logging, and the second time shown is the
        // current time, not a bound of the query.
        MmfLogger.debug(TAG + " number of exercises from " + getLastSyncd() + " to " + mmfSystemTime.currentTimeMillis() + ", count=" + result.getCount());

        // The cursor is closed in the finally block even when a conversion or createWorkout
        // throws; that exception then leaves execute.
        Cursor resultCursor = null;
        try {
            resultCursor = result.getResultCursor();
            if (resultCursor != null) {
                while (resultCursor.moveToNext()) {
                    // Checked before conversion, so a row that matches an earlier import costs
                    // only list fetches rather than a full build and create.
                    if(isOverlappedWorkout(resultCursor)) {
                        String uuid = resultCursor.getString(resultCursor.getColumnIndex("datauuid"));
                        MmfLogger.debug(TAG + " uuid=" + uuid + " already synced from s health");
                        continue;
                    }
                    Workout workout = convertExerciseToUasdkWorkout(resultCursor);
                    MmfLogger.debug(TAG + " creating workout="+GSON_WORKOUT.toJson(workout));
                    // Each row is created as soon as it is converted, so a failure stops the loop
                    // while the rows created before it stay created.
                    workoutManager.createWorkout(workout);
                    MmfLogger.debug(TAG + " workout created.");
                }
            } else {
                MmfLogger.debug(TAG + " no results found from s health data resolver");
            }
        }
        finally {
            if (resultCursor != null) {
                resultCursor.close();
            }
        }

        // A completed run returns false, like the permission exit and the null-result exit.
        return false;
    }

    /**
     * Reads the row the cursor is positioned on and builds one workout from it, combining columns,
     * the decoded blobs and a formatted name.
     */
    private Workout convertExerciseToUasdkWorkout(Cursor resultCursor) throws UaException {
        String uuid = resultCursor.getString(resultCursor.getColumnIndex("datauuid"));
        String deviceId = resultCursor.getString(resultCursor.getColumnIndex("deviceuuid"));
        String packageName = resultCursor.getString(resultCursor.getColumnIndex("pkg_name"));
        MmfLogger.debug(TAG + " convertWorkoutToExercise s health exercise uuid=(" + uuid + "," + deviceId +") package="+packageName);
        // exercise_type is mapped through getActivityTypeRef, where any code not listed there
        // falls back to id 3.
        int exerciseType = resultCursor.getInt(resultCursor.getColumnIndex("exercise_type"));
        ActivityTypeRef activityTypeRef = getActivityTypeRef(exerciseType);

        Date startTime = new Date(resultCursor.getLong(resultCursor.getColumnIndex("start_time")));

        Double distance = resultCursor.getDouble(resultCursor.getColumnIndex("distance"));
        // duration is treated as milliseconds both here, where it is divided by 1000, and in
        // isOverlappedWorkout; for example, 1800000 gives 1800.0 seconds for both total-time
        // arguments.
        Double duration = resultCursor.getDouble(resultCursor.getColumnIndex("duration"));

        // WorkoutInfo is filled here only to feed the name formatter with distance, activity type
        // id and start time.
        WorkoutInfo workoutInfo = new WorkoutInfo();
        workoutInfo.setDistanceMeters(distance);
        workoutInfo.setActivityTypeId(activityTypeRef.getId());
        workoutInfo.setStartDateTime(startTime);
        String workoutName = workoutNameFormat.getNamePastTense(workoutInfo, activityTypeManager.fetchActivityType(activityTypeRef));

        // The start time also serves as the create time, the device's default time zone is stored,
        // privacy is public, and the S Health row uuid becomes the reference key.
        WorkoutBuilder builder = workoutManager.getWorkoutBuilderCreate()
                .setReferenceKey(uuid)
                .setStartTime(startTime)
                .setCreateTime(startTime)
                .setTimeZone(TimeZone.getDefault())
                .setTotalTime(duration / 1000, duration / 1000)
                .setActivityType(activityTypeRef)
                .setName(workoutName)
                .setNotes(resultCursor.getString(resultCursor.getColumnIndex("comment")))
                .setPrivacy(Privacy.Level.PUBLIC)
                .setTotalDistance(distance)
                .setMetabolicEnergyTotal(resultCursor.getDouble(resultCursor.getColumnIndex("calorie")));

        // The non-short-circuit | below makes both conversions run, so time series events are
        // still added after location events were found.
        boolean hasTimeSeries = false;
        // only aggregated data or time series data is set, never both.
        if (convertLocationData(resultCursor, builder) | convertTimeSeriesData(resultCursor, builder)) {
            hasTimeSeries = true;
        }

        builder.setHasTimeSeries(hasTimeSeries);
        // Aggregates are read only when neither blob produced samples; heart rate passes max, min
        // and mean, while speed, cadence and power pass null for the minimum.
        if (!hasTimeSeries) {
            builder.setHeartRateAggregates(
                    resultCursor.getInt(resultCursor.getColumnIndex("max_heart_rate")),
                    resultCursor.getInt(resultCursor.getColumnIndex("min_heart_rate")),
                    resultCursor.getInt(resultCursor.getColumnIndex("mean_heart_rate"))
            ).setSpeedAggregates(
                    resultCursor.getDouble(resultCursor.getColumnIndex("max_speed")),
                    null,
                    resultCursor.getDouble(resultCursor.getColumnIndex("mean_speed"))
            ).setCadenceAggregates(
                    resultCursor.getInt(resultCursor.getColumnIndex("max_cadence")),
                    null,
                    resultCursor.getInt(resultCursor.getColumnIndex("mean_cadence"))
            ).setPowerAggregates(
                    resultCursor.getDouble(resultCursor.getColumnIndex("max_power")),
                    null,
                    resultCursor.getDouble(resultCursor.getColumnIndex("mean_power"))
            );
        }

        // Every built workout carries the samsung_health attribution that isOverlappedWorkout
        // later looks for.
        Workout workout = builder
                .addWorkoutAttributionRef(WorkoutAttributionRef.getBuilder().setWorkoutAttribution(S_HEALTH_ATTRIBUTION).build())
                .build();

        return workout;
    }

    /**
     * Returns true when any of the current user's workouts whose time range intersects this row's
     * span carries the samsung_health attribution, so a row imported earlier is not created twice.
     */
    private boolean isOverlappedWorkout(Cursor resultCursor) throws UaException {
        Date startTime = new Date(resultCursor.getLong(resultCursor.getColumnIndex("start_time")));
        Double duration = resultCursor.getDouble(resultCursor.getColumnIndex("duration"));
        // The end time is start plus duration in milliseconds; for example, a start of 1000000
        // with a duration of 1800000.0 gives an end of 2800000, and longValue drops any fractional
        // milliseconds.
        Date endTime = new Date(startTime.getTime()+duration.longValue());

        WorkoutListRef workoutListRef = WorkoutListRef
                .getBuilder()
                .setUser(userManager.getCurrentUserRef())
                .setRangeIntersectionStart(startTime)
                .setRangeIntersectionEnd(endTime)
                .build();
        // Pages are followed until getNextPage returns null, and the search stops at the first
        // match.
        while (workoutListRef != null) {
            WorkoutList workoutList = (WorkoutList) workoutManager.fetchWorkoutList(workoutListRef);
            for (Workout workout : workoutList.getAll()) {
                List<WorkoutAttributionRef> workoutAttributionRefs = workout.getWorkoutAttributionRefList();
                // A workout without an attribution list is passed over rather than counted as a
                // match.
                if (workoutAttributionRefs == null) {
                    continue;
                }
                for (WorkoutAttributionRef attributionRef : workoutAttributionRefs) {
                    if (attributionRef.getId().equals(S_HEALTH_ATTRIBUTION)) {
                        return true;
                    }
                }
            }
            workoutListRef = (WorkoutListRef) workoutList.getNextPage();
        }

        return false;
    }

    /**
     * Generates location data from s health exercise location data and adds it to the suplied workout
     * builder.
     *
     * @param resultCursor database cursor with valid readExercise.
     * @param workoutBuilder workout builder to add location data to.
     */
    @SuppressWarnings("ConstantConditions")
    private boolean convertLocationData(Cursor resultCursor, WorkoutBuilder workoutBuilder) {
        // A null location_data blob skips decoding entirely, and the method returns false.
        byte[] exerciseLiveData = resultCursor.getBlob(resultCursor.getColumnIndex("location_data"));
        if(exerciseLiveData != null) {

            long exerciseStartTime = resultCursor.getLong(resultCursor.getColumnIndex("start_time"));
            ByteArrayInputStream bais = null;
            GZIPInputStream gzipIn = null;
            try {
                bais = new ByteArrayInputStream(exerciseLiveData);
                // The blob is read as a GZIP stream holding a JSON array of Location records.
                gzipIn = new GZIPInputStream(bais, BUFFER_SIZE);

                byte[] buffer = new byte[BUFFER_SIZE];
                int bytesRead = 0;
                StringBuilder sb = new StringBuilder();

                // Decompressed chunks are appended until read returns -1, so the whole JSON text
                // is in memory before parsing.
                while((bytesRead = gzipIn.read(buffer)) != -1) {
                    String s = new String(buffer, 0, bytesRead);
                    sb.append(s);
                }

                // Each array element is mapped onto the Location fields by name: start_time,
                // altitude, latitude and longitude.
                List<Location> locationData = new Gson().fromJson(sb.toString(), new TypeToken<List<Location>>(){}.getType());
                for(Location location : locationData) {
                    // A point missing latitude or longitude is dropped, while a missing altitude
                    // is passed on as null.
                    if(location.latitude != null && location.longitude != null) {
                        long epochMillis = location.start_time;
                        long startTime = exerciseStartTime;
                        // Floating-point division keeps sub-second offsets; e.g. 2500 ms
                        // becomes 2.5.
                        double offset = (epochMillis - startTime) / 1000.0;
                        workoutBuilder.addPositionEvent(
                                offset,
                                location.altitude == null ? null : location.altitude.doubleValue(),
                                location.latitude.doubleValue(),
                                location.longitude.doubleValue()
                        );
                    }
                }

                // Any non-empty list returns true, including points that were skipped for missing
                // coordinates, and this return suppresses the aggregates in the caller.
                return !locationData.isEmpty();

            } catch (IOException e) {
                // A blob that fails GZIP reading ends here and returns false, which lets the
                // caller use aggregates if the other conversion also returns false.
                MmfLogger.error(TAG + " unable to convertWorkoutToExercise location data.", e);
            } finally {
                // Both streams are closed without throwing, whether or not decoding succeeded.
                Util.closeQuietly(gzipIn);
                Util.closeQuietly(bais);
            }
        }
        return false;
    }

    /**
     * Generates time series data from s health exercise time series data and adds it to the suplied workout
     * builder.
     *
     * @param resultCursor database cursor with valid readExercise.
     * @param workoutBuilder workout builder to add time series data to.
     */
    private boolean convertTimeSeriesData(Cursor resultCursor, WorkoutBuilder workoutBuilder) {
        // Decodes the same way as convertLocationData, but reads the live_data blob into
        // TimeSeries records.
        byte[] exerciseLiveData = resultCursor.getBlob(resultCursor.getColumnIndex("live_data"));
        if(exerciseLiveData != null) {
            long exerciseStartTime = resultCursor.getLong(resultCursor.getColumnIndex("start_time"));
            ByteArrayInputStream bais = null;
            GZIPInputStream gzipIn = null;
            try {
                bais = new ByteArrayInputStream(exerciseLiveData);
                gzipIn = new GZIPInputStream(bais, BUFFER_SIZE);

                byte[] buffer = new byte[BUFFER_SIZE];
                int bytesRead = 0;
                StringBuilder sb = new StringBuilder();

                while((bytesRead = gzipIn.read(buffer)) != -1) {
                    String s = new String(buffer, 0, bytesRead);
                    sb.append(s);
                }

                List<TimeSeries> timeSeriesData = GSON_DATA.fromJson(sb.toString(), new TypeToken<List<TimeSeries>>(){}.getType());
                // Each record becomes up to five events sharing one offset; a field that is null
                // or absent in the JSON adds no event of that kind.
                for(TimeSeries timeSeries : timeSeriesData) {
                    long epochMillis = timeSeries.start_time;
                    long startTime = exerciseStartTime;
                    // Sub-second offsets are kept here too, so samples less than one second
                    // apart keep distinct offsets.
                    double offset = (epochMillis - startTime) / 1000.0;

                    // Heart rate and cadence are truncated to int, while power, speed and distance
                    // stay float.
                    if(timeSeries.heart_rate != null) {
                        workoutBuilder.addHeartRateEvent(offset, timeSeries.heart_rate.intValue());
                    }

                    if(timeSeries.cadence != null) {
                        workoutBuilder.addStrideCadenceEvent(offset, timeSeries.cadence.intValue());
                    }

                    if(timeSeries.power != null) {
                        workoutBuilder.addPowerEvent(offset, timeSeries.power.floatValue());
                    }

                    if(timeSeries.speed != null) {
                        workoutBuilder.addSpeedEvent(offset, timeSeries.speed.floatValue());
                    }

                    if(timeSeries.distance != null) {
                        workoutBuilder.addDistanceEvent(offset, timeSeries.distance.floatValue());
                    }
                }

                // As with locations, any non-empty list counts as time series, even one whose
                // records had no readable fields.
                return !timeSeriesData.isEmpty();

            } catch (IOException e) {
                MmfLogger.error(TAG + " unable to convertWorkoutToExercise time series data.", e);
            } finally {
                Util.closeQuietly(gzipIn);
                Util.closeQuietly(bais);
            }
        }

        return false;
    }

    // maps an S Health exercise type code to an activity type id
    private ActivityTypeRef getActivityTypeRef(int exerciseType) {
        String id;
        // Codes 16002 and 16008 share id 74, and every code not listed here maps to id 3.
        switch (exerciseType) {
            case 1001:
                id = "9";
                break;
            case 1002:
                id = "16";
                break;
            case 11007:
                id = "36";
                break;
            case 13001:
                id = "177";
                break;
            case 13004:
                id = "41";
                break;
            case 16001:
                id = "501";
                break;
            case 16002:
            case 16008:
                id = "74";
                break;
            default:
                id = "3";
                break;
        }
        return ActivityTypeRef.getBuilder().setActivityTypeId(id).build();
    }

    /**
     * Gson target for one live_data record; its field names must match the JSON keys exactly,
     * since GSON_DATA is built with no naming policy.
     */
    private class TimeSeries {
        Long start_time;
        Float distance;
        Float power;
        Float heart_rate;
        Float speed;
        Float cadence;
    }

    /**
     * Gson target for one location_data record; the boxed types let absent keys stay null, so
     * convertLocationData can skip or pass them on.
     */
    private class Location {
        Long start_time;
        Float altitude;
        Float latitude;
        Float longitude;
    }
}
