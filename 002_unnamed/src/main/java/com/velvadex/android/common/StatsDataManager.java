/*
 * Turns location updates into workout distance, speed, route points and GPS quality averages while
 * a workout records, and builds a WorkoutInfo summary from the stored totals. onStartRoute clears
 * state and registers an inner event handler on the inherited eventBus, and onStopRoute
 * unregisters it. For each raw location, the handler grades the fix, smooths good ones with a
 * Kalman filter, and then updates route, distance and speed stats. previousRouteLocation and
 * previousGpsLocation are shared between the handler and the helper methods. createWorkoutInfo
 * reads only the values persisted in recordStatsStorage and recordTimerStorage.
 */
package com.velvadex.android.common;

import android.location.Location;

import com.velvadex.android.api.data.WorkoutPrivacy;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.settings.gear.GearSettings;
import com.velvadex.android.dal.settings.gear.GearSettingsDao;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.timeseries.TimeSeries;
import com.velvadex.android.event.type.DistanceEvent;
import com.velvadex.android.event.type.PaceSpeedEvent;
import com.velvadex.android.event.type.RawLocationEvent;
import com.velvadex.android.event.type.RouteLocationEvent;
import com.velvadex.android.record.hotness.LocationProvider;
import com.velvadex.android.record.hotness.LocationValidator;
import com.velvadex.android.sensor.HwSensorEnum;
import com.velvadex.android.sensor.gps.KalmanFilterWrapper;
import com.velvadex.android.sensor.gps.LocationFilterResult;
import com.velvadex.android.sensor.gps.LocationLogger;
import com.velvadex.android.time.NtpSystemTime;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import dagger.Lazy;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A single instance per object graph, so the route state and averages below are shared by every
 * caller.
 */
@Singleton
public class StatsDataManager extends DataManager {

	@Inject
	NtpSystemTime ntpSystemTime;
	@Inject
	RecordTimer recordTimer;
	@Inject
	RecordTimerStorage recordTimerStorage;
	@Inject
	WorkoutManager workoutManager;
	@Inject
	UserRoutePreferenceManager routeManager;
	@Inject
	Lazy<KalmanFilterWrapper> kalmanFilterWrapperLazyLoader;
	@Inject
	UserManager userManager;
	@Inject
	SystemFeatures systemFeatures;
	@Inject
	GearSettingsDao gearSettingsDao;
	@Inject
	LocationLogger locationLogger;
	@Inject
	LocationProvider locationProvider;
	@Inject
	LocationValidator locationValidator;

	/**
	 * The last point appended to the route by updateCurrentRoute; it is null until the first GOOD
	 * point of a route and is the base for the accuracy, distance and distance-increment checks.
	 */
	private Location previousRouteLocation = null;
	/**
	 * The previous filtered fix, advanced after every raw event whatever its grade, so speed is
	 * measured between consecutive fixes rather than route points.
	 */
	private Location previousGpsLocation = null;
	private final Average<Float> gpsAccuracy = new Average<>();
	/**
	 * Gets 100 for each used point and 0 for each rejected one, so its average reads on a 0–100
	 * scale of points used.
	 */
	private final Average<Float> gpsPointUsage = new Average<>();
	/**
	 * Non-null only while registered on the event bus; it also keeps reconnectStats from
	 * registering a second handler.
	 */
	private StatsDataManagerEventHandler eventHandler;


	@Inject
	public StatsDataManager(){};

	@Override
	protected void resetStats() {
		previousRouteLocation = null;
		previousGpsLocation = null;
		gpsAccuracy.reset();
		gpsPointUsage.reset();
		super.resetStats();
	}

	/**
	 * Idempotent: a second call while a handler is registered does nothing.
	 */
	public void reconnectStats(){

		if (eventHandler == null) {
			eventHandler = new StatsDataManagerEventHandler();
			eventBus.register(eventHandler);
		}
	}

