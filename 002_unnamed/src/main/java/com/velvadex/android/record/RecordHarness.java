/*
 * Writes location and heart-rate samples as comma-separated lines through EventLogger, but only
 * while an on/off flag persisted in private SharedPreferences is true. Callers set the flag with
 * enable or disable, call open with an output directory, log samples, then call close, and every
 * method returns this so the calls chain. The preferences are loaded lazily from the injected
 * application context, so that field must be injected before any public method runs.
 */
package com.velvadex.android.record;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.qualifier.ForApplication;

import io.uacf.lookout.event.EventLogger;
import io.uacf.userday.sdk.Time;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RecordHarness {
    private static final String SHARED_PREF_NAME = "recordHarness_prefs";
    private static final String IS_ENABLED_KEY = "isEnabled";

    @Inject
    @ForApplication
    Context context;

    @Inject
    MmfSystemTime mmfSystemTime;

    private SharedPreferences sharedPreferences;

    /**
     * Set only when open really opened the logger, and cleared by close so that a second close
     * does nothing.
     */
    private boolean loggerOpen;

    @Inject
    public RecordHarness() {
    }

    public boolean isEnabled() {
        // A missing key reads as false, so the harness stays disabled until enable has been called
        // once.
        return getSharedPrefs().getBoolean(IS_ENABLED_KEY, false);
    }

    public RecordHarness enable() {
        // apply persists asynchronously, but the in-memory preferences change at once, so an
        // isEnabled call straight after already sees true.
        getSharedPrefs().edit().putBoolean(IS_ENABLED_KEY, true).apply();
        return this;
    }

    public RecordHarness disable() {
        getSharedPrefs().edit().putBoolean(IS_ENABLED_KEY, false).apply();
        return this;
    }

    /**
     * Only opens the logger when enabled; close() closes it whenever it was opened here, whatever
     * the flag is at that time.
     */
    public RecordHarness open(File outputDir) {
        if (isEnabled()) {
            EventLogger.open(outputDir, "mmf_recorder", "log");
            loggerOpen = true;
        }

        return this;
    }

    public RecordHarness logLocation(String activityId, Location location) {
        // The location must be non-null whenever the harness is enabled, because its fields are
        // read here without a check.
        if (isEnabled()) {
            long locationTimestamp = location.getTime();
            // Start and end come from the same timestamp, so every location row records a
            // zero-length interval.
            String intervalStart = intervalTime(locationTimestamp);
            String intervalEnd = intervalTime(locationTimestamp);

            // Row layout is the timestamp, the literal data, activityId, then key/value pairs; for
            // example, time 1000 with latitude 1.5 and activityId a1 starts as
            // 1000,data,a1,location.latitude,1.5.
            write(String.valueOf(locationTimestamp),
                    "data",
                    activityId,
                    "location.latitude",
                    String.valueOf(location.getLatitude()),
                    "location.longitude",
                    String.valueOf(location.getLongitude()),
                    "location.horizontal_accuracy",
                    String.valueOf(location.getAccuracy()),
                    "location.bearing",
                    String.valueOf(location.getBearing()),
                    "elevation.elevation",
                    String.valueOf(location.getAltitude()),
                    "speed.speed",
                    String.valueOf(location.getSpeed()),
                    "interval.start",
                    intervalStart,
                    "interval.end",
                    intervalEnd);
        }

        return this;
    }

    public RecordHarness logHeartRate(String activityId, String heartRate, long sampleTimestamp) {
        if (isEnabled()) {
            String intervalStart = intervalTime(sampleTimestamp);
            String intervalEnd = intervalTime(sampleTimestamp);

            // Same row layout as logLocation but with one heart_rate pair, and heartRate is
            // written exactly as the caller's text.
            write(String.valueOf(sampleTimestamp),
                    "data",
                    activityId,
                    "heart_rate.heart_rate",
                    heartRate,
                    "interval.start",
                    intervalStart,
                    "interval.end",
                    intervalEnd);
        }

        return this;
    }

    public RecordHarness close() {
        if (loggerOpen) {
            EventLogger.close();
            loggerOpen = false;
        }

        return this;
    }

    private void write(String... columns) {
        final StringBuilder sb = new StringBuilder();
        for (String col : columns) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(col);
        }
        EventLogger.write(sb.toString());
    }

    private String intervalTime(long timestamp) {
        Time time = new Time().setTimestamp(timestamp);
        // Seconds and nanoseconds are joined by a dot as plain decimal strings with no zero
        // padding, so a nanosecond value of 5 shows as .5 after the seconds.
        return String.valueOf(time.getSeconds()) +
                "." +
                String.valueOf(time.getNanoseconds());
    }

    private SharedPreferences getSharedPrefs() {
        // Looked up once on first use and then cached for later calls.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }
}
