/*
 * Processes every ready pending workout in one pass and tells the caller whether to retry.
 * retrieveData runs savePending, which consults a running flag held by PendingWorkoutManager and
 * answers with a plain retry while the flag is set. Otherwise it checks connectivity, hands each
 * workout to PendingWorkoutProcessor and folds the results into a response of retry and
 * retry-with-backoff flags. Workouts from ATLAS_WORKOUT_FILE also feed analytics events and a sync
 * notification.
 */
package com.velvadex.android.dal.workouts.pending;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.dal.Retriever;
import com.velvadex.android.dal.workouts.PendingWorkout;
import com.velvadex.android.dal.workouts.PendingWorkoutSource;
import com.velvadex.android.dal.workouts.WorkoutDatabase;
import com.velvadex.android.device.DeviceSyncNotificationManager;
import com.velvadex.android.event.EventBus;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.internal.Precondition;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ProcessAllPendingWorkoutRequest extends Retriever<Void, PendingWorkoutManager.ProcessAllPendingWorkoutResponse, PendingWorkoutManager.ProcessAllPendingWorkoutCallback> {
	@Inject
	PendingWorkoutProcessor pendingWorkoutProcessor;

	@ForApplication
	@Inject
	Context appContext;

	@Inject
	WorkoutDatabase workoutDatabase;

	@Inject
	PendingWorkoutManager pendingWorkoutManager;

	@Inject
	EventBus eventBus;

	@Inject
	DeviceSyncNotificationManager deviceSyncNotificationManager;
	
	@Inject
	AnalyticsManager analytics;

	@Override
	protected PendingWorkoutManager.ProcessAllPendingWorkoutResponse retrieveData(Void param) {
		return savePending();
	}

	protected PendingWorkoutManager.ProcessAllPendingWorkoutResponse savePending() {
		PendingWorkoutManager.ProcessAllPendingWorkoutResponse response;
		// When the flag is already set, no workouts are read and the response is (true, false):
		// retry without backoff.
		if (pendingWorkoutManager.isPendingWorkoutProcessorRunning()) {
			// another run is already in progress; ask the caller to retry later
			MmfLogger.warn("SaveRequest save all process already running. schedule retry");
			response = new PendingWorkoutManager.ProcessAllPendingWorkoutResponse(true, false);
		} else {
			try {
				// The flag is set before any work and cleared in the finally below, so an
				// exception escaping the processing still clears it.
				pendingWorkoutManager.setPendingWorkoutProcessorRunning(true);
				
				boolean shouldRetry = false;
				boolean shouldRetryBackoff = false;
				int atlasSourceCountTotal = 0;
				int atlasSourceCountSuccess = 0;
				
				try {
					// If this throws UaException, no workout is read and the catch below sets
					// shouldRetry.
					Precondition.isConnected(appContext);
				
					List<PendingWorkout> pendingWorkouts = workoutDatabase.getAllReadyPendingSaveWithWorkoutInfo();
					for (PendingWorkout pendingWorkout : pendingWorkouts) {
						PendingWorkoutManager.Result result = pendingWorkoutProcessor.processPendingSave(pendingWorkout);
				
						// The flags only accumulate: one RETRY or RETRY_BACKOFF makes the whole
						// response ask for it. Example: SUCCESS, RETRY_BACKOFF, SUCCESS yields
						// (false, true).
						if (result == PendingWorkoutManager.Result.RETRY) {
							shouldRetry = true;
						} else if (result == PendingWorkoutManager.Result.RETRY_BACKOFF) {
							shouldRetryBackoff = true;
						} else if (result == PendingWorkoutManager.Result.SUCCESS && pendingWorkout.getSource() == PendingWorkoutSource.ATLAS_WORKOUT_FILE) {
							atlasSourceCountSuccess++;
						}

						// Atlas workouts are counted in the total whatever their result, so the
						// total can exceed atlasSourceCountSuccess.
						if (pendingWorkout.getSource() == PendingWorkoutSource.ATLAS_WORKOUT_FILE) {
							// This is a workout that was synced from the Atlas.
							// Analytics: Measure the time between recording and saving.
							long timeDifference = (System.currentTimeMillis() - pendingWorkout.getCreateDate().getTime()) / 1000;
							HashMap<String,Object> timeDimension = new HashMap<String,Object>(1);
							timeDimension.put("time-difference", timeDifference);
							analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SYNC,"Atlas Workout Saved", null, timeDimension);
							atlasSourceCountTotal++;
						}
					}
					
					// Skipped when no Atlas workouts were seen; the notification is given the
					// success count, not the total.
					if (atlasSourceCountTotal > 0) {
						// Analytics: Count how many workouts we collected from the Atlas
						HashMap<String,Object> workoutDimension = new HashMap<String,Object>(1);
						workoutDimension.put("workouts-saved", atlasSourceCountTotal);
						analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SYNC, "Atlas Workouts Saved", null, workoutDimension);
						
						// create dismissible notification to let user know we synced x number of workouts
						deviceSyncNotificationManager.createSyncNotification(atlasSourceCountSuccess);
					}
				
				} catch (UaException e) {
					// not connected... retry
					shouldRetry = true;
				}
				
				// The response is built after the catch, so a UaException raised mid-loop still
				// keeps any backoff flag already set.
				response = new PendingWorkoutManager.ProcessAllPendingWorkoutResponse(shouldRetry, shouldRetryBackoff);
			} finally {
				pendingWorkoutManager.setPendingWorkoutProcessorRunning(false);
			}
		}
		return response;
	}
}
