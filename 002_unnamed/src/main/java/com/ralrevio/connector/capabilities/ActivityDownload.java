/*
 * Declares the contract for reading stored workouts from a device: a list of summaries first, then
 * full sample sets for chosen summaries, plus control of the live activity. Each query or command
 * has matching Listener callbacks, for example downloadSummaries with onDownloadSummaries,
 * onDownloadSummariesFailed and onDownloadSummariesProgress. addListener and removeListener decide
 * who receives those callbacks. The isDownloading and progress getters expose the download state
 * that the progress callbacks also report. Two code-backed enums translate byte codes to
 * close-reason and save-state constants.
 */
package com.ralrevio.connector.capabilities;

import android.util.Pair;
import android.util.SparseArray;

import com.ralrevio.common.datatypes.Rate;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;

import java.util.Collection;
import java.util.List;

public interface ActivityDownload extends Capability {
	
	/**
	 * Header of one stored activity. downloadActivity and downloadActivities take these as input,
	 * and the activity callbacks pass one back beside the result.
	 */
	public interface ActivitySummary {
		TimeInstant 	getStartTime();
		TimePeriod 		getDuration();
		ActivityType 	getActivityType();		
		int 			getMotionCount();
		Rate 			getAvgHeartrate();	
	}
	
	public interface ActivitySample {		
		long 	getTimeMs();			
		int 	getHeartrateBpm();
		int 	getCadenceRpm();
		boolean hasDoubleTap();
	}
	
	/**
	 * Pairs a summary with its sample list, as handed to onDownloadActivity.
	 */
	public interface Activity {
		ActivitySummary 		getActivitySummary();		
		List<ActivitySample>  	getActivitySamples();
	}
	
	public enum ActivityCloseReason {		
		UNKNOWN(0), NATURAL(1), FORCED(2), MODIFIED(3), SHUTDOWN(4);		
		
		/**
		 * Lookup from int key to constant, filled once by the static block below. getCode's byte
		 * widens to an int key, so fromCode(2) yields FORCED. A code with no constant, such as 9,
		 * yields null because SparseArray.get returns null for a missing key.
		 */
		private static final SparseArray<ActivityCloseReason> reasonByCode = new SparseArray<ActivityCloseReason>();
		static {
			for (ActivityCloseReason reason : ActivityCloseReason.values()) {
				reasonByCode.put(reason.getCode(), reason);
			}
		}
		
		private final byte code;
		
		private ActivityCloseReason(int code) {
			this.code = (byte) code; 
		}
		
		public byte getCode() {
			return code;
		}
		
		public static ActivityCloseReason fromCode(int code) {
			return reasonByCode.get(code);
		}
	}

    /**
     * Same lookup pattern as ActivityCloseReason: fromCode(1) yields DISCARDED_LENGTH, and any
     * code other than 0 or 1 yields null.
     */
    public enum ActivitySaveState {
        SAVED(0), DISCARDED_LENGTH(1);

        private static final SparseArray<ActivitySaveState> stateByCode = new SparseArray<>();
        static {
            for (ActivitySaveState state : ActivitySaveState.values()) {
                stateByCode.put(state.getCode(), state);
            }
        }

        private final byte code;

        private ActivitySaveState(int code) {
            this.code = (byte) code;
        }

        public byte getCode() {
            return code;
        }

        public static ActivitySaveState fromCode(int code) {
            return stateByCode.get(code);
        }
    }
	
	public enum ActivityDownloadResult {
		SUCCESS, TIMEOUT, DEVICE_ERROR, 
		BUSY, 
		ACTIVITY_DOWNLOAD_IN_PROGRESS, 
		SUMMARY_DOWNLOAD_IN_PROGRESS, 
		USER_CANCELLED,
		UNEXPECTED_ACTIVITY, OUT_OF_SEQUENCE_ERROR, CONNECTION_ERROR, DECODING_ERROR, UNRECOGNIZED_FORMAT; 
		
		/**
		 * True only for SUCCESS; every other constant, including BUSY and the two in-progress
		 * states, counts as a failure here.
		 */
		public boolean success() {
			return this == SUCCESS;
		}
	}
	
	public interface Listener {
		void onActivityStarted(ActivitySummary activitySummary);
		void onActivityEnded(TimeInstant endTime, ActivityCloseReason closeReason, ActivitySaveState saveState);
		
		void onGetCurrentSummary(boolean success, ActivitySummary activitySummary);
		void onStopCurrentActivity(boolean success, ActivitySummary activitySummary);
		void onEraseActivities(boolean success);

		void onDownloadSummaries(Collection<ActivitySummary> activitySummaries);
		void onDownloadSummariesFailed(ActivityDownloadResult result);
		
		void onDownloadSummariesProgress(int percentComplete);
		
		void onDownloadActivity(ActivitySummary activitySummary, Activity activity);
		void onDownloadActivityFailed(ActivitySummary activitySummary, ActivityDownloadResult result);
		void onDownloadActivityProgress(ActivitySummary activitySummary, int numActivitiesDownloaded, int numActivitiesToDownload);
		void onCancelDownload(boolean success);
	}
	
	boolean isDownloading();
	boolean isDownloadingSummaries();
	boolean isDownloadingActivities();
	
	int getDownloadSummariesProgress();
	Pair<Integer, Integer> getDownloadActivitiesProgress();
	
	boolean sendGetCurrentSummary();
	boolean sendStopCurrentActivity();
	boolean sendEraseActivities();
	boolean cancelDownload();
	        
	ActivityDownloadResult downloadSummaries();
	ActivityDownloadResult downloadActivities(Collection<ActivitySummary> activitySummaries);
	ActivityDownloadResult downloadActivity(ActivitySummary activitySummary);
	
	ActivitySummary getCurrentSummary();
	        
	void addListener(Listener listener);
	void removeListener(Listener listener);
}
