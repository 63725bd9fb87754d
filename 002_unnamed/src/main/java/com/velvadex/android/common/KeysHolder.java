/*
 * Holds shared String constants used as keys for location, recording, pause, distance, sensor rate
 * and workout details. Each constant's value, not its field name, is the key that any lookup
 * actually matches. Several values differ from their field names, so changing a value separates it
 * from whatever was keyed under the old string.
 */
package com.velvadex.android.common;

public class KeysHolder 
{
	//******** Location related
	public static final String routeLocation = "routeLocation";
	
	public static final String gpsPromptShown = "gpsPromptShown";
	
	/**
	 * The key string here is "usedSensor", so code that matches on the literal must use that
	 * value, not the field name.
	 */
	public static final String usedNonRouteDistance = "usedSensor";
	public static final String smartDetectSocialNetworks = "smartDetectSocialNetworks";
	public static final String isRecordingWorkout = "isRecordingWorkout";
	public static final String autoPauseOverride = "autoPauseOverride";
	public static final String sensorDistOffset = "sensorDistOffset";
	/**
	 * The four distance keys share the totalDistanceMeters prefix but are separate entries, so the
	 * raw, offset and on-pause figures each need their own key rather than the base one.
	 */
	public static final String totalDistanceMeters = "totalDistanceMeters";
	public static final String totalDistanceMetersRaw = "totalDistanceMetersRaw";
	public static final String totalDistanceMetersOffset = "totalDistanceMetersOffset";
	public static final String totalDistanceMetersOnPause = "totalDistanceMetersOnPause";
	/**
	 * The field name and value differ here and also at isUserPaused, isAutoPaused and
	 * useAgeToCalculateHr, so search for the value, not the name, when tracing where a key is
	 * read.
	 */
	public static final String movingStartTimeMsec = "startTimeMsec";
	public static final String recordWorkoutStartTime = "recordWorkoutStartTime";
	public static final String actualStartTimeMsec = "actualStartTimeMsec";
	/**
	 * Manual and automatic pause flags sit under two distinct keys, so one can be set without
	 * touching the other.
	 */
	public static final String isUserPaused = "isPaused";
	public static final String isAutoPaused = "isPausedByAutoPaused";
	public static final String useAutoPause = "useAutoPause";
	public static final String useAgeToCalculateHr = "useAgeForHr";
	public static final String isGPSWeek = "isGPSWeek";
	public static final String avgHeartRate = "avgHeartRate";
	public static final String intHeartRate = "intHeartRate";
	public static final String warnNonTrackable = "warnNonTrackable";
	public static final String skipProfilePrompt = "skipProfilePrompt";
	public static final String avgCadenceRate = "avgCadenceRate";
	public static final String intCadenceRate = "intCadenceRate";
	public static final String avgPowerRate = "avgPowerRate";
	public static final String intPowerRate = "intPowerRate";

	/**
	 * Heart rate, power and cadence each have an avg, int, min and max key, twelve keys in all,
	 * following the same naming pattern.
	 */
	public static final String minHeartRate = "minHeartRate";
	public static final String maxHeartRate = "maxHeartRate";
	
	public static final String minPowerRate = "minPowerRate";
	public static final String maxPowerRate = "maxPowerRate";
	
	public static final String minCadenceRate = "minCadenceRate";
	public static final String maxCadenceRate = "maxCadenceRate";
	
	
	public static final String showLearnMoreGps = "showLearnMoreGps";
	public static final String hideLearnMoreGps = "hideLearnMoreGps";
	public static final String addedRouteName = "addedRouteName";
	public static final String addedRouteKey = "addedRouteKey";
	public static final String addedRouteId = "addedRouteId";
	public static final String workoutActivityTypeId = "workoutActivityTypeId";
	public static final String totalSteps = "totalSteps";
	public static final String workoutPrivacyId = "workoutPrivacyId";
	public static final String workoutPhotoUrls = "workoutPhotoUrls";
	public static final String speedOverride = "speedOverride";
	public static final String pauseTime = "pauseTime";
	
	public static final String intensityPercentage = "intensityPercentage";
	public static final String willpower = "willpower";

}