	public void onStartRoute(){
		if (MmfLogger.isLoggable(MmfLogger.Level.DEBUG)) {
			locationLogger.name("filter");
		}

		if(systemFeatures.hasBleSupport()) {
			deviceManagerWrapper.updateAtlasRecordStatus();
		}

		//reset our average stats
		resetStats();
		// Runs after resetStats so the first event of a route sees null previous locations.
		reconnectStats();
	}

	public void onStopRoute(){
		// Unregisters first, so no location event can arrive after the logger is closed and the
		// stats are reset.
		if (eventHandler != null) {
			eventBus.unregister(eventHandler);
			eventHandler = null;
		}
		locationLogger.close();

		if(systemFeatures.hasBleSupport()) {
			deviceManagerWrapper.updateAtlasRecordStatus();
		}

		//reset our average stats
		resetStats();
	}



	private class StatsDataManagerEventHandler {

		@Subscribe
		public void onRawLocationEvent(RawLocationEvent event) {
			//process the event
			Location rawLocation = locationProvider.currentLocation();
			// The event payload is not read; the location comes from the provider.
			Location filteredLocation = rawLocation;

			LocationFilterResult checkByAccuracy = locationValidator.checkLocationByAccuracy(previousRouteLocation, rawLocation);
			MmfLogger.debug("StatsDataManager location filter check location by accuracy grade=" + checkByAccuracy);

			// Only accuracy-GOOD fixes are smoothed and checked by distance, and the distance
			// grade then replaces the accuracy grade, so the switch below sees one combined grade.
			if (checkByAccuracy == LocationFilterResult.GOOD) {
				filteredLocation = kalmanFilterWrapperLazyLoader.get().applyKalmanFilter(rawLocation);
				locationLogger.log(filteredLocation);
				LocationFilterResult checkForDistance = locationValidator.checkLocationByDistance(previousRouteLocation, filteredLocation);
				MmfLogger.debug("StatsDataManager location filter check location by distance grade=" + checkForDistance);
				checkByAccuracy = checkForDistance;
			}

			// When not recording, no stats change, but previousGpsLocation still advances at the
			// end.
			if (recordTimer.isRecordingWorkout()) {
				long totalTime = recordTimer.getTotalMsec();

				switch (checkByAccuracy) {
					case GOOD:
						// Both previous locations are needed for a distance and a speed; the first
						// GOOD point of a route goes to the else branch instead.
						if (previousGpsLocation != null && previousRouteLocation != null){

							if (!recordTimer.isPaused()) {
								//Update distance and post event
								Location lastRouteLocation = previousRouteLocation;
								// With sensor distance in use, GPS adds no distance, but the point
								// is still recorded on the route.
								if (!shouldUseSensorDistance()) {
									updateDistanceStat(previousRouteLocation, filteredLocation);
									eventBus.postAsync(new DistanceEvent());
									updateCurrentRoute(filteredLocation, totalTime);
									eventBus.postAsync(new RouteLocationEvent(lastRouteLocation, filteredLocation));
									locationLogger.log(filteredLocation);
								} else {
									updateCurrentRoute(filteredLocation, totalTime);
									eventBus.postAsync(new RouteLocationEvent(lastRouteLocation, filteredLocation));
									locationLogger.log(filteredLocation);
								}
							}

							//Update speed and post event
							if (!shouldUseSensorSpeed()) {
								// Elapsed time comes from the fixes' own timestamps in
								// milliseconds, e.g. 10 m between fixes 2000 ms apart; speed is
								// updated even while paused so auto-pause can detect movement
								// resuming.
								updateSpeedStat(previousGpsLocation.distanceTo(filteredLocation),
										filteredLocation.getTime() - previousGpsLocation.getTime(), totalTime);

								recordTimer.updateAutoPause(currentSpeedAvg);
								eventBus.postAsync(new PaceSpeedEvent());
							}
						} else {

							// Starts the route: the event gets a null previous point and no
							// distance is added.
							updateCurrentRoute(filteredLocation, totalTime);
							eventBus.postAsync(new RouteLocationEvent(null, filteredLocation));
							locationLogger.log(filteredLocation);
						}
						updateLocationStats(filteredLocation, true);
						break;
					// Insignificant or too-short moves are not added to the route, but they still
					// feed speed and count as used points.
					case OLD_POINT_NOT_SIGNIFICANT:
					case NEW_POINT_NOT_SIGNIFICANT:
					case DISTANCE_TO_LOW:
					case INSIDE_ACCURACY_CIRCLES:
						//Update speed and post event
						if (previousGpsLocation != null && !shouldUseSensorSpeed()) {
							updateSpeedStat(previousGpsLocation.distanceTo(filteredLocation),
									filteredLocation.getTime() - previousGpsLocation.getTime(), totalTime);

							recordTimer.updateAutoPause(currentSpeedAvg);
							eventBus.postAsync(new PaceSpeedEvent());
						}
						updateLocationStats(filteredLocation, true);
						break;
					// Rejected fixes count as unused and leave the accuracy average unchanged.
					case BEYOND_USABLE_ACCURACY:
					case NEGATIVE_TIME:
					case NULL_POINTS:
					case WIFI_NOT_NEEDED:
					case EXCESSIVE_SPEED:
					case UNKNOWN:
						updateLocationStats(filteredLocation, false);
						break;
				}

				MmfLogger.logWorkout(rawLocation, filteredLocation, checkByAccuracy);

			} else if (MmfLogger.isLoggable(MmfLogger.Level.DEBUG)) {
				MmfLogger.debug("unused location:isRecordingWorkout=" + recordTimer.isRecordingWorkout() + " isUserPaused=" + recordTimer.isPausedByUser());
			}

			// Runs for every event, recording or not.
			previousGpsLocation = filteredLocation;
		}
	}


