/*
 * Stores each timer value under its own key in the private "recordTimer" preferences file, with
 * one getter and one setter per value and no logic between them. The callers decide what the
 * values mean and in what order they are set. A value that was never written reads as 0 or false,
 * so a fresh install looks like a recording that is not running, with every time at zero. Every
 * write goes through apply, which updates the in-memory copy at once and writes to disk in the
 * background.
 */
package com.velvadex.android.record.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvadex.android.common.KeysHolder;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The recording timer's state, kept on disk so that a recording survives the death of the
 * process: whether a workout is recording, its start, moving start and pause times, the pause
 * reasons and the dead recording time excluded from it.
 */
@Singleton
public class RecordTimerStorage {
    /**
     * Renaming the file or any key orphans the values already saved under the old name.
     */
    private static final String PREFS = "recordTimer";
    /**
     * These three keys are defined here, while the other values use keys shared through
     * KeysHolder.
     */
    private static final String KEY_LAST_DATA_RECEIVED_TIME = "lastDataReceivedTime";
    private static final String KEY_DEAD_RECORDING_GAP = "deadRecordingGap";
    private static final String KEY_PENDING_DEAD_RECORDING_GAP = "pendingDeadRecordingGap";

    private final SharedPreferences prefs;

    @Inject
    public RecordTimerStorage(@ApplicationContext Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A stored zero and a missing value both read as 0, so callers cannot tell them apart.
     */
    private long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    /**
     * Each write opens its own editor, so setters called one after another are separate commits,
     * not one atomic update.
     */
    private void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getIsRecordingWorkout() {
        return prefs.getBoolean(KeysHolder.isRecordingWorkout, false);
    }

    public void setIsRecordingWorkout(boolean recording) {
        putBoolean(KeysHolder.isRecordingWorkout, recording);
    }

    public boolean isUserPaused() {
        return prefs.getBoolean(KeysHolder.isUserPaused, false);
    }

    public void setIsUserPaused(boolean paused) {
        putBoolean(KeysHolder.isUserPaused, paused);
    }

    public boolean isAutoPaused() {
        return prefs.getBoolean(KeysHolder.isAutoPaused, false);
    }

    public void setIsAutoPaused(boolean paused) {
        putBoolean(KeysHolder.isAutoPaused, paused);
    }

    /** When the recording started, pauses included. */
    public long getActualStartTime() {
        return getLong(KeysHolder.actualStartTimeMsec);
    }

    public void setActualStartTime(long time) {
        putLong(KeysHolder.actualStartTimeMsec, time);
    }

    /** The start from which the moving time is measured. */
    public long getMovingStartTime() {
        return getLong(KeysHolder.movingStartTimeMsec);
    }

    public void setMovingStartTime(long time) {
        putLong(KeysHolder.movingStartTimeMsec, time);
    }

    public long getPauseTime() {
        return getLong(KeysHolder.pauseTime);
    }

    public void setPauseTime(long time) {
        putLong(KeysHolder.pauseTime, time);
    }

    public long getLastDataReceivedTime() {
        return getLong(KEY_LAST_DATA_RECEIVED_TIME);
    }

    public void setLastDataReceivedTime(long time) {
        putLong(KEY_LAST_DATA_RECEIVED_TIME, time);
    }

    public long getDeadRecordingGap() {
        return getLong(KEY_DEAD_RECORDING_GAP);
    }

    public void setDeadRecordingGap(long gap) {
        putLong(KEY_DEAD_RECORDING_GAP, gap);
    }

    /**
     * The pending gap and the applied gap are separate keys, and nothing here moves a value from
     * one to the other.
     */
    public long getPendingDeadRecordingGap() {
        return getLong(KEY_PENDING_DEAD_RECORDING_GAP);
    }

    public void setPendingDeadRecordingGap(long gap) {
        putLong(KEY_PENDING_DEAD_RECORDING_GAP, gap);
    }
}
