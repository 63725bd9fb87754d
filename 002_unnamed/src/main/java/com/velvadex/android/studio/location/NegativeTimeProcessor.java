package com.velvadex.android.studio.location;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.StudioDataType;
import unnamed.DataEvent;
import unnamed.GaitCoachingField;
import unnamed.Logger;
import unnamed.StudioEvent;
import unnamed.StudioLocationCoordinator;
import unnamed.TrackerBase;
import io.uacf.studio.datapoint.base.DataValue;

/**
 * Drops locations whose time runs backwards or does not advance, counting each drop in
 * the GPS stats.
 */
public class NegativeTimeProcessor extends TrackerBase {
    // 10 minutes
    @VisibleForTesting
    private static final long MAX_MS_TIME_DIFF = 600000L;

    @VisibleForTesting
    static final int MAX_COUNT_TIME_DIFF_FILTER = 10;

    @VisibleForTesting
    StudioLocationCoordinator studioLocationCoordinator;

    @VisibleForTesting
    Long prevTime;

    @VisibleForTesting
    int negativeTimeFilterCt = 0;

    /**
     * Initializes a new {@link NegativeTimeProcessor} with the provided params.
     *
     * @param studioLocationCoordinator {@link StudioLocationCoordinator} that records excluded points
     * @param studioId        the id of this studio
     */
    public NegativeTimeProcessor(StudioLocationCoordinator studioLocationCoordinator, String studioId) {
        this.studioLocationCoordinator = studioLocationCoordinator;
        setId(studioId);
    }

    @Override
    public Object process(@NonNull DataEvent event, @NonNull Continuation<? super Unit> continuation) {
        Long time = null;
        if (event instanceof StudioEvent) {
            DataValue end = ((StudioEvent) event).getDataValueByField(GaitCoachingField.END_TIME, StudioDataType.INTERVAL);
            time = end == null ? null : end.getLongValue();
        }
        if (time == null) {
            return Unit.INSTANCE;
        }

        // Until MAX_COUNT_TIME_DIFF_FILTER points have been excluded, the first time is compared
        // to system time (allowing at most MAX_MS_TIME_DIFF) and later ones to prevTime.
        // After that limit is reached, the system time is used instead of the event time.
        if (negativeTimeFilterCt < MAX_COUNT_TIME_DIFF_FILTER) {
            if (prevTime == null) {
                long sysTime = System.currentTimeMillis();
                long timeDiff = Math.abs(sysTime - time);
                // A first point more than ten minutes from system time, either way, is dropped and
                // counts toward the limit.
                if (timeDiff > MAX_MS_TIME_DIFF) {
                    studioLocationCoordinator.excludeGpsStats();
                    if (++negativeTimeFilterCt >= MAX_COUNT_TIME_DIFF_FILTER) {
                        Logger.warn("Studio has exceeded MAX_COUNT_TIME_DIFF_FILTER. NEGATIVE_TIME will be disabled.");
                    }
                    return Unit.INSTANCE;
                }
            } else if (time < prevTime) {
                studioLocationCoordinator.excludeGpsStats();
                if (++negativeTimeFilterCt >= MAX_COUNT_TIME_DIFF_FILTER) {
                    Logger.warn("Studio has exceeded MAX_COUNT_TIME_DIFF_FILTER. NEGATIVE_TIME will be disabled.");
                }
                return Unit.INSTANCE;
            }
        } else {
            // Once the limit is hit, event times are distrusted and system time becomes the
            // ordering clock; the event itself is still forwarded unchanged.
            time = System.currentTimeMillis();
        }

        if (prevTime == null) {
            // there is no previous gps location point
            // we consider the first value as well
            prevTime = time;
            return emit(event, continuation);
        }

        // Equal timestamps are dropped here without raising the counter, unlike the earlier
        // backward-time checks.
        if (time - prevTime <= 0) {
            // time difference is negative or equal to 0, so gps location point is invalid.
            studioLocationCoordinator.excludeGpsStats();
            return Unit.INSTANCE;
        }

        // all good
        prevTime = time;
        return emit(event, continuation);
    }

    @Override
    public void reset() {
        prevTime = null;
        // Clearing the counter re-enables event-time checking after a reset.
        negativeTimeFilterCt = 0;
    }
}