	public WorkoutInfo createWorkoutInfo(ActivityType activityType){
		float distanceMeters = recordStatsStorage.getTotalDistanceMeters();
		long movingStartTimeMs = recordTimerStorage.getMovingStartTime();
		long pauseTimeMs = recordTimerStorage.getPauseTime();
		long startTimeMs = recordTimerStorage.getActualStartTime();
		String hrAverage = recordStatsStorage.getHeartRateAvg();
		String hrMin = recordStatsStorage.getHeartRateMin();
		String hrMax = recordStatsStorage.getHeartRateMax();
		String willpower = recordStatsStorage.getWillPower();
		int calories = recordStatsStorage.getTotalCalories();

		Long userRouteId = routeManager.getUserRouteId();
		String routeName = routeManager.getUserRouteName();
		String localId = PendingWorkoutManager.getRecordLocalId();

		// The moving duration in whole seconds, truncated; e.g. 1,800,500 ms gives 1800.
		int timeTaken = (int) ((pauseTimeMs - movingStartTimeMs) / 1000);

		// Calculate speed and pace.  Set to 0 instead of NaN or infinity when we don't have
		// accurate info
		double distanceMilesRaw = Utils.metersToMiles(distanceMeters);
		// For 1800 s, hoursTaken is 0.5, so speed is twice the miles and pace is 30 divided by the
		// miles.
		double hoursTaken = timeTaken / (60.0 * 60.0);
		double speed = (distanceMilesRaw / hoursTaken);
		double minutesTaken = timeTaken / 60.0;
		double pace = (minutesTaken / distanceMilesRaw);

		// A zero distance with zero time makes both quotients 0/0 (NaN), and zero distance alone
		// makes pace infinite; either case stores 0.
		if (Double.isNaN(speed) || Double.isInfinite(pace)) {
			pace = 0;
		}

		if (Double.isNaN(speed) || Double.isInfinite(speed)) {
			speed = 0;
		}

		int steps;

		try {
			// The stored step total may not parse, in which case 0 is used.
			steps = recordStatsStorage.getTotalSteps();
		} catch (NumberFormatException e) {
			MmfLogger.debug("Total steps not a number. Most likely empty or dashes");
			steps = 0;
		}

		// The current user supplies both the user id and the default workout privacy.
		User user = userManager.getCurrentUser();

		WorkoutInfo workoutInfo = new WorkoutInfo();
		workoutInfo.setLocalId(localId);
		workoutInfo.setUserId(user.getId());
		workoutInfo.setPrivacy(WorkoutPrivacy.fromPrivacy(user.getWorkoutPrivacy()));
		workoutInfo.setActivityTypeId(activityType.getRef().getId());
		workoutInfo.setRouteId(userRouteId);
		workoutInfo.setRouteName(routeName);
		workoutInfo.setStartDateTime(new Date(startTimeMs));
		workoutInfo.setEndDateTime(new Date(pauseTimeMs));
		workoutInfo.setTimeTaken(timeTaken);
		workoutInfo.setDistanceMeters((double) distanceMeters);
		workoutInfo.setCaloriesBurned(calories);
		workoutInfo.setMinHr(Utils.strToInt(hrMin));
		workoutInfo.setAvgHr(Utils.strToInt(hrAverage));
		workoutInfo.setMaxHr(Utils.strToInt(hrMax));
		workoutInfo.setAvgPace(pace);
		workoutInfo.setAvgSpeed(speed);
		workoutInfo.setStepsNumber(steps);
		// An empty willpower string is stored as 0 rather than parsed.
		if (!willpower.isEmpty()) {
			workoutInfo.setWillpower(Utils.strToFloat(willpower));
		} else {
			workoutInfo.setWillpower(0.0f);
		}

		GearSettings gearSettings = gearSettingsDao.getGearSetting();
		// A gear id is attached only when the user has one selected.
		if (gearSettings.getUserGearId() != null) {
			String userGear = gearSettings.getUserGearId();
			workoutInfo.setUserGearId(userGear);
		}

		if (deviceManagerWrapper.isAtlasGearSelected()) {
			workoutInfo.addAttribution("record_equipped");
			workoutInfo.addAttribution("ua_footpod");
		}

		if (deviceManagerWrapper.isConnected(HwSensorEnum.UA_JBL)) {
			workoutInfo.addAttribution("ua_jbl_hr");
		}

		return workoutInfo;
	}

