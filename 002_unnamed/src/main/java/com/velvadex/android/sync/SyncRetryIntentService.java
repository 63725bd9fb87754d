/*
 * Schedules and runs retries for saves that SaveManager still has pending, driven by alarms and
 * wakeful broadcasts. onHandleIntent dispatches on the intent action. A schedule request sets an
 * alarm only when work is pending and no recent alarm exists. A sync request saves everything if
 * the device is online; otherwise it re-arms the alarm. Save failures double the retry interval
 * through the shared preferences, and success clears it. Completion callbacks release the wake
 * lock held for the intent.
 */
package com.velvadex.android.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseIntentService;
import com.velvadex.android.dal.workouts.save.SaveManager;
import com.velvadex.android.thread.NetworkThread;

import javax.inject.Inject;

public class SyncRetryIntentService extends BaseIntentService {

    /**
     * Prefixing the class name keeps these actions distinct; onHandleIntent matches an incoming
     * intent against them with equals.
     */
    private static final String ACTION_SCHEDULE = SyncRetryIntentService.class.getName() + ".ACTION_SCHEDULE";
    private static final String ACTION_SYNC = SyncRetryIntentService.class.getName() + ".ACTION_SYNC";

    @Inject Context context;

    @Inject SaveManager saveManager;

    public SyncRetryIntentService() {
        super("SyncRetryIntentService");
    }

    /**
     * The intent is addressed to SyncRetryBroadcastReceiver rather than to this service, so
     * scheduling goes through that receiver.
     */
    public static Intent createScheduleIntent(Context context) {
        Intent intent = new Intent(context, SyncRetryBroadcastReceiver.class);
        intent.setAction(ACTION_SCHEDULE);
        return intent;
    }

    private static Intent createSyncIntent(Context context) {
        Intent intent = new Intent(context, SyncRetryBroadcastReceiver.class);
        intent.setAction(ACTION_SYNC);
        return intent;
    }

    /**
     * Carries the original intent so its wake lock can be released after the work finishes, which
     * may happen later on the save callback.
     */
    private class MyCompleteWakefulIntentCallback {

        private Intent intent;

        public MyCompleteWakefulIntentCallback(Intent intent) {
            this.intent = intent;
        }

        public void onComplete() {
            boolean released = SyncRetryBroadcastReceiver.completeWakefulIntent(intent);
            if (!released) {
                MmfLogger.warn("SyncRetryIntentService completeWakefulIntent failed. Bug.");
            }
        }
    }

    /**
     * This one private preferences file holds retryAlarmTime, the epoch millisecond of the armed
     * alarm, and retryAlarmInterval, the last backoff interval.
     */
    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("syncRetryManager", Context.MODE_PRIVATE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MmfLogger.debug("SyncRetryIntentService onHandleIntent");

        MyCompleteWakefulIntentCallback completeCallback = new MyCompleteWakefulIntentCallback(intent);

        String action = intent.getAction();
        if (ACTION_SCHEDULE.equals(action)) {
            scheduleIfNecessary(completeCallback);
        } else if (ACTION_SYNC.equals(action)) {
            performSaveAll(completeCallback);
        } else {
            MmfLogger.error("SyncRetryService unknown intent action. action="+action);
        }
    }

    protected void scheduleIfNecessary(MyCompleteWakefulIntentCallback completeCallback) {
        long now = System.currentTimeMillis();
        long retryAlarmTime = getPreferences().getLong("retryAlarmTime", 0);
        // An alarm more than two minutes overdue counts as stale. For example, with now at
        // 1,000,000 ms and a stored 870,000 ms, 870,000 < 880,000, so a new alarm is set.
        boolean retryAlarmScheduledInPast = retryAlarmTime < now - 2 * 60 * 1000;

        long numPending = saveManager.getCompletePendingSaveCount();
        if (numPending > 0) {
            if (retryAlarmTime == 0 || retryAlarmScheduledInPast) {
                scheduleRetryAlarm(false);
            } else {
                MmfLogger.debug("SyncRetryService RetryAlarm already scheduled. " + retryAlarmTime);
            }
        } else {
            MmfLogger.debug("SyncRetryService not necessary.");
        }
        completeCallback.onComplete();
    }

