/*
 * Handles ACTION_PROCESS intents, the action the retry alarm broadcasts to
 * PendingWorkoutBroadcastReceiver, and tries to save the workouts PendingWorkoutManager reports as
 * ready. If the device is offline or the manager asks for a retry, scheduleRetryAlarm sets one
 * RTC_WAKEUP alarm, doubling its interval on failures; a success clears the stored backoff and,
 * through scheduleIfNecessary, sets a safety-net alarm if work remains. The last alarm time and
 * backoff interval live in the syncRetryManager preferences. Each outcome of performProcessAll
 * ends with completeWakefulIntent on the original intent.
 */
package com.velvadex.android.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.BaseIntentService;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.internal.Precondition;

import javax.inject.Inject;

/**
 * This service calls into a distinct path of the workout sync backoff/retry logic. It services
 * the alarm anytime the AlarmManager wakes up the app due to this feature being scheduled.
 */
public class PendingWorkoutIntentService extends BaseIntentService {
	private static final String ACTION_PROCESS = PendingWorkoutIntentService.class.getName() + ".ACTION_SYNC";
	private static final String PREF_NAME = "syncRetryManager";
	private static final String PREF_RETRY_ALARM_TIME = "retryAlarmTime";
	private static final String PREF_FAILURE_RETRY_ALARM_INTERVAL = "retryAlarmInterval";
	/**
	 * Timing in milliseconds: a plain retry waits 5 minutes (300000), failure backoff starts by
	 * doubling that and is capped at 12 hours, and a stored alarm time may lie up to 2 minutes in
	 * the past before it counts as missed.
	 */
	private static final long BASE_RETRY_INTERVAL = 5 * 60 * 1000;
	private static final long RETRY_ALARM_PAST_BUFFER = 120000;
	private static final long TWELVE_HOURS = 12 * 60 * 60 * 1000;

	@ForApplication
	@Inject Context context;
	@Inject PendingWorkoutManager pendingWorkoutManager;
	@Inject MmfSystemTime mmfSystemTime;

	public PendingWorkoutIntentService() {
		super("PendingWorkoutIntentService");
	}

	/**
	 * Creates intent for processing the workout sync.
	 */
	public static Intent createProcessIntent(Context context) {
		// The alarm targets the broadcast receiver with this action, which is the only action
		// onHandleIntent processes.
		Intent intent = new Intent(context, PendingWorkoutBroadcastReceiver.class);
		intent.setAction(ACTION_PROCESS);
		return intent;
	}

	private SharedPreferences getPreferences() {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		MmfLogger.debug("PendingWorkoutIntentService onHandleIntent");
		if (intent == null || intent.getAction() == null) {
			MmfLogger.error("PendingWorkoutIntentService null intent.");
			return;
		}

		// Created before dispatch so every later path releases the wakeful intent through the same
		// object.
		MyCompleteWakefulIntentCallback completeCallback = new MyCompleteWakefulIntentCallback(intent);

		String action = intent.getAction();
		if (ACTION_PROCESS.equals(action)) {
			performProcessAll(completeCallback);
		} else {
			MmfLogger.error("PendingWorkoutIntentService unknown intent action. action=" + action);
		}
	}

	protected void scheduleIfNecessary(MyCompleteWakefulIntentCallback completeCallback) {
		long now = mmfSystemTime.currentTimeMillis();
		// 0 means no alarm time is stored, either never set or removed by resetRetryPrefs.
		long retryAlarmTime = getPreferences().getLong(PREF_RETRY_ALARM_TIME, 0);

		// An alarm scheduled in the future is still waiting, so no duplicate is added.
		// An alarm older than the buffer is treated as missed and is rescheduled.
		boolean retryAlarmScheduledInPast = retryAlarmTime < (now - RETRY_ALARM_PAST_BUFFER);
		long numPending = pendingWorkoutManager.getReadyPendingSaveCount();

		if (numPending > 0) {
			// Schedules only when nothing is stored or the stored time is more than 2 minutes
			// past, e.g. with now at 1,000,000 a stored 950,000 still counts as scheduled but
			// 850,000 is rescheduled.
			if (retryAlarmTime == 0 || retryAlarmScheduledInPast) {
				scheduleRetryAlarm(false);
			} else {
				MmfLogger.debug("PendingWorkoutIntentService RetryAlarm already scheduled. " + retryAlarmTime);
			}
		} else {
			MmfLogger.debug("PendingWorkoutIntentService not necessary.");
		}
		// Called on every branch here, so callers hand completion over to this method.
		completeCallback.onComplete();
	}