	public float getPointUsageAverage(){
		return gpsPointUsage.getAverage();
	}

	public float getGpsAccuracyAverage(){
		return gpsAccuracy.getAverage();
	}

	protected void updateLocationStats(Location location, boolean used){
		//update our accuracy and point usage data
		if(recordTimer.isRecordingWorkout() && !recordTimer.isPaused()) {
			if(used) {
				gpsPointUsage.addValue(100f);
				gpsAccuracy.addValue(location.getAccuracy());
			} else {
				gpsPointUsage.addValue(0f);
			}
		}
	}



	/**
	 * Appends a time-series sample with the fix's own time, the recorder's elapsed time, and the
	 * stored distance and current speed, with NaN stored as null.
	 */
	private void updateCurrentRoute(Location newLoc, long totalTime) {

		if(workoutManager!=null) {

			Double distance = null;
			Double speed = null;

			String localId = PendingWorkoutManager.getRecordLocalId();
			float totalDistanceMeters = recordStatsStorage.getTotalDistanceMeters();
			float curSpeedMetersPerSec = recordStatsStorage.getCurSpeedMetersPerSec();

			distance = Float.isNaN(totalDistanceMeters) ? null : (double) totalDistanceMeters;
			speed = Float.isNaN(curSpeedMetersPerSec) ? null : (double) curSpeedMetersPerSec;

			TimeSeries timeSeries = new TimeSeries(localId,
					newLoc.getTime(),
					totalTime,
					distance,
					speed,
					null,
					null,
					null,
					null,
					null,
					newLoc);

			workoutManager.addTimeSeries(timeSeries);
		}
		// Updated even when workoutManager is null, so later distance checks still use this point.
		previousRouteLocation = newLoc;
	}
}
