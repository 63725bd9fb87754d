/*
 * Uploads one locally stored workout and its pending extras to the server, step by step.
 * saveWorkout guards each workout's local id against concurrent saves, checks that the device is
 * online and delegates to saveWorkoutProcess. saveWorkoutProcess chains create-or-update, photo
 * assignment, rating, social sharing and Google Fit export, and stops at the first step that
 * returns anything other than UNKNOWN. Whatever happens, the workout info is written back to the
 * database and an update event is dispatched. On failure the pending record is kept with a failure
 * location and error id, and a retry is scheduled by broadcast.
 */
package com.velvadex.android.dal.workouts.save;

import android.content.Context;
import android.content.Intent;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.api.MMFAPI;
import com.velvadex.android.api.data.WorkoutPrivacy;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dal.routes.AssignPhotosRequest;
import com.velvadex.android.dal.routes.AssignPhotosResponse;
import com.velvadex.android.dal.workouts.PendingSave;
import com.velvadex.android.dal.workouts.TimeSeries;
import com.velvadex.android.dal.workouts.WorkoutDatabase;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.dal.workouts.save.SaveManager.Result;
import com.velvadex.android.dal.workouts.save.SaveManager.SaveResponse;
import com.velvadex.android.event.DataEventBus;
import com.velvadex.android.event.type.WorkoutInfoUpdatedEvent;
import com.velvadex.android.googlefit.GoogleFitManager;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.social.SocialNetwork;
import com.velvadex.android.storage.UserInfo;
import com.velvadex.android.sync.SyncRetryIntentService;
import com.velvadex.android.thread.NetworkThread;
import com.ua.zenvenix.NetworkError;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.internal.workoutrating.RatingBadgeRef;
import com.ua.zenvenix.internal.workoutrating.WorkoutRating;
import com.ua.zenvenix.internal.workoutrating.WorkoutRatingImpl;
import com.ua.zenvenix.internal.workoutrating.WorkoutRatingManger;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutRef;