    /**
     * With failureBackoff false the delay is a flat 5 minutes and the stored interval is left
     * alone. With true, the stored interval doubles.
     */
    protected void scheduleRetryAlarm(boolean failureBackoff) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor prefEdit = prefs.edit();
        long retryInterval = 5 * 60 * 1000;

        if (failureBackoff) {
            // The default of 300,000 ms means the first failure waits 10 minutes, then 20, 40 and
            // so on, capped at 43,200,000 ms (12 hours).
            retryInterval = prefs.getLong("retryAlarmInterval", 5 * 60 * 1000) * 2;
            if (retryInterval > 12 * 60 * 60 * 1000) {
                retryInterval = 12 * 60 * 60 * 1000;
            }
            prefEdit.putLong("retryAlarmInterval", retryInterval);
        }

        long now = System.currentTimeMillis();
        long alarmTime = now + retryInterval;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The same request code and action yield the same PendingIntent, so set replaces any
        // earlier retry alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, createSyncIntent(context), 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);

        prefEdit.putLong("retryAlarmTime", alarmTime);
        prefEdit.apply();
        MmfLogger.debug("SyncService RetryAlarm has been scheduled. interval=" + retryInterval + " time=" + alarmTime);

    }

    private void performSaveAll(MyCompleteWakefulIntentCallback completeCallback) {
        if (saveManager.getCompletePendingSaveCount() > 0) {
            if (NetworkThread.isOnline(context)) {
                // The online branch hands completion to the async callback, so the wake lock is
                // released only when the batch save answers.
                saveManager.saveAllCompletePendingSave(new MySaveAllPendingWorkoutsCallback(completeCallback));
            } else {
                scheduleRetryAlarm(false);
                MmfLogger.debug("SyncRetryManager network not online, schedule new RetryAlarm");
                completeCallback.onComplete();
            }
        } else {
            MmfLogger.debug("SyncRetryManager RetryAlarm has no work");
            resetRetryPrefs();
            completeCallback.onComplete();
        }
    }

    private class MySaveAllPendingWorkoutsCallback implements SaveManager.BatchSavePendingSaveCallback {

        private MyCompleteWakefulIntentCallback completeCallback;

        public MySaveAllPendingWorkoutsCallback(MyCompleteWakefulIntentCallback completeCallback) {
            this.completeCallback = completeCallback;
        }

        @Override
        public void onDataReceived(SaveManager.SavePendingResponse data) {
            // Any failed item makes the whole batch count as failed and triggers a backed-off
            // retry.
            if (data.getNumberFailed() != 0) {
                MmfLogger.debug("SyncRetryManager onDataReceived failed, schedule failure retry");
                scheduleRetryAlarm(true);
                completeCallback.onComplete();
            } else {
                MmfLogger.debug("SyncRetryManager onDataReceived success");
                resetRetryPrefs();

                // Re-checking instead of completing at once lets saves queued during this batch
                // get an alarm; scheduleIfNecessary then calls onComplete.
                scheduleIfNecessary(completeCallback);
            }
        }

        @Override
        public void onDataError(int response) {
            MmfLogger.debug("SyncRetryManager onDataError, schedule failure retry");
            scheduleRetryAlarm(true);
            completeCallback.onComplete();
        }
    }

    /**
     * Removing both keys makes the next failure start again from the 5-minute default.
     */
    private void resetRetryPrefs() {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor prefEdit = prefs.edit();
        prefEdit.remove("retryAlarmTime");
        prefEdit.remove("retryAlarmInterval");
        prefEdit.apply();
    }



}
