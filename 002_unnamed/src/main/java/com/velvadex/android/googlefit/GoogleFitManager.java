package com.velvadex.android.googlefit;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResult;
import com.velvadex.android.R;
import com.velvadex.android.checker.FeatureChecker;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.settings.fit.FitSettings;
import com.velvadex.android.dal.settings.fit.FitSettingsDao;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.GoogleClientConnectionFailEvent;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.util.Convert;
import com.ua.zenvenix.workout.Workout;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages all processing of fit data to the Google Fit enabler
 */
@Singleton
public class GoogleFitManager {

	// Inject members
	@Inject @ForApplication Context appContext;
	@Inject FeatureChecker featureChecker;
	@Inject FitSettingsDao fitSettingsDao;
	@Inject GoogleApiClient client;
	@Inject ActivityTypeManager activityTypeManager;
	@Inject EventBus eventBus;

	// Members
	private FitSettings fitSettings;
	private boolean isEnabled;

	/**
	 * Init method
	 * Registers the client callbacks and loads the fit settings.
	 */
	public void init() {
		MmfLogger.debug("Google Fit - Initializing Google Fit Client");

		// Register for the callbacks
		client.registerConnectionCallbacks(new MyConnectionCallBack());
		client.registerConnectionFailedListener(new MyConnectionFailListener());

		// Load up the fit settings
		new MyFitSettingsTask().execute();
	}

	/**
	 * Connect to fit if it's not connected already.
	 */
	public void connect() {
		// Only connect to Google Fit if the user has it enabled.
		if (isEnabled() && !client.isConnected() && !client.isConnecting()) {
			client.connect();

			// Register for events
			eventBus.register(this);
		}
	}

	/**
	 * Close the client connection with Google Fit
	 */
	public void disconnect() {
		// A client that is still connecting is also disconnected and unregistered from the
		// event bus.
		if (client.isConnected() || client.isConnecting()) {
			client.disconnect();

			// UnRegister for events
			eventBus.unregister(this);
		}
	}

	/**
	 * Tests if the client is connect to Google Fit
	 * 
	 * @return True - The client is connected to Google Fit; False - The client is not connected to Google Fit
	 */
	public boolean isConnected() {
		return client.isConnected();
	}

	/**
	 * Setter method for if fit is enabled for the app, should be based on the user setting.
	 * On Disabling this should disconnect from Google Fit
	 * 
	 * @param isFitEnabled True - Fit is enabled for the app to talk to; false - Fit is disabled.
	 */
	public void setIsEnabled(boolean isFitEnabled) {
		MmfLogger.debug("Google Fit - setting fit enabled to: " + isFitEnabled);
		// This only records the flag; enabling does not connect, so connect() has to be called
		// separately.
		isEnabled = isFitEnabled;

		// Disconnect from Google Fit if it's disabled but the client is still connected or connecting to Fit
		if (!isEnabled && (client.isConnected() || client.isConnecting())) {
			MmfLogger.debug("Google Fit - Disconnecting from fit");
			disconnect();
		}
	}

	/**
	 * Tests if Google Fit is enabled for the app
	 * 
	 * @return True - Fit is enabled for the app; false - Fit is disabled for the app
	 */
	public boolean isEnabled(){
		return isEnabled;
	}

	/**
	 * Insert workout session data via the Google Fit API.
	 * 
	 * @param workout The workout to insert
	 * @return True - The data was imported successfully; False - This import failed
	 */
	public boolean insertData(Workout workout) {
		boolean answer = false;
		// When the client is not connected nothing is sent and false is returned, the same as a
		// failed insert.
		if (client.isConnected()) {
			// Create a Session and it's underlying Data Sets and add to the Fit API
			SessionInsertRequest request = createGoogleFitWorkoutData(workout);
			// This blocks the calling thread for up to 30 seconds, so it must not be called on the
			// main thread; a timeout comes back as a non-success status and this returns false.
			com.google.android.gms.common.api.Status status = Fitness.SessionsApi.insertSession(client, request).await(30, TimeUnit.SECONDS); 
			MmfLogger.debug("GoogleFitManager.insertData status=" + status.toString());
			answer = status.isSuccess();
		}

		return answer;
	}

