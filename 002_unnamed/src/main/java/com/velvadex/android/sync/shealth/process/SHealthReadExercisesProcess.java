/*
 * Imports exercise sessions from the Samsung Health data store into the app as workouts. process()
 * checks login, read permission and the data store, then queries exercises created since one day
 * before the stored sync time, leaving out a fixed list of source packages, and walks the result
 * cursor row by row. For each row, hasExistingSyncedWorkout pages through the user's workouts in
 * the exercise's time span and matches them by uuid. Rows with no match go through
 * convertExerciseToUasdkWorkout, which fills a WorkoutBuilder from the row's columns and its
 * gzipped JSON location and live-data blobs, and are then created through the workout manager. The
 * last-sync time lives in private SharedPreferences and is rewritten only after a run that
 * finishes without an exception.
 */
package com.velvadex.android.sync.shealth.process;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.sync.mapper.ActivityTypeMapper;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.sync.shealth.jobs.SHealthJobHelper;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.ua.zenvenix.activitytype.ActivityTypeManagerImpl;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.privacy.PrivacyImpl;
import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.user.UserManagerImpl;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutAttributionRef;
import com.ua.zenvenix.workout.WorkoutBuilder;
import com.ua.zenvenix.workout.WorkoutImpl;
import com.ua.zenvenix.workout.WorkoutList;
import com.ua.zenvenix.workout.WorkoutListRef;
import com.ua.zenvenix.workout.WorkoutManagerImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

import javax.inject.Inject;

import okhttp3.internal.Util;

import unnamed.ActivityTypeException;
import unnamed.ActivityTypeManager;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

public class SHealthReadExercisesProcess {

	/**
	 * Shared Gson used to parse the time-series blob; the location parser builds its own instance
	 * instead.
	 */
	private final Gson GSON_DATA = new Gson();

	@Inject
	Context context;
	@Inject
	MmfSystemTime mmfSystemTime;
	@Inject
	SHealthConnectManager sHealthConnectManager;
	@Inject
	ActivityTypeManager activityTypeManager;
	@Inject
	UserManager2 userManager;
	@Inject
	WorkoutManager2 workoutManager;
	@Inject
	WorkoutNameFormat workoutNameFormat;
	@Inject
	SHealthJobHelper sHealthJobHelper;
	@Inject
	ActivityTypeMapper activityTypeMapper;

	/**
	 * Cached on first use by getSharedPrefs and null until then.
	 */
	private SharedPreferences sharedPrefs;

	@Inject
	public SHealthReadExercisesProcess() {
	}

	/**
	 * Lazily opens the private preferences file named "SHealthReadExercisesProcess" and reuses it
	 * on later calls; the injected context must be set before the first call.
	 */
	private SharedPreferences getSharedPrefs() {
		if (sharedPrefs == null) {
			sharedPrefs = context.getSharedPreferences("SHealthReadExercisesProcess", Context.MODE_PRIVATE);
		}
		return sharedPrefs;
	}

	/**
	 * Falls back to the current time when no sync has been stored, so a first run filters on
	 * create_time later than one day before now.
	 */
	public long getLastSyncd() {
		return getSharedPrefs().getLong("lastSyncd_key", mmfSystemTime.currentTimeMillis());
	}