	protected void scheduleRetryAlarm(boolean failureBackoff) {
		SharedPreferences prefs = getPreferences();
		SharedPreferences.Editor prefEdit = prefs.edit();

		long retryInterval = BASE_RETRY_INTERVAL;
		// Backoff doubles the stored interval, defaulting to 5 minutes: 10, 20, 40 minutes and so
		// on, until 640 doubles past 12 hours and is clamped to 720. A plain retry uses 5 minutes
		// and leaves the stored interval untouched.
		if (failureBackoff) {
			retryInterval = prefs.getLong(PREF_FAILURE_RETRY_ALARM_INTERVAL, BASE_RETRY_INTERVAL) * 2;
			if (retryInterval > TWELVE_HOURS) {
				retryInterval = TWELVE_HOURS;
			}
			prefEdit.putLong(PREF_FAILURE_RETRY_ALARM_INTERVAL, retryInterval);
		}

		long now = mmfSystemTime.currentTimeMillis();
		long alarmTime = now + retryInterval;

		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Request code 0, no flags and the same intent each time give a matching PendingIntent, so
		// set replaces any alarm already pending for it rather than adding another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, createProcessIntent(context), 0);
		alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);

		// Recorded so scheduleIfNecessary can tell whether an alarm is still waiting.
		prefEdit.putLong(PREF_RETRY_ALARM_TIME, alarmTime);
		prefEdit.apply();

		MmfLogger.debug("PendingWorkoutIntentService RetryAlarm has been scheduled. interval=" + retryInterval + " time=" + alarmTime);
	}

	private void performProcessAll(MyCompleteWakefulIntentCallback completeCallback) {
		if (pendingWorkoutManager.getReadyPendingSaveCount() > 0) {
			try {
				// A UaException from the connectivity check or the processing call leads to a
				// plain 5-minute retry, not backoff; completion then comes from the catch block,
				// while a successful call hands it to MyWorkoutsAllPendingWorkoutCallback.
				Precondition.isConnected(context);
				pendingWorkoutManager.processAllCompletePendingWorkout(new MyWorkoutsAllPendingWorkoutCallback(completeCallback));
			} catch (UaException e) {
				scheduleRetryAlarm(false);
				MmfLogger.debug("PendingWorkoutIntentService network not online, schedule new RetryAlarm");
				completeCallback.onComplete();
			}
		} else {
			MmfLogger.debug("PendingWorkoutIntentService RetryAlarm has no work");
			// With nothing ready, clearing both keys restarts the backoff at its base for the next
			// failure.
			resetRetryPrefs();
			completeCallback.onComplete();
		}
	}

	private void resetRetryPrefs() {
		SharedPreferences.Editor prefEdit = getPreferences().edit();
		prefEdit.remove(PREF_RETRY_ALARM_TIME);
		prefEdit.remove(PREF_FAILURE_RETRY_ALARM_INTERVAL);
		prefEdit.apply();
	}

	/**
	 * Holds the intent that started this run so it can be completed once work ends; a false result
	 * is only logged.
	 */
	private class MyCompleteWakefulIntentCallback {
		private Intent intent;

		public MyCompleteWakefulIntentCallback(Intent intent) {
			this.intent = intent;
		}

		public void onComplete() {
			boolean released = PendingWorkoutBroadcastReceiver.completeWakefulIntent(intent);
			if (!released) {
				MmfLogger.warn("PendingWorkoutIntentService completeWakefulIntent failed. Bug.");
			}
		}
	}

	private class MyWorkoutsAllPendingWorkoutCallback implements PendingWorkoutManager.ProcessAllPendingWorkoutCallback {
		private MyCompleteWakefulIntentCallback completeCallback;

		public MyWorkoutsAllPendingWorkoutCallback(MyCompleteWakefulIntentCallback completeCallback) {
			this.completeCallback = completeCallback;
		}

		@Override
		public void onDataReceived(PendingWorkoutManager.ProcessAllPendingWorkoutResponse data) {
			// A requested retry uses backoff only when the response asks for it; otherwise the
			// next try is 5 minutes out.
			if (data.isRequestedRetry()) {
				MmfLogger.debug("PendingWorkoutIntentService onDataReceived failed, schedule failure retry");
				scheduleRetryAlarm(data.isRequestedRetryBackoff());
				completeCallback.onComplete();
			} else {
				MmfLogger.debug("PendingWorkoutIntentService onDataReceived success");
				resetRetryPrefs(); // reset the exponential backoff step
				// resetRetryPrefs has just removed the stored alarm time, so scheduleIfNecessary
				// reads 0 and sets a 5-minute alarm if any ready workouts remain; it also
				// completes the wakeful intent.
				scheduleIfNecessary(completeCallback); // do one last check for any other pending workouts and schedule a safety net
			}
		}

		@Override
		public void onDataError(int response) {
			MmfLogger.debug("PendingWorkoutIntentService onDataError, schedule failure retry");
			// Errors always take the backoff path, doubling the stored interval.
			scheduleRetryAlarm(true);
			completeCallback.onComplete();
		}
	}
}
