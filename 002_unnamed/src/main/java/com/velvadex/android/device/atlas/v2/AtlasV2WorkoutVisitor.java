/*
 * Collects workouts from callbacks a parser fires while it reads workout data. Each workout sits
 * between onBeginWorkoutParse and onEndWorkoutParse; in between, onRead callbacks fill
 * currentWorkoutInfo, fill a SparseArray of TimeSeriesBuilder keyed by time offset, and append a
 * text summary to stringBuilder. At the end, workouts whose type is not 2 update lastReadDate, and
 * only auto-started ones are finished and added to the workout list, after which the per-workout
 * state is reset. onReadStartTime should come before the time-series callbacks, since their
 * timestamps add to currentWorkoutStartTime.
 */
package com.velvadex.android.device.atlas.v2;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.velvadex.android.api.data.WorkoutPrivacy;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.timeseries.TimeSeries;
import com.velvadex.android.dal.workouts.timeseries.TimeSeriesBuilder;
import com.velvadex.android.device.atlas.calibration.AtlasCalibrationExtensionHelper;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import com.ua.logging.tags.UaLogTags;
import unnamed.Logger3;
import unnamed.MessageFormatter;

/**
 * Visitor with callbacks for workout parser to notify when workout data is parsed.
 *
 */
public class AtlasV2WorkoutVisitor {
	private static final String TAG = AtlasV2WorkoutVisitor.class.getSimpleName();

	/**
	 * Public, static and not final; it becomes the activity type id of every workout accepted in
	 * onEndWorkoutParse.
	 */
	public static String ATLAS_WORKOUT_ACTIVITY_TYPE_ID = "16";

	// Json parser
	private Gson gson;

	// List of workouts parsed from Atlas
	private List<WorkoutInfo> workoutInfoList;
	/**
	 * Non-null only between onBeginWorkoutParse and onEndWorkoutParse; onRead callbacks outside
	 * that window throw NullPointerException.
	 */
	private WorkoutInfo currentWorkoutInfo;
	/**
	 * Milliseconds, and 0 until onReadStartTime runs, so series read earlier get a timestamp of
	 * just timeOffset * 1000.
	 */
	private long currentWorkoutStartTime;
	private boolean currentWorkoutAutoStop;
	private boolean currentWorkoutAutoStart;
	/**
	 * Value 2 makes onEndWorkoutParse skip the workout; it starts at 0 and is reset to -1 after
	 * each workout.
	 */
	private int workoutType;

	// Helps parsing TimeSeries
	private SparseArray<TimeSeriesBuilder> currentBuilderMap;
	private double originalDistanceInMeters;
	/**
	 * Derived by onReadCalibrationFactor and written into the workout extension; reset to 0 after
	 * each workout.
	 */
	private double calibrationFactor;

	/**
	 * Null until the first onBeginWorkoutParse, so any callback that appends text before it
	 * throws.
	 */
	private StringBuilder stringBuilder;
	/**
	 * Counts every begun workout, including rejected and skipped ones.
	 */
	private int logWorkoutNum = 0;
	private String deviceName = "";
	private User user;
	private AtlasCalibrationExtensionHelper extensionHelper = new AtlasCalibrationExtensionHelper();

	/**
	 * Builds each builder in the map and orders the resulting series by their time offset,
	 * ascending.
	 */
	private List<TimeSeries> convertBuilderArrayToTimeSeriesList() {
		SparseArray<TimeSeriesBuilder> builders = getBuilderMap();
		int size = builders.size();
		List<TimeSeries> result = new ArrayList<>(size);
		for(int i=0; i<size; i++) {
			result.add(builders.valueAt(i).build());
		}
		Collections.sort(result, new TimeSeriesSortingComparator());
		return result;
	}

	/**
	 * The first workout opens the log with "(" and later ones with ", (", giving a log such as "(
	 * Start Date: ... ), ( ... )".
	 */
	public void onBeginWorkoutParse() {
		currentWorkoutInfo = new WorkoutInfo();
		currentWorkoutStartTime = 0;
		if(stringBuilder == null){
			stringBuilder = new StringBuilder();
			stringBuilder.append("(");
		} else {
			stringBuilder.append(", (");
		}
		logWorkoutNum++;
	}