	/**
	 * Blocks the calling thread until the data store read completes. Each early return leaves the
	 * stored sync time unchanged.
	 */
	public void process() {
		if (!((UserManagerImpl) userManager).isUserLoggedIn()) {
			MmfLogger.debug(getClass(), "user not logged in. nothing to do.");
			return;
		}

		if (!sHealthConnectManager.hasExerciseReadPermission()) {
			MmfLogger.info(getClass(), "user has not granted shealth read permissions. nothing to do.");
			return;
		}

		HealthDataStore dataStore = sHealthConnectManager.getDataStore();
		if (dataStore == null) {
			MmfLogger.warn(getClass(), "shealth data store is null. not expected.");
			return;
		}

		// Reads rows of type "com.samsung.health.exercise" narrowed by createFilterForOurWorkouts.
		HealthDataResolver.ReadRequest request = new HealthDataResolver.ReadRequest.Builder()
				.setDataType("com.samsung.health.exercise")
				.setFilter(createFilterForOurWorkouts())
				.build();

		// The resolver is bound to a handler on the main looper, and await() makes the read
		// synchronous for this method.
		HealthDataResolver resolver = new HealthDataResolver(dataStore, new Handler(Looper.getMainLooper()));
		HealthDataResolver.ReadResult result = resolver.read(request).await();

		if (result == null) {
			MmfLogger.warn(getClass(), "shealth exercise query result is null. not expected.");
			return;
		}

		Cursor cursor = null;

		try {
			cursor = result.getResultCursor();
			if (cursor != null) {

				// An exception from any row (lookup, conversion or creation) leaves the loop,
				// skips the sync-time update below and is logged by the catch. Rows already
				// created are then found by the uuid check on the next run.
				while (cursor.moveToNext()) {

					String datauuid = cursor.getString(cursor.getColumnIndex("datauuid"));
					// Checked before conversion so that a row read again, which the one-day
					// overlap in the filter makes likely, is not created twice.
					boolean hasWorkout = hasExistingSyncedWorkout(cursor);
					if (hasWorkout) {
						MmfLogger.info(getClass(), "workout already synced from shealth. uuid=" +datauuid);
						continue;
					}

					Workout uaSdkWorkout = convertExerciseToUasdkWorkout(cursor);
					Workout responseWorkout = ((WorkoutManagerImpl) workoutManager).createWorkout(uaSdkWorkout);

					MmfLogger.info(getClass(), "workout created from shealth. uuid=" +datauuid + " workoutId=" +((WorkoutImpl) responseWorkout).getRef().getId());
				}

			} else {
				MmfLogger.info(getClass(), "no results found from shealth data resolver. nothing to sync.");
			}

			// Reached only when no exception was thrown, including when the cursor is null. The
			// next run then reads rows created after one day before this moment.
			getSharedPrefs().edit().putLong("lastSyncd_key", mmfSystemTime.currentTimeMillis()).apply();

		} catch (Exception e) {
			MmfLogger.error(getClass(), "failed to read in shealth exercises.", e);

		} finally {
			// Closed in finally so the cursor is released on both success and failure.
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	/**
	 * Looks for a workout of the current user between the exercise start and the start plus
	 * duration, read as milliseconds. For example, start 1,000,000 and duration 1,800,000.9 give
	 * an end of 2,800,000, since the cast truncates the fraction. Returns true on the first
	 * workout whose createExerciseUuid value equals the row's datauuid.
	 */
	private boolean hasExistingSyncedWorkout(Cursor cursor) throws ActivityTypeException {

		long sHealthStartTimeMilis = cursor.getLong(cursor.getColumnIndex("start_time"));
		Date startDate = new Date(sHealthStartTimeMilis);

		double duration = cursor.getDouble(cursor.getColumnIndex("duration"));
		long endTime = ((long) duration) + startDate.getTime();
		Date endDate = new Date(endTime);

		String uuid = cursor.getString(cursor.getColumnIndex("datauuid"));

		// get workouts in the time range
		WorkoutListRef.Builder wsBuilder = WorkoutListRef.getBuilder();
		wsBuilder.setUser(((UserManagerImpl) userManager).getCurrentUserRef());
		wsBuilder.setStartDate(startDate);
		wsBuilder.setEndDate(endDate);
		WorkoutListRef wsRef = wsBuilder.build();

		// Follows getNextPage until it returns null, so every page of the range is checked before
		// concluding there is no match.
		while (wsRef != null) {
			WorkoutList workouts = (WorkoutList) ((WorkoutManagerImpl) workoutManager).fetchWorkoutList(wsRef);

			for (Workout workout : (List<Workout>) ((AbstractEntityList) workouts).getAll()) {

				// an existing workout for this s health user may have been manually entered workout under the same time range
				// we need to see if a workout is our existing workout which was synced from shealth.
				String referenceId = sHealthJobHelper.createExerciseUuid(workout);
				if (referenceId.equals(uuid)) {
					MmfLogger.debug(getClass(), "workout referenceKey/workoutId to uuid match. workout already exists. workoutId=" +((WorkoutImpl) workout).getRef().getId());
					return true;
				} else {
					MmfLogger.debug(getClass(), "workout start/end time overlap, but the referenceKey/workoutId to uuid dont match. not existing workout. workoutId=" +((WorkoutImpl) workout).getRef().getId());
				}


			}

			wsRef = (WorkoutListRef) ((AbstractEntityList) workouts).getNextPage();
		}

		return false;
	}

	/**
	 * Builds an unsaved workout from the current cursor row, so the cursor must already be
	 * positioned on a row. The row's datauuid becomes the title, and the start time serves as both
	 * start time and date. The device's default time zone and the current user's privacy level are
	 * applied.
	 */
	private Workout convertExerciseToUasdkWorkout(Cursor cursor) throws ActivityTypeException {

		String uuid = cursor.getString(cursor.getColumnIndex("datauuid"));
		String deviceUuid = cursor.getString(cursor.getColumnIndex("deviceuuid"));
		String packageName = cursor.getString(cursor.getColumnIndex("pkg_name"));

		MmfLogger.debug(getClass(), "convertWorkoutToExercise s health exercise " +
				"uuid=(" +uuid + "," +deviceUuid + ") package=" +packageName);

		int exeriseType = cursor.getInt(cursor.getColumnIndex("exercise_type"));
		// The mapper turns the numeric exercise type into the id string of the activity type ref.
		ActivityTypeRef activityType = getActivityTypeRef(exeriseType);

		long startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
		Date startDateTime = new Date(startTime);

		// Kept boxed so a null column stays null and is not passed to the builder.
		Double distance = null;
		if (!cursor.isNull(cursor.getColumnIndex("distance"))) {
			distance = cursor.getDouble(cursor.getColumnIndex("distance"));
		}

		Double duration = null;
		if (!cursor.isNull(cursor.getColumnIndex("duration"))) {
			duration = cursor.getDouble(cursor.getColumnIndex("duration"));
		}

		// WorkoutInfo is filled only with what getLocalizedWorkoutName uses to build the name.
		WorkoutInfo workoutInfo = new WorkoutInfo();
		workoutInfo.setDistanceMeters(distance);
		workoutInfo.setActivityTypeId(activityType.getId());
		workoutInfo.setStartDateTime(startDateTime);

		String localizedWorkoutName = workoutNameFormat.getLocalizedWorkoutName(workoutInfo,
				((ActivityTypeManagerImpl) activityTypeManager).fetchActivityType(activityType));

		WorkoutBuilder b = workoutManager.createWorkoutBuilder()
				.setTitle(uuid)
				.setStartTime(startDateTime)
				.setDate(startDateTime)
				.setTimeZone(TimeZone.getDefault())
				.setActivityType(activityType)
				.setName(localizedWorkoutName)
				.setPrivacy(((PrivacyImpl) ((UserImpl) ((UserManagerImpl) userManager).getCurrentUser()).getPrivacy()).getLevel());

		// Duration is in milliseconds here, so 1,800,000 becomes 1800.0, passed as both arguments.
		if (duration != null) {
			b.setHeartRateRange(duration/1000d, duration/1000d);
		}

		if (distance != null) {
			b.setDistance(distance);
		}

		if (!cursor.isNull(cursor.getColumnIndex("comment"))) {
			b.setDescription(cursor.getString(cursor.getColumnIndex("comment")));
		}

		// Example: 250 kcal times 4184 gives 1,046,000 joules.
		if (!cursor.isNull(cursor.getColumnIndex("calorie"))) {
			double calories = cursor.getDouble(cursor.getColumnIndex("calorie"));
			// kilocalories to joules
			b.setCalories(calories * 4184.0);
		}

		// The workout is visible only if at least one of the two blobs decoded into a non-empty
		// list.
		boolean hasLocationData = false;
		hasLocationData = convertLocationData(cursor, b);

		boolean hasTimeLineData = convertTimeSeriesData(cursor, b);
		b.setVisible(hasLocationData || hasTimeLineData);


		// Cadence columns are halved before use, so a max_cadence of 170 is passed as 85.
		WorkoutBuilder statsBuilder = b.setDuration(cursor.getInt(cursor.getColumnIndex("max_heart_rate")),
						cursor.getInt(cursor.getColumnIndex("min_heart_rate")),
						cursor.getInt(cursor.getColumnIndex("mean_heart_rate")))
				 .setHeartRateZones(cursor.getDouble(cursor.getColumnIndex("max_speed")), null,
							cursor.getDouble(cursor.getColumnIndex("mean_speed")))
				 .setStartPoint(cursor.getDouble(cursor.getColumnIndex("max_cadence")) / 2, null,
							cursor.getDouble(cursor.getColumnIndex("mean_cadence")) / 2)
				 .setPowerRange(cursor.getDouble(cursor.getColumnIndex("max_power")), null,
							cursor.getDouble(cursor.getColumnIndex("mean_power")));

		// Tags the workout with the attribution id "samsung_health".
		WorkoutAttributionRef.Builder attributionBuilder = new WorkoutAttributionRef.Builder();
		attributionBuilder.setId("samsung_health");
		statsBuilder.setAttribution(attributionBuilder.build());

		return b.build();
	}

	/**
	 * Wraps the mapper's string for the Samsung exercise type in an ActivityTypeRef. No lookup
	 * happens here; the id is used as given.
	 */
	private ActivityTypeRef getActivityTypeRef(int exeriseType) {
		String activityTypeStrign = activityTypeMapper.convertSamsungToMmf(exeriseType);

		ActivityTypeRef.Builder builder = new ActivityTypeRef.Builder();
		builder.setId(activityTypeStrign);
		ActivityTypeRef activityType = builder.build();

		return activityType;
	}

	/**
	 * Adds one point for each decoded location that has both latitude and longitude, at an offset
	 * in seconds from the exercise start: a point 5,500 ms after start is placed at 5.5. Returns
	 * false when the blob is null or reading it throws IOException. Returns true when the list is
	 * non-empty, even if every point was skipped. Malformed JSON makes Gson throw a runtime
	 * exception that is not caught here and reaches process().
	 */
	private boolean convertLocationData(Cursor cursor, WorkoutBuilder b) {
		byte[] locationGzip = cursor.getBlob(cursor.getColumnIndex("location_data"));
		if (locationGzip == null) {
			return false;
		}
		long startTime = cursor.getLong(cursor.getColumnIndex("start_time"));

		// the json data for locations is not added everytime, if present it is a gzipped byte array of json array of Location objects
		InputStream byteStream = null;
		InputStream inputStream = null;
		try {
			byteStream = new ByteArrayInputStream(locationGzip);
			inputStream = new GZIPInputStream(byteStream, 4096);

			// Inflates 4096 bytes at a time and turns each chunk into text with the platform
			// default charset.
			byte[] buff = new byte[4096];
			StringBuilder result = new StringBuilder();
			for ( int numRead; (numRead = inputStream.read(buff)) != -1; ) {
				String temp = new String( buff, 0, numRead );
				result.append(temp);
			}
			String json = result.toString();

			Gson gson = new Gson();
			java.lang.reflect.Type listType = new TypeToken<List<Location>>(){}.getType();
			List<Location> locations = gson.fromJson(json, listType);
			for (Location location : locations) {
				// Altitude may be missing; it is then passed as null and the point is still added.
				if (location.latitude != null && location.longitude != null) {
					double sec = (location.start_time - startTime) / 1000d;
					b.setElevation(sec, location.altitude == null ? null : location.altitude.doubleValue(),
							location.latitude.doubleValue(), location.longitude.doubleValue());
				}
			}
			return !locations.isEmpty();

		} catch (IOException e) {
			MmfLogger.error(getClass(), "failed to convertWorkoutToExercise location data.", e);

		} finally {
			// Both streams are closed quietly whether decoding succeeded or not.
			Util.closeQuietly(inputStream);
			Util.closeQuietly(byteStream);
		}
		return false;
	}

	/**
	 * Decodes the live_data blob the same way convertLocationData decodes its blob, then parses it
	 * with GSON_DATA into TimeSeries samples. Each sample's present values are passed at its
	 * offset in seconds from the exercise start. Missing values are skipped per field, not per
	 * sample.
	 */
	private boolean convertTimeSeriesData(Cursor cursor, WorkoutBuilder b) {
		byte[] timeSeriesGzip = cursor.getBlob(cursor.getColumnIndex("live_data"));
		if (timeSeriesGzip == null) {
			return false;
		}
		long startTime = cursor.getLong(cursor.getColumnIndex("start_time"));

		// the json data for time series is not added everytime, if present it is a gzipped byte array of json array of TimeSeries objects
		InputStream byteStream = null;
		InputStream inputStream = null;
		try {
			byteStream = new ByteArrayInputStream(timeSeriesGzip);
			inputStream = new GZIPInputStream(byteStream, 4096);

			byte[] buff = new byte[4096];
			StringBuilder result = new StringBuilder();
			for ( int numRead; (numRead = inputStream.read(buff)) != -1; ) {
				String temp = new String( buff, 0, numRead );
				result.append(temp);
			}
			String json = result.toString();

			java.lang.reflect.Type listType = new TypeToken<List<TimeSeries>>(){}.getType();
			List<TimeSeries> timeSeries = GSON_DATA.fromJson(json, listType);
			// Running total: samples with distance 10, 12.5 and 8 pass 10, 22.5 and 30.5 to
			// setPace.
			float sumDistance = 0f;
			for (TimeSeries ts : timeSeries) {
				double sec = (ts.start_time - startTime) / 1000d;
				if (ts.heart_rate != null) {
					b.setCadence(sec, ts.heart_rate.intValue());
				}
				if (ts.cadence != null) {
					// Truncation comes before integer division, so a cadence of 171.9 becomes 171
					// and then 85.
					b.setOffset(sec, ts.cadence.intValue()/2);
				}
				if (ts.power != null) {
					b.setSpeed(sec, ts.power.floatValue());;
				}
				if (ts.speed != null) {
					b.setLocation(sec, ts.speed.floatValue());
				}
				if (ts.distance != null) {
					sumDistance = sumDistance + ts.distance.floatValue();
					b.setPace(sec, sumDistance);
				}
			}
			return !timeSeries.isEmpty();

		} catch (IOException e) {
			MmfLogger.error(getClass(), "failed to convertWorkoutToExercise time series data.", e);

		} finally {
			Util.closeQuietly(inputStream);
			Util.closeQuietly(byteStream);
		}
		return false;
	}

	/**
	 * Target type for one element of the location JSON array. Field names match the JSON keys, and
	 * boxed types leave absent keys as null.
	 */
	public class Location {
		Long start_time;
		Float longitude;
		Float latitude;
		Float altitude;

		private Location() {
		}
	}

	/**
	 * One element of the live-data JSON array, read the same way as Location. start_time is
	 * compared in milliseconds against the row's start_time.
	 */
	public class TimeSeries {
		Long start_time;
		Float speed;
		Float power;
		Float cadence;
		Float heart_rate;
		Float distance;

		private TimeSeries() {
		}
	}

	/**
	 * create_time must be later than the stored sync time minus one day: a stored 1,000,000,000
	 * gives a bound of 913,600,000. Rows whose pkg_name equals any of the thirteen listed packages
	 * are left out of the import.
	 */
	private HealthDataResolver.Filter createFilterForOurWorkouts() {

		long lastSyncd = getLastSyncd();

		// first limit our filters to our last synced time
		// then excluse all other mmf data
		return HealthDataResolver.Filter.and(HealthDataResolver.Filter.greaterThan("create_time", lastSyncd - DateUtils.DAY_IN_MILLIS),
				HealthDataResolver.Filter.not(HealthDataResolver.Filter.eq("pkg_name", "com.milenex.android2")),
				HealthDataResolver.Filter.not(HealthDataResolver.Filter.eq("pkg_name", "com.mapmyride.android2")),
				HealthDataResolver.Filter.not(HealthDataResolver.Filter.eq("pkg_name", "com.mapmywalk.android2")),
				HealthDataResolver.Filter.not(HealthDataResolver.Filter.eq("pkg_name", "com.velvadex.android2")),
				HealthDataResolver.Filter.not(HealthDataResolver.Filter.eq("pkg_name", "com.mapmyhike.android2")),
				HealthDataResolver.Filter.not(HealthDataResolver.Filter.eq("pkg_name", "com.mapmyrunplus.android2")),
				HealthDataResolver.Filter.not(HealthDataResolver.Filter.eq("pkg_name", "com.mapmyrideplus.android2")),
				HealthDataResolver.Filter.not(HealthDataResolver.Filter.eq("pkg_name", "com.mapmywalkplus.android2")),
				HealthDataResolver.Filter.not(HealthDataResolver.Filter.eq("pkg_name", "com.mapmyfitnessplus.android2")),
				HealthDataResolver.Filter.not(HealthDataResolver.Filter.eq("pkg_name", "com.mapmyhikeplus.android2")),
				HealthDataResolver.Filter.not(HealthDataResolver.Filter.eq("pkg_name", "com.ua.record")),
				HealthDataResolver.Filter.not(HealthDataResolver.Filter.eq("pkg_name", "com.myfitnesspal.android")),
				HealthDataResolver.Filter.not(HealthDataResolver.Filter.eq("pkg_name", "com.endomondo.android"))
				);
	}
}
