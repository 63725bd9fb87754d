package com.velvadex.android.record.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvadex.android.common.KeysHolder;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * What a recording keeps on disk beside its stats: the photos taken while recording and the
 * connected shoe's disconnections (how many of each kind, and how long it was disconnected).
 */
@Singleton
public class RecordStatsStorage {
    private static final String PREFS = "recordStats";
    private static final String KEY_OUT_OF_RANGE = "outOfRangeDisconnections";
    private static final String KEY_DEVICE_ASLEEP = "deviceAsleepDisconnections";
    private static final String KEY_CONNECTION_ATTEMPTS_FAILED = "connectionAttemptsFailed";
    private static final String KEY_CONNECTION_LIMIT = "connectionLimitDisconnections";
    private static final String KEY_UNKNOWN = "unknownDisconnections";
    private static final String KEY_LAST_DISCONNECTION = "lastDisconnectionTimestamp";
    private static final String KEY_TIME_DISCONNECTED = "totalTimeDisconnectedMs";

    private final SharedPreferences prefs;

    @Inject
    public RecordStatsStorage(@ApplicationContext Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The photos taken while recording, comma separated, or null when there are none. */
    public String getWorkoutPhotoUrls() {
        String urls = prefs.getString(KeysHolder.workoutPhotoUrls, null);
        return urls == null || urls.isEmpty() ? null : urls;
    }

    private int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getOutOfRangeDisconnections() {
        return getInt(KEY_OUT_OF_RANGE);
    }

    public void setOutOfRangeDisconnections(int count) {
        putInt(KEY_OUT_OF_RANGE, count);
    }

    public int getDeviceAsleepDisconnections() {
        return getInt(KEY_DEVICE_ASLEEP);
    }

    public void setDeviceAsleepDisconnections(int count) {
        putInt(KEY_DEVICE_ASLEEP, count);
    }

    public int getConnectionAttemptsFailed() {
        return getInt(KEY_CONNECTION_ATTEMPTS_FAILED);
    }

    public void setConnectionAttemptsFailed(int count) {
        putInt(KEY_CONNECTION_ATTEMPTS_FAILED, count);
    }

    public int getConnectionLimitDisconnections() {
        return getInt(KEY_CONNECTION_LIMIT);
    }

    public int getUnknownDisconnections() {
        return getInt(KEY_UNKNOWN);
    }

    public void setUnknownDisconnections(int count) {
        putInt(KEY_UNKNOWN, count);
    }

    /** Disconnections of every kind. */
    public int getTotalDisconnections() {
        return getOutOfRangeDisconnections() + getDeviceAsleepDisconnections()
                + getConnectionAttemptsFailed() + getConnectionLimitDisconnections()
                + getUnknownDisconnections();
    }

    /** Notes when the shoe went away; a disconnection already running keeps its start. */
    public void updateLastDisconnectionTimestamp() {
        if (prefs.getLong(KEY_LAST_DISCONNECTION, 0L) == 0L) {
            prefs.edit().putLong(KEY_LAST_DISCONNECTION, System.currentTimeMillis()).apply();
        }
    }

    public void clearLastDisconnectionTimestamp() {
        prefs.edit().remove(KEY_LAST_DISCONNECTION).apply();
    }

    /** Adds the running disconnection, up to now, to the time disconnected. */
    public void updateTotalTimeDisconnected() {
        updateTotalTimeDisconnected(System.currentTimeMillis());
    }

    /** Adds the running disconnection, up to the given time, to the time disconnected. */
    public void updateTotalTimeDisconnected(long until) {
        long since = prefs.getLong(KEY_LAST_DISCONNECTION, 0L);
        if (since > 0L && until > since) {
            prefs.edit()
                    .putLong(KEY_TIME_DISCONNECTED, prefs.getLong(KEY_TIME_DISCONNECTED, 0L) + until - since)
                    .apply();
        }
    }

    /** The time the shoe was disconnected, in seconds. */
    public long getTotalTimeDisconnected() {
        return prefs.getLong(KEY_TIME_DISCONNECTED, 0L) / 1000L;
    }

    public void clearDisconnections() {
        prefs.edit()
                .remove(KEY_OUT_OF_RANGE)
                .remove(KEY_DEVICE_ASLEEP)
                .remove(KEY_CONNECTION_ATTEMPTS_FAILED)
                .remove(KEY_CONNECTION_LIMIT)
                .remove(KEY_UNKNOWN)
                .remove(KEY_LAST_DISCONNECTION)
                .remove(KEY_TIME_DISCONNECTED)
                .apply();
    }

    /** Keeps the recording's photos, comma separated (CameraManager.saveCameraData). */
    public void setWorkoutPhotoUrls(String urls) {
        prefs.edit().putString(KeysHolder.workoutPhotoUrls, urls).apply();
    }
}