	public void onEndWorkoutParse() {
		stringBuilder.append(")");
		// Type-2 workouts neither move lastReadDate nor join the list; they are only logged in the
		// summary string and then reset.
		if(workoutType != 2) {
			setLastReadDate(currentWorkoutInfo);
			if(currentWorkoutAutoStart) {
				currentWorkoutInfo.setActivityTypeId(ATLAS_WORKOUT_ACTIVITY_TYPE_ID);

				Date endDate = getWorkoutEndDate(currentWorkoutInfo);
				if(endDate != null) {
					currentWorkoutInfo.setEndDateTime(endDate);
				}

				// The builders collected since onBeginWorkoutParse are built here, so the series
				// belongs to the current workout only.
				List<TimeSeries> list = convertBuilderArrayToTimeSeriesList();
				currentWorkoutInfo.setTimeSeries(list);

				if(user != null){
					// The user is cast to UserImpl to read its privacy; without a user the privacy
					// is left unset.
					currentWorkoutInfo.setPrivacy(WorkoutPrivacy.fromPrivacy(((UserImpl)user).getPrivacy()));
				}

				if (gson != null) {
					extensionHelper.setGson(gson);
				}
				// The extension JSON is built from the distance in km and the calibration factor,
				// which is 0 if onReadCalibrationFactor never ran.
				String jsonString = extensionHelper.getCalibrationExtensionData(currentWorkoutInfo.getDistance(), calibrationFactor);
				currentWorkoutInfo.setExtension(jsonString);

				// put parsed workout into generic list
				getWorkoutInfoList().add(currentWorkoutInfo);
			} else {
				// A workout that was not auto-started is logged as rejected; this needs a start
				// time, since getStartDateTime() is dereferenced.
				MmfLogger.info(AtlasV2WorkoutVisitor.class,
						MessageFormatter.join("Workout at ",
								currentWorkoutInfo.getStartDateTime().toString(),
								" from ", deviceName, " rejected due to TETHERED"),
						UaLogTags.ATLAS, UaLogTags.SYNC, UaLogTags.WORKOUT);
			}
		}

		// clear workout data
		currentWorkoutInfo = null;
		// Resetting here keeps flags and calibration from the previous workout from carrying into
		// the next one.
		currentWorkoutAutoStart = false;
		currentWorkoutAutoStop = false;
		workoutType = -1;
		originalDistanceInMeters = 0;
		calibrationFactor = 0;

		// clear time series builders
		getBuilderMap().clear();
	}

	/**
	 * Returns null if the start or duration is missing. Example: start 10:00:00 and timeTaken 90
	 * gives 10:00:00 plus 90000 ms, which is 10:01:30.
	 */
	private Date getWorkoutEndDate(WorkoutInfo workoutInfo) {

		Date startTime = workoutInfo.getStartDateTime();
		if(startTime == null) {
			return null;
		}

		Integer timeTaken = workoutInfo.getTimeTaken();
		if(timeTaken == null) {
			return null;
		}

		long endTime = startTime.getTime();
		endTime += timeTaken * 1000; //Convert seconds to milliseconds

		return new Date(endTime);
	}

	public void onReadTotalDuration(long durationInMilliseconds) {
		// Integer division drops the remainder, so 90500 ms becomes 90 seconds.
		int durationInSeconds = (int)(durationInMilliseconds/1000);
		currentWorkoutInfo.setTimeTaken(durationInSeconds);
		stringBuilder.append(" ");
		stringBuilder.append("Duration: ");
		stringBuilder.append(String.valueOf(durationInSeconds));
	}

