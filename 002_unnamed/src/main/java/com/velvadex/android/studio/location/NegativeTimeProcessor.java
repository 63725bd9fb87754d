package com.velvadex.android.studio.location;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.studio.gps.GpsStatsStorage;

import io.uacf.studio.Callback;
import io.uacf.studio.Event;
import io.uacf.studio.Processor;

/**
 * Drops locations whose time runs backwards or does not advance, counting each drop in
 * GpsStatsStorage.
 */
public class NegativeTimeProcessor extends Processor {
    // 10 minutes
    @VisibleForTesting
    private static final long MAX_MS_TIME_DIFF = 600000L;

    @VisibleForTesting
    static final int MAX_COUNT_TIME_DIFF_FILTER = 10;

    @VisibleForTesting
    GpsStatsStorage gpsStatsStorage;

    @VisibleForTesting
    MmfSystemTime mmfSystemTime;

    @VisibleForTesting
    Long prevTime;

    @VisibleForTesting
    int negativeTimeFilterCt = 0;

    /**
     * Initializes a new {@link NegativeTimeProcessor} with the provided params.
     *
     * @param mmfSystemTime   source of the current system time
     * @param gpsStatsStorage {@link GpsStatsStorage} that records excluded points
     * @param studioId        the id of this studio
     */
    public NegativeTimeProcessor(MmfSystemTime mmfSystemTime, GpsStatsStorage gpsStatsStorage, String studioId) {
        this.mmfSystemTime = mmfSystemTime;
        this.gpsStatsStorage = gpsStatsStorage;
        this.studioId = studioId;
    }

    @Override
    protected void onInput(@NonNull Event event, @NonNull Callback callback) {
        Long time = event.get("interval.end", Long.class);
        if (time == null) {
            return;
        }

        // Until MAX_COUNT_TIME_DIFF_FILTER points have been excluded, the first time is compared
        // to system time (allowing at most MAX_MS_TIME_DIFF) and later ones to prevTime.
        // After that limit is reached, the system time is used instead of the event time.
        if (negativeTimeFilterCt < MAX_COUNT_TIME_DIFF_FILTER) {
            if (prevTime == null) {
                long sysTime = mmfSystemTime.currentTimeMillis();
                long timeDiff = Math.abs(sysTime - time);
                // A first point more than ten minutes from system time, either way, is dropped and
                // counts toward the limit.
                if (timeDiff > MAX_MS_TIME_DIFF) {
                    gpsStatsStorage.excluded();
                    if (++negativeTimeFilterCt >= MAX_COUNT_TIME_DIFF_FILTER) {
                        MmfLogger.warn("Studio has exceeded MAX_COUNT_TIME_DIFF_FILTER. NEGATIVE_TIME will be disabled.");
                    }
                    return;
                }
            } else if (time < prevTime) {
                gpsStatsStorage.excluded();
                if (++negativeTimeFilterCt >= MAX_COUNT_TIME_DIFF_FILTER) {
                    MmfLogger.warn("Studio has exceeded MAX_COUNT_TIME_DIFF_FILTER. NEGATIVE_TIME will be disabled.");
                }
                return;
            }
        } else {
            // Once the limit is hit, event times are distrusted and system time becomes the
            // ordering clock; the event itself is still forwarded unchanged.
            time = mmfSystemTime.currentTimeMillis();
        }

        if (prevTime == null) {
            // there is no previous gps location point
            // we consider the first value as well
            callback.onProcess(asEvent(event, event.pairs()));
            prevTime = time;
            return;
        }

        // Equal timestamps are dropped here without raising the counter, unlike the earlier
        // backward-time checks.
        if (time - prevTime <= 0) {
            // time difference is negative or equal to 0, so gps location point is invalid.
            gpsStatsStorage.excluded();
            return;
        }

        // all good
        callback.onProcess(asEvent(event, event.pairs()));
        prevTime = time;
    }

    @Override
    protected void onReset() {
        prevTime = null;
        // Clearing the counter re-enables event-time checking after a reset.
        negativeTimeFilterCt = 0;
    }
}