	/**
	 * Method to read the sessions of the past week from Google Fit
	 */
	public void querySessionPastWeek(ResultCallback<SessionReadResult> callback) {
		Calendar cal = Calendar.getInstance();
		Date now = new Date();
		cal.setTime(now);
		long endTime = cal.getTimeInMillis();
		// Stepping back one week from now gives a seven-day window; for example a call at noon on
		// the 15th reads from noon on the 8th up to the call time.
		cal.add(Calendar.WEEK_OF_MONTH, -1);
		long startTime = cal.getTimeInMillis();

		SessionReadRequest sessionReadRequest = new SessionReadRequest.Builder()
				.readSessionsFromAllApps()
				// By default, only activity sessions are included, not associated data.
				// Explicitly include the distance and calorie data associated with the session.
				.read(DataType.TYPE_DISTANCE_DELTA)
				.read(DataType.TYPE_CALORIES_EXPENDED)
				.setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
				.build();

		 // The result is delivered to the callback asynchronously, so this method returns before
		 // any sessions are read.
		 Fitness.SessionsApi.readSession(client, sessionReadRequest)
				.setResultCallback(callback);
	}

	/**
	 * Creates a {@link SessionInsertRequest} object from a Workout
	 *
	 * @param workout The workout
	 * @return A SessionInsertRequest for posting to Google Fit via {@link com.google.android.gms.fitness.SessionsApi#insertSession }
	 */
	protected SessionInsertRequest createGoogleFitWorkoutData(Workout workout){

		long startTime = workout.getStartTime().getTime();
		// Elapsed time is in seconds, so it is scaled to milliseconds; for example a start of
		// 1,000,000 ms and 1800 s elapsed give an end of 2,800,000 ms.
		long endTime = startTime + workout.getAggregates().getElapsedTimeTotal().longValue() * 1000;
		// A zero or negative elapsed total would give an empty or reversed interval, so the end is
		// pushed to one minute after the start instead.
		if (startTime >= endTime) {
			// Use a one minute duration if the elapsed time gives no positive length
			endTime = startTime + (60 * 1000);
		}

		// Create a session for the workout's activity and time interval.
		String fitnessActivity = convertToFitnessActivity(workout.getActivityTypeRef());
		Session session = new Session.Builder()
				.setIdentifier(workout.getRef().getHref())
				.setName(workout.getName())
				.setActivity(fitnessActivity)
				.setStartTime(startTime, TimeUnit.MILLISECONDS)
				.setEndTime(endTime , TimeUnit.MILLISECONDS)
				.build();

		// Session should be inserted with an associated data set which has an active time interval and an aggregate of activity data (ie no location)
		SessionInsertRequest.Builder sessionInsertRequestBuilder = new SessionInsertRequest.Builder().setSession(session);

		// Add calories data 
		Double caloriesExpended = Convert.joulesToCalories(workout.getAggregates().getMetabolicEnergyTotal());
		// Each metric is added only when its aggregate is present, so a workout with no aggregates
		// still inserts a session with no data sets.
		if (caloriesExpended != null) {
			MmfLogger.debug("Google Fit - Adding Calorie Data.");
			DataSource dataSourceCaloriesExpended = new DataSource.Builder()
					.setAppPackageName(appContext)
					.setDataType(DataType.TYPE_CALORIES_EXPENDED)
					.setName(appContext.getString(R.string.calories))
					.setType(DataSource.TYPE_RAW)
					.build();

			// Each data set holds a single data point covering the whole session interval, so the
			// value is a total for the workout, not a time series.
			DataSet caloriesExpendedDataSet = DataSet.create(dataSourceCaloriesExpended);
			caloriesExpendedDataSet.add(
					caloriesExpendedDataSet.createDataPoint().setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS).setFloatValues(caloriesExpended.floatValue()));

			sessionInsertRequestBuilder.addDataSet(caloriesExpendedDataSet);
		}

		// Add distance data 
		Double distance = workout.getAggregates().getDistanceTotal();
		if (distance != null){
			MmfLogger.debug("Google Fit - Adding Distance Data.");
			DataSource dataSourceDistance  = new DataSource.Builder()
					.setAppPackageName(appContext)
					.setDataType(DataType.TYPE_DISTANCE_DELTA)
					.setName(appContext.getString(R.string.distance))
					.setType(DataSource.TYPE_RAW)
					.build();

			DataSet distanceDeltaDataSet = DataSet.create(dataSourceDistance);
			distanceDeltaDataSet.add(
					distanceDeltaDataSet.createDataPoint().setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS).setFloatValues(distance.floatValue()));