	public void onReadTotalDistance(long distanceInMeters) {
		// Meters become kilometers, so 5230 gives 5.23.
		double distanceKm = distanceInMeters / 1000.0;
		currentWorkoutInfo.setDistance(distanceKm);
		stringBuilder.append(" ");
		stringBuilder.append("Distance: ");
		stringBuilder.append(String.valueOf(distanceKm));
	}

	public void onReadTotalStrideCount(int steps) {
		// The stride count is doubled into steps, so 800 strides gives 1600 steps.
		currentWorkoutInfo.setStepsNumber(2 * steps);
	}

	public void onReadStartTime(long time) {
		// The input is in seconds and is stored in milliseconds, so 1000 gives 1000000.
		final long timeMillis = time*1000;
		Date date = new Date(timeMillis);
		currentWorkoutInfo.setStartDateTime(date);
		currentWorkoutStartTime = timeMillis;
		stringBuilder.append(" ");
		stringBuilder.append("Start Date: ");
		stringBuilder.append(date.toString());
	}

	/**
	 * Every series callback merges its value into the builder for that offset and stores it back.
	 * Example: offset 30 with start T gives timestamp T + 30000, and distance 1500 gives 1.5.
	 */
	public void onReadDistanceTimeSeries(int timeOffset, long distance) {
		TimeSeriesBuilder time = getTimeSeries(timeOffset);
		time.setDistance(distance / 1000D);
		time.setTimeOffset(timeOffset);
		time.setTimestamp(currentWorkoutStartTime + timeOffset * 1000);
		getBuilderMap().put(timeOffset, time);
	}

	public void onReadSpeedTimeSeries(int timeOffset, int speed) {
		TimeSeriesBuilder time = getTimeSeries(timeOffset);
		time.setSpeed(speed / 1000D);
		time.setTimeOffset(timeOffset);
		time.setTimestamp(currentWorkoutStartTime + timeOffset * 1000);
		getBuilderMap().put(timeOffset, time);
	}

	public void onReadStridesTimeSeries(int timeOffset, int strides){
		TimeSeriesBuilder time = getTimeSeries(timeOffset);
		time.setSteps(2 * strides);
		time.setTimeOffset(timeOffset);
		time.setTimestamp(currentWorkoutStartTime + timeOffset * 1000);
		getBuilderMap().put(timeOffset, time);
	}

	public void onReadCadenceTimeSeries(int timeOffset, int cadence){
		TimeSeriesBuilder time = getTimeSeries(timeOffset);
		time.setStrideCadence((double) cadence);
		time.setTimeOffset(timeOffset);
		time.setTimestamp(currentWorkoutStartTime + timeOffset * 1000);
		getBuilderMap().put(timeOffset, time);
	}

	public void onReadStrideLengthTimeSeries(int timeOffset, int strideLength){
		TimeSeriesBuilder time = getTimeSeries(timeOffset);
		time.setStrideLength(strideLength / 1000D);
		time.setTimeOffset(timeOffset);
		time.setTimestamp(currentWorkoutStartTime + timeOffset * 1000);
		getBuilderMap().put(timeOffset, time);
	}

	public void onReadGroundContactTimeSeries(int timeOffset, int time){
		TimeSeriesBuilder timeSeries = getTimeSeries(timeOffset);
		timeSeries.setGroundContactTime(time);
		timeSeries.setTimeOffset(timeOffset);
		timeSeries.setTimestamp(currentWorkoutStartTime + timeOffset * 1000);
		getBuilderMap().put(timeOffset, timeSeries);
	}

	public void onReadFootStrikeTimeSeries(int timeOffset, int footStrike){
		TimeSeriesBuilder time = getTimeSeries(timeOffset);
		time.setFootStrikeAngle(footStrike);
		time.setTimeOffset(timeOffset);
		time.setTimestamp(currentWorkoutStartTime + timeOffset * 1000);
		getBuilderMap().put(timeOffset, time);
	}

	/**
	 * The activity type value is ignored and adds nothing to the time series.
	 */
	public void onReadActivityTypeTimeSeries(int timeOffset, int activityType) {
		// unused
	}