import java.io.UnsupportedEncodingException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class SaveProcess {

	/**
	 * Static, so the guard is shared by every SaveProcess instance in the process. All access to
	 * it synchronizes on the list itself.
	 */
	private static List<String> currentlySaving = new ArrayList<String>();

	@Inject
	Context appContext;

	@Inject
	SocialManager socialManager;

	@Inject
	AnalyticsManager analytics;

	@Inject
	WorkoutManager legacyWorkoutManager;
	
	@Inject
	DataEventBus eventBus;

	@Inject
	AppConfig appConfig;

	@Inject
	com.ua.zenvenix.workout.WorkoutManager workoutManager;

	@Inject
	WorkoutConverter workoutConverter;

	@Inject
	Provider<AssignPhotosRequest> photosRequestProvider;

	@Inject
	GoogleFitManager fitManager;

	@Inject
	WorkoutRatingManger workoutRatingManager;


	/**
	 * This is only a snapshot. The id may be added or removed as soon as the lock is released.
	 */
	public boolean isCurrentlySaving(String localId){
		boolean isSaving = false;
		if (currentlySaving != null){
			synchronized(currentlySaving){
				isSaving = currentlySaving.contains(localId);
			}
		}
		return isSaving;
	}

	/**
	 * Returns ALREADY_IN_PROGRESS without touching the database when another call already holds
	 * this local id. Otherwise it returns FAILED_NO_NETWORK when offline, or the result of the
	 * full save process.
	 */
	public SaveResponse saveWorkout(Context context, PendingSave pendingSave){
		boolean exitedEarly = false;
		SaveResponse saveResponse = null;
		WorkoutInfo workoutInfo = null;

		workoutInfo = pendingSave.getWorkoutInfo();;
		String localId = workoutInfo.getLocalId();

		// The check and the add happen under one lock, so two threads cannot both register the
		// same id.
		synchronized (currentlySaving) {
			if (currentlySaving.contains(localId)){
				saveResponse = new SaveResponse(workoutInfo, Result.ALREADY_IN_PROGRESS);
				exitedEarly = true;
			} else {
				currentlySaving.add(localId);
			}
		}

		try {
			if (!exitedEarly){
				WorkoutDatabase db = WorkoutDatabase.getInstance(context);
				if ((pendingSave != null) && (workoutInfo != null)){
					// The no-network response counts as a failure, so the finally block below
					// still schedules a retry.
					if (NetworkThread.isOnline(context) == false){
						saveResponse = new SaveResponse(workoutInfo, Result.FAILED_NO_NETWORK);
					} else {
						saveResponse = saveWorkoutProcess(context, pendingSave, workoutInfo, db);
					}
				} else {
					saveResponse = new SaveResponse(workoutInfo, Result.FAILED_CAN_NOT_ADD_RECORD_TO_DATABASE);
				}
			}
		} finally {
			// Only release the id if this call registered it
			if (!exitedEarly) {
				synchronized (currentlySaving) {
					currentlySaving.remove(localId);
				}
			}

			// A retry is scheduled only for calls that did the work themselves and did not reach
			// success. A call rejected as already in progress leaves rescheduling to the call that
			// holds the id.
			if (!exitedEarly && ((saveResponse == null) || !saveResponse.isSuccess())) {
				Intent trigger = SyncRetryIntentService.createScheduleIntent(appContext);
				appContext.sendBroadcast(trigger);
			}
		}

		return saveResponse;
	}

	/**
	 * Steps run in a fixed order, and each one runs only while result is still UNKNOWN. UNKNOWN
	 * therefore means "continue", and any other value ends the chain and becomes the reported
	 * outcome.
	 */
	protected SaveResponse saveWorkoutProcess(Context context, PendingSave pendingSave, WorkoutInfo workoutInfo, WorkoutDatabase db){
		Result result = Result.UNKNOWN;
		FailureLocation location = FailureLocation.UNKNOWN;

		try {
			// Handle account changes while unsaved
			if (pendingSave.getSaveUser().equalsIgnoreCase(UserInfo.getUserName()) == false){
				// A mismatched user makes every later step skip, so the pending record is kept
				// under its failure instead of being uploaded for the wrong account.
				result = Result.FAILED_SERVER_ERROR;
			} else {
				// The stored password is refreshed before savePhotos reads it from the pending
				// record to authenticate its request.
				pendingSave.setSavePassword(UserInfo.getPassword());
			}

			// location always names the step being attempted. If a step fails, it is stored next
			// to the error id in the finally block.
			location = FailureLocation.CREATE_WORKOUT;
			if (result == Result.UNKNOWN){
				result = saveWorkout(workoutInfo, db);
			}

			if (result == Result.UNKNOWN) { location = FailureLocation.ADD_PHOTOS_TO_ROUTE; }
			// Photos need a route to attach to, so a workout without a route id skips this step
			// even when photos are pending.
			if ((result == Result.UNKNOWN) && (Utils.isEmpty(pendingSave.getPhotoInfo()) == false) && workoutInfo.getRouteId() != null){
				result = savePhotos(workoutInfo, pendingSave, db);
			}

			if (result == Result.UNKNOWN) { location = FailureLocation.SAVE_RUN_RATING; }
			if ((result == Result.UNKNOWN) && (pendingSave.getRatingBadgeRef() != null)){
				result = saveRating(pendingSave, workoutInfo);
			}

			if (result == Result.UNKNOWN) { location = FailureLocation.SOCIAL_POSTING; }
			if (result == Result.UNKNOWN) {
				sendSocialShare(workoutInfo, pendingSave);
				// Sharing does not change result. Clearing the flags means that, if a later step
				// fails and the record is stored again, a retry will not post a second time.
				pendingSave.setShareFacebook(false);
				pendingSave.setShareTwitter(false);
			}

			if (result == Result.UNKNOWN) { location = FailureLocation.CREATE_FIT; }
			if ((result == Result.UNKNOWN) && fitManager.isEnabled()){
				result = saveFitData(workoutInfo, db);
			}

			if (result == Result.UNKNOWN) { location = FailureLocation.CLEAN_UP; }
			if (result == Result.UNKNOWN){
				db.deletePendingSave(pendingSave);
				// Clearing the reference keeps the finally block from writing back the record that
				// was just deleted.
				pendingSave = null;
				result = Result.SAVED;
			}
		} catch (Exception e){
			// Any exception ends the chain. location keeps the step that was running, so the
			// stored failure points at it.
			result = Result.FAILED_EXCEPTION;
			MmfLogger.reportError("SaveProcess unhandled failure.", e);
		} finally {
			// Runs on success and on failure, so changes such as a new workout id or route id
			// reach the database even when a later step fails.
			if (workoutInfo != null){
				db.updateWorkoutInfo(workoutInfo);
			}
			if (pendingSave != null){
				// For example, a rating failure stores location id 4 with the result's error id,
				// and the record stays in the database to be retried.
				pendingSave.setFailure(location.getLocationId(), result.getErrorId());
				db.savePendingSave(pendingSave);
			}

			// Dispatch the updated event so that other parts of the system can know of the workout update
			WorkoutInfoUpdatedEvent event = new WorkoutInfoUpdatedEvent();
			event.setWorkoutInfo(workoutInfo);
			eventBus.dispatch(event);
		}


		if (result != Result.SAVED) {
			MmfLogger.warn("SaveProcess failed to reach SAVED. result=" + result + " step=" + location);
		}

		return new SaveResponse(workoutInfo, result);

	}

	/**
	 * Returns UNKNOWN when the server accepts the photos. Returns FAILED_HTTP_ERROR when there is
	 * no response or the status is not 200, and FAILED_SERVER_ERROR when the body reports -1.
	 */
	protected Result savePhotos(WorkoutInfo workoutInfo, PendingSave pendingSave, WorkoutDatabase db) throws InvalidParameterException, UnsupportedEncodingException {
		Result result = Result.UNKNOWN;
		AssignPhotosRequest req = photosRequestProvider.get();
		req.init(appConfig.getConsumerKey(), pendingSave.getSaveUser(), pendingSave.getSavePassword(), pendingSave.getPhotoInfo(), workoutInfo.getRouteId());
		req.doRequest();

		AssignPhotosResponse response = req.getHttpResponse();

		if ((response != null) && (req.getHttpStatus() == 200)){
			// -1 is the server's error status
			if (response.getResultStatus().intValue() == -1){
				result = Result.FAILED_SERVER_ERROR;
				MMFAPI.checkAuthenticationFailure(response.getErrors());
			} else {
				// Photo info is cleared and saved at once, so a failure in a later step does not
				// send the photos again on retry.
				pendingSave.setPhotoInfo(null);
				db.savePendingSave(pendingSave);
			}
		} else {
			result = Result.FAILED_HTTP_ERROR;
		}
		return result;
	}

	/**
	 * Returns UNKNOWN on success, or the mapped result of a UaException. A workout not yet on the
	 * server is created, and an existing one is fetched and updated.
	 */
	protected Result saveWorkout(WorkoutInfo workoutInfo, WorkoutDatabase db){
		Workout workout;
		Result result = Result.UNKNOWN;

		// Get Time Series
		List<TimeSeries> timeSeriesList = db.getTimeSeries(workoutInfo.getLocalId());

		try {
			if (workoutInfo.isServerSaved() == false) {
				workout = workoutConverter.toUaSdkWorkout(workoutInfo, timeSeriesList);
				workout = workoutManager.createWorkout(workout);

				// The server's reference id is parsed as a long, and its route id is copied when
				// the response has one, which the photo step requires.
				workoutInfo.setWorkoutId(Long.parseLong(workout.getRef().getId()));
				workoutInfo.setServerCreateDate(new Date());
				if (workout.getRouteRef() != null) {
					workoutInfo.setRouteId(Long.parseLong(workout.getRouteRef().getId()));
				}
			} else { // Saving an existing workout
				String idStr = workoutInfo.getWorkoutId().toString();
				Workout serverWorkout = workoutManager.fetchWorkout(WorkoutRef.getBuilder().setId(idStr).build(), false);
				// Only send the time series when the server workout still matches the local one
				if (verifyWorkout(serverWorkout) && verifyWorkoutInfo(workoutInfo) && 
					serverWorkout.getRouteRef().getId().equals(workoutInfo.getRouteId().toString()) && 
					isOutOfUpdateRange(serverWorkout.getAggregates().getActiveTimeTotal(), workoutInfo.getTimeTaken().doubleValue()) &&
					isOutOfUpdateRange(serverWorkout.getAggregates().getDistanceTotal(), workoutInfo.getDistanceMeters()) ) {
					workout = workoutConverter.toUaSdkWorkout(serverWorkout, workoutInfo, timeSeriesList);
				} else {
					// With null time series, only the summary fields are converted, so the
					// server's recorded samples are not replaced.
					workout = workoutConverter.toUaSdkWorkout(serverWorkout, workoutInfo, null);
				}
				
				workout = workoutManager.updateWorkout(workout);
				
				workoutInfo.setUpdateDate(new Date());
				if (workout.getRouteRef() != null) {
					workoutInfo.setRouteId(Long.parseLong(workout.getRouteRef().getId()));
				}
			}
			db.updateWorkoutInfo(workoutInfo);
		} catch (UaException e) {
			MmfLogger.error("SaveProcess.saveWorkout failed.", e);
			result = convertUaException(e);
		}

		return result;
	}
	
	/**
	 * Requires every field that the update comparison reads, so a true result rules out null
	 * unboxing in that comparison.
	 */
	private boolean verifyWorkoutInfo(WorkoutInfo info){
		boolean verified = false;
		if ((info != null) && 
			(info.getWorkoutId() != null) &&
			(info.getRouteId() != null) && 
			(info.getDistanceMeters() != null) &&
			(info.getTimeTaken() != null) ){
			verified = true;
		}
		return verified;
	}
	
	/**
	 * Same guard for the server side: a route reference and both aggregate totals must be present
	 * before they are compared.
	 */
	private boolean verifyWorkout(Workout workout){
		boolean verified = false;
		if ((workout != null) &&
			(workout.getRouteRef() != null) &&
			(workout.getAggregates() != null) &&
			(workout.getAggregates().getActiveTimeTotal() != null) &&
			(workout.getAggregates().getDistanceTotal() != null) ) {
			verified = true;
		}
		return verified;
	}
	
	/*
	 * Map exceptions from sdk into MMF constant return types
	 */
	private Result convertUaException(UaException e) {
		Result result;
		if (e instanceof NetworkError) {
			NetworkError error = (NetworkError) e;

			// The integrity check runs before the status code, so a 5xx response whose text
			// contains "integrity" still maps to FAILED_INTEGRITY.
			if (error.toString().contains("\"integrity\"")) {
				result = Result.FAILED_INTEGRITY;
			} else if (error.getResponseCode() >= 500) {
				result = Result.FAILED_SERVER_ERROR;
			} else {
				result = Result.FAILED_HTTP_ERROR;
			}
		} else if (e.getCode() == UaException.Code.UNKNOWN) {
			// Failures other than network errors are mapped by code, and any code not listed
			// becomes FAILED_EXCEPTION.
			result = Result.FAILED_NO_NETWORK;
		} else if (e.getCode() == UaException.Code.NOT_AUTHENTICATED) {
			result = Result.FAILED_NOT_AUTHENTICATED;
		} else {
			result = Result.FAILED_EXCEPTION;
		}
		return result;
	}
	
	/**
	 * Returns UNKNOWN when the rating is created. The badge reference is cleared only then, so a
	 * failed rating is retried with the same badge.
	 */
	public Result saveRating(PendingSave pendingSave, WorkoutInfo workoutInfo) throws UnsupportedEncodingException {
		Result result = Result.UNKNOWN;
		WorkoutRef workoutRef = workoutConverter.toUaSdkWorkoutRef(workoutInfo.getWorkoutId());
		RatingBadgeRef badgeRef = new RatingBadgeRef(pendingSave.getRatingBadgeRef());

		WorkoutRating workoutRating = new WorkoutRatingImpl(workoutRef, badgeRef);
		try {
			workoutRatingManager.createRating(workoutRating);
			pendingSave.setRatingBadgeRef(null);
		} catch (UaException e) {
			result = convertUaException(e);
		} 
		return result;
	}

	/**
	 * Sharing is skipped for private workouts and when neither network is selected. A null flag
	 * counts as not selected.
	 */
	protected void sendSocialShare(WorkoutInfo workoutInfo, PendingSave pendingSave) {
		WorkoutPrivacy privacy = workoutInfo.getPrivacy();
		boolean shareFb = pendingSave.getShareFacebook() != null ? pendingSave.getShareFacebook() : false;
		boolean shareTwtr = pendingSave.getShareTwitter() != null ? pendingSave.getShareTwitter() : false;

		if((privacy != WorkoutPrivacy.PRIVATE) && (shareFb || shareTwtr)) {
			// Share the workout to the selected networks
			socialManager.shareWorkout(workoutInfo, shareFb, shareTwtr,
					workoutInfo.getNotes(), new MyShareWorkoutCallback());
			if (shareFb) {
				analytics.trackGenericEvent(AnalyticsManager.EventCategory.SOCIAL, "Share Workout",
						SocialNetwork.FACEBOOK.name(), getClass().getName());
			}
			if (shareTwtr) {
				analytics.trackGenericEvent(AnalyticsManager.EventCategory.SOCIAL, "Share Workout",
						SocialNetwork.TWITTER.name(), getClass().getName());
			}
		}
	}
		
	/*
	 * Return true if the new value is within a 5% tolerance range of the original value.
	 */
	private boolean isOutOfUpdateRange(double original, double newValue) {
		// Returns true only when newValue is strictly inside plus or minus 5% of original. With
		// original 1000 the window is 950 to 1050, so 1040 gives true and 1050 gives false. With
		// original 0 the window is empty, and the result is always false.
		boolean outOfUpdateRange = false;
		double tolerance = 0.05; // 5%
		double addableMaxDelta = original * tolerance;
		double addableMinDelta = original * tolerance;
		double addableMaxValue = original + addableMaxDelta; 
		double addableMinValue = original - addableMinDelta; 
		if ((newValue > addableMinValue) && (newValue < addableMaxValue)){
			outOfUpdateRange = true;
		}
		return outOfUpdateRange;
	}

	/**
	 * Rebuilds the workout from the local time series and sends it to Google Fit. Returns UNKNOWN
	 * on success and FAILED_EXCEPTION when insertData reports false.
	 */
	protected Result saveFitData(WorkoutInfo workoutInfo, WorkoutDatabase db) {
		Result result = Result.UNKNOWN;

		// Get Time Series
		List<TimeSeries> timeSeriesList = db.getTimeSeries(workoutInfo.getLocalId());

		Workout workout = workoutConverter.toUaSdkWorkout(workoutInfo, timeSeriesList);

		boolean success = fitManager.insertData(workout, workoutInfo.getWorkoutId());

		if (!success) {
			result = Result.FAILED_EXCEPTION;
			return result;
		} else {
			MmfLogger.debug("Google Fit - Successfully added data to fit");
		}
		return result;
	}


	/**
	 * The numeric ids, not the names, are what setFailure stores with the pending record.
	 */
	private enum FailureLocation{
		UNKNOWN(0),
		CREATE_ROUTE(1),
		ADD_PHOTOS_TO_ROUTE(2),
		CREATE_WORKOUT(3),
		SAVE_RUN_RATING(4),
		ADD_TIME_SERIES(5),
		SOCIAL_POSTING(6),
		CREATE_FIT(7), 
		CLEAN_UP(8);

		private int locationId;

		FailureLocation(int locationId){
			this.locationId = locationId;
		}

		public int getLocationId() {
			return locationId;
		}
	}
	
	/**
	 * Only onDataError with status 405 has an effect, and it turns off Facebook posting on finish
	 * for the user. Every other callback is ignored.
	 */
	protected static class MyShareWorkoutCallback implements SocialManager.ShareWorkoutCallback{
		@Override
		public void onDataError(int response) {
			if (response == 405) {
				// Turn off posting to Facebook on finish
				UserInfo.setSocialPostOnFinish(SocialNetwork.FACEBOOK, false);
			}
		}
		
		@Override
		public void onDataReceived(Boolean data) {	}

	}

}