			sessionInsertRequestBuilder.addDataSet(distanceDeltaDataSet);
		}

		// Add steps 
		Integer steps = workout.getAggregates().getStepsTotal();
		if (steps != null) {
			MmfLogger.debug("Google Fit - Adding Steps Data.");
			DataSource dataSourceSteps  = new DataSource.Builder()
					.setAppPackageName(appContext)
					.setDataType(DataType.TYPE_STEP_COUNT_DELTA)
					.setName(appContext.getString(R.string.steps))
					.setType(DataSource.TYPE_RAW)
					.build();

			DataSet stepsDeltaDataSet = DataSet.create(dataSourceSteps);
			// Steps use integer values while calories and distance use float values, matching the
			// value format of each Fit data type.
			stepsDeltaDataSet.add(
					stepsDeltaDataSet.createDataPoint().setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS).setIntValues(steps));

			sessionInsertRequestBuilder.addDataSet(stepsDeltaDataSet);
		}

		return sessionInsertRequestBuilder.build();
	}
	/**
	 * Method to convert to a Fitness enabled activity.
	 *
	 * @param activityTypeRef The activity type reference
	 * @return The Fitness Activity from the ActivityTypeId
	 */
	protected String convertToFitnessActivity(ActivityTypeRef activityTypeRef) {
		// Lookup order is the activity's own id, then its parent, then its root, then "other".
		String answer = getFitnessActivity(activityTypeRef.getId());
		if (answer == null) {
			// The ActivityType is fetched only when the direct id has no mapping.
			try {
				ActivityType activityType = activityTypeManager.fetchActivityType(activityTypeRef);

				// If we don't find the activity, check for the Parent
				if (activityType.getParentRef() != null) {
					answer = getFitnessActivity(activityType.getParentRef().getId());
				}

				// If we still don't find it answer it from the root activity
				if (answer == null) {
					answer = getFitnessActivity(activityType.getRootRef().getId());
				}

				// Still nothing... just set it to other
				if (answer == null) {
					// The error path below uses the same fallback.
					answer = "other";
				}
			} catch (UaException e) {
				MmfLogger.error("Error fetching activity type", e);
				answer = "other";
			}
		}

		return answer;
	}

	/**
	 * Private method to convert a given activity type to a fitness activity
	 * If it's not found, null is returned.
	 *
	 * @param id The id of the activity to check
	 * @return The fitness activity or null if not found
	 */
	private String getFitnessActivity(String id) {
		String answer = null;

		// A null id throws NullPointerException here, because a switch on a String dereferences
		// it.
		switch (id) {
	        case "19":
	            answer = "biking.stationary";
	            break;
	        case "11":
	            answer = "biking";
	            break;
	        case "34":
	        case "12":
	        case "23":
	        case "17":
	        case "281":
	        case "506":
	        case "792":
	            answer = "aerobics";
	            break;
	        case "78":
	        case "164":
	            answer = "yoga";
	            break;
	        case "234":
	        case "220":
	        case "221":
	            answer = "rock_climbing";
	            break;
	        case "14":
	        case "18":
	            answer = "weightlifting";
	            break;
	        case "55":
	        case "82":
	        case "125":
	            answer = "dancing";
	            break;
	        case "25":
	            answer = "running.treadmill";
	            break;
	        case "142":
	            answer = "badminton";
	            break;
	        case "259":
	            answer = "basketball";
	            break;
	        case "565":
	        case "564":
	            answer = "boxing";
	            break;
	        case "104":
	            answer = "curling";
	            break;
	        case "155":
	            answer = "fencing";
	            break;
	        case "254":
	            answer = "gymnastics";
	            break;
	        case "758":
	            answer = "handball";
	            break;
	        case "135":
	        case "161":
	            answer = "hockey";
	            break;
	        case "77":
	            answer = "housework";
	            break;
	        case "263":
	            answer = "jump_rope";
	            break;
	        case "72":
	            answer = "martial_arts";
	            break;
	        case "228":
	            answer = "racquetball";
	            break;
	        case "216":
	        case "176":
	            answer = "football.soccer";
	            break;
	        case "163":
	            answer = "squash";
	            break;
	        case "256":
	            answer = "volleyball";
	            break;
	        case "20":
	            answer = "swimming";
	            break;
	        case "141":
	            answer = "hockey";
	            break;
	        case "63":
	        case "86":
	        case "74":
	            answer = "skiing";
	            break;
	        case "109":
	        case "177":
	        case "32":
	        case "114":
	        case "202":
	            answer = "hiking";
	            break;
	        case "16":
	        case "201":
	            answer = "running";
	            break;
	        case "134":
	        case "93":
	        case "294":
	            answer = "baseball";
	            break;
	        case "57":
	        case "88":
	        case "257":
	            answer = "kayaking";
	            break;
	        case "271":
	        case "835":
	            answer = "cricket";
	            break;
	        case "265":
	            answer = "football.american";
	            break;
	        case "643":
	            answer = "football.australian";
	            break;
	        case "153":
	            answer = "frisbee_disc";
	            break;
	        case "200":
	        case "206":
	        case "521":
	        case "522":
	            answer = "gardening";
	            break;
	        case "122":
	            answer = "team_sports";
	            break;
	        case "154":
	            answer = "golf";
	            break;
	        case "137":
	            answer = "horseback_riding";
	            break;
	        case "160":
	        case "169":
	        case "101":
	        case "273":
	            answer = "skating.inline";
	            break;
	        case "205":
	            answer = "kitesurfing";
	            break;
	        case "261":
	        case "128":
	            answer = "rowing";
	            break;
	        case "235":
	            answer = "rugby";
	            break;
	        case "292":
	        case "293":
	            answer = "sailing";
	            break;
	        case "213":
	            answer = "scuba_diving";
	            break;
	        case "95":
	            answer = "skateboarding";
	            break;
	        case "239":
	        case "127":
	            answer = "surfing";
	            break;
	        case "73":
	            answer = "tennis";
	            break;
	        case "336":
	            answer = "volleyball.beach";
	            break;
	        case "84":
	            answer = "wakeboarding";
	            break;
	        case "94":
	            answer = "windsurfing";
	            break;
	        case "284":
	            answer = "diving";
	            break;
	        case "99":
	            answer = "walking";
	            break;
	        case "107":
	            answer = "snowboarding";
	            break;
	        case "189":
	            answer = "snowmobile";
	            break;
	        case "119":
	            answer = "snowshoeing";
	            break;
	        case "674":
	            answer = "p90x";
	            break;
	        case "823":
	            answer = "paragliding";
	            break;
	        case "772":
	            answer = "in_vehicle";
	            break;
	        case "848":
	        case "849":
	            answer = "on_foot";
	            break;
	        case "863":
	            answer = "standup_paddleboarding";
	            break;

	        // Activities without a direct Fit mapping
	        case "116":
	        case "222":
	        case "144":
	        case "251":
	        case "76":
	        case "258":
	        case "236":
	        case "507":
	        case "214":
	        case "290":
	        case "244":
	        case "289":
	        case "229":
	        case "278":
	        case "131":
	        case "231":
	        case "217":
	        case "148":
	        case "147":
	        case "224":
	        case "195":
	        case "85":
	        case "178":
	        case "196":
	        case "171":
	        case "45":
	        case "520":
	        case "277":
	        case "138":
	        case "267":
	        case "80":
	        case "10":
	        case "467":
	        case "819":
	        case "845":
	        case "866":
	        	answer = "other";
				break;
	        // Ids not listed return null, so the caller falls back to the parent or root activity;
	        // the ids listed above as "other" skip that fallback.
	        default:
	            break;
	    }

		return answer;
	}

	/***************************************************************************
	 Private Inner Classes
	 ***************************************************************************/

	private class MyFitSettingsTask extends ExecutorTask<Void, Void, Void> {

		@Override
		protected Void onExecute(Void... params) {
			// Reads the settings off the main thread; onPostExecute depends on this being
			// non-null.
			fitSettings = fitSettingsDao.getFitSettings();
			return null;
		}

		@Override
		protected void onPostExecute(Void answer) {
			// This runs after the load finishes, so until then isEnabled stays false and connect()
			// does nothing.
			isEnabled = fitSettings.isFitEnabled();
		}
	}

	/**
	 * The connection callbacks only log; no work is queued or resumed on connect.
	 */
	private class MyConnectionCallBack implements GoogleApiClient.ConnectionCallbacks {

		@Override
		public void onConnected(Bundle bundle) {
			MmfLogger.debug("Google Fit - Connected to Google Fit");
		}

		@Override
		public void onConnectionSuspended(int cause) {
			MmfLogger.debug("Google Fit - Connection has been suspended. Must wait for onConnected to be called to do something again");
		}
		
	}

	private class MyConnectionFailListener implements GoogleApiClient.OnConnectionFailedListener {

		@Override
		public void onConnectionFailed(ConnectionResult connectionResult) {
			MmfLogger.debug("Google Fit - Failed to connect to Google Fit");
			MmfLogger.debug("Error Code = " + Integer.toString(connectionResult.getErrorCode()));

			// UnRegister for events, connect() registers again on the next attempt
			eventBus.unregister(GoogleFitManager.this);

			// Send an event so we can show the user an error if necessary
			eventBus.postAsync(new GoogleClientConnectionFailEvent(connectionResult, 64260));
		}
		
	}

}