	/**
	 * A new builder is not yet in the map; each caller must put it back, or the value is lost.
	 */
	private TimeSeriesBuilder getTimeSeries(int timeOffset){
		TimeSeriesBuilder time = getBuilderMap().get(timeOffset);
		if(time == null){
			time = new TimeSeriesBuilder();
		}
		return time;
	}

	public void onReadCalibrationFactor(int value) {
		// Maps the raw value to a factor: 0 gives 0.75, and 100 gives (75 + 25) / 100 = 1.0.
		calibrationFactor = (75.0 + (value / 4.0)) / 100.0;
	}

	public void onReadAutoStarted(boolean value) {
		currentWorkoutAutoStart = value;
		stringBuilder.append(" ");
		stringBuilder.append("Auto-Started: ");
		stringBuilder.append(String.valueOf(value));
	}

	public void onReadAutoStopped(boolean value) {
		currentWorkoutAutoStop = value;
		stringBuilder.append(" ");
		stringBuilder.append("Auto-Stopped: ");
		stringBuilder.append(String.valueOf(value));
	}

	public void onReadWorkoutType(int value) {
		workoutType = value;
	}

	public void setGson(Gson gson) {
		this.gson = gson;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	/**
	 * Created lazily and reused across workouts; onEndWorkoutParse clears it instead of replacing
	 * it.
	 */
	public SparseArray<TimeSeriesBuilder> getBuilderMap() {
		if(currentBuilderMap == null) {
			currentBuilderMap = new SparseArray<>();
		}
		return currentBuilderMap;
	}

	public List<WorkoutInfo> getWorkoutInfoList() {
		if(workoutInfoList == null) {
			workoutInfoList = new ArrayList<>();
		}
		return workoutInfoList;
	}

	/**
	 * Sort by timeSeries.timeOffset
	 * -- the difference is a long but compare() has to return an int
	 */
	public static class TimeSeriesSortingComparator implements Comparator<TimeSeries> {
		@Override
		public int compare(TimeSeries lhs, TimeSeries rhs) {
			// The long difference is reduced to -1, 0 or 1 so it fits compare's int result.
			long diff = lhs.getTimeOffset() - rhs.getTimeOffset();
			if(diff > 0) {
				return 1;
			} else if(diff < 0) {
				return -1;
			}
			return 0;
		}
	}


	/**
	 * The latest workout end time seen so far, in milliseconds; it only moves forward.
	 */
	private long lastReadDate = 0;

	/**
	 * Example: start 1000000 ms and duration 60 gives 1060000. If the duration is null, unboxing
	 * throws NullPointerException, and lastReadDate may still rise to the start time. Any other
	 * Throwable is rethrown after the same update.
	 */
	public void setLastReadDate(WorkoutInfo workoutInfo) {
		long startDate = 0;
		int duration;
		try {
			startDate = workoutInfo.getStartDateTime().getTime();
			duration = workoutInfo.getTimeTaken();
		} catch (NullPointerException e) {
			Logger3.d(TAG + " Missing workout info: "+e.getMessage());
			if (lastReadDate < startDate) {
				lastReadDate = startDate;
			}
			return;
		} catch (Throwable e) {
			if (lastReadDate < startDate) {
				lastReadDate = startDate;
			}
			throw e;
		}
		if (lastReadDate < startDate + duration * 1000) {
			lastReadDate = startDate + duration * 1000;
		}
	}

	public long getLastReadDate() {
		return lastReadDate;
	}

	/**
	 * Returns an empty string when no workout has begun.
	 */
	public String getLogString(){
		return stringBuilder == null?"":stringBuilder.toString();
	}

	public int getTotalWorkouts(){
		return logWorkoutNum;
	}

	/**
	 * Get list of workouts.
	 * @return The list of parsed workouts.
	 */
	public List<WorkoutInfo> getWorkouts() {
		// Returns the live internal list, or an immutable empty list when no workout was accepted.
		return workoutInfoList == null ? Collections.<WorkoutInfo>emptyList():workoutInfoList;
	}
}
