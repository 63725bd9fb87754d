package com.velvadex.android.record.hotness;

import android.location.Location;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.sensor.gps.LocationAccuracyGrade;
import com.velvadex.android.sensor.gps.LocationFilterResult;
import com.velvadex.android.time.NtpSystemTime;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Checks that determine if a location update should be used by the recording system
 */

@Singleton
public class LocationValidator {
    // int that count the number of negative time filter results, to prevent falling into an endless loop where the system
    // time is broken and never catches up
    private int negativeTimeFilterCt = 0;
    /**
     * After this many time-filter rejections the time check stops and GPS timestamps are
     * overwritten with NTP time instead.
     */
    private static final int MAX_COUNT_TIME_DIFF_FILTER = 10;
    private final static float MINIMUM_DISTANCECHANGE_FOR_UPDATE = 10;
    /**
     * First fix is rejected when its timestamp is more than this far from NTP time, in either
     * direction.
     */
    private static final long MAX_MS_TIME_DIFF = 600000; // 10 minutes
    /**
     * A gap at least this long lets a fix below FAIR through, as long as it is still at least
     * POOR.
     */
    private static final long MAX_MS_BEFORE_POOR_QUALITY = 180000; // 3 minutes

    @Inject
    NtpSystemTime ntpSystemTime;

    @Inject
    public LocationValidator() {
    }

    /**
     * Check location based on accuracy
     */
    public LocationFilterResult checkLocationByAccuracy(Location previousLocation, Location newLocation) {
        if (newLocation == null) {
            return LocationFilterResult.NULL_POINTS;
        }

        // Check if the GPS timestamp of the new location is outside of valid window
        if (negativeTimeFilterCt < MAX_COUNT_TIME_DIFF_FILTER) {
            // if we haven't yet exceeded the MAX_COUNT_TIME_DIFF_FILTER
            if (previousLocation == null) {
                long systemTimeMs = ntpSystemTime.currentTimeMillis();
                // abs() rejects fixes that are too far ahead as well as too far behind.
                long sysTimeDiff = Math.abs(systemTimeMs - newLocation.getTime());

                // device dateTime is +/- 10 minutes (600000ms) out of sync?
                if (sysTimeDiff > MAX_MS_TIME_DIFF) {
                    negativeTimeFilterCt++;
                    if (negativeTimeFilterCt >= MAX_COUNT_TIME_DIFF_FILTER) {
                        MmfLogger.warn("StatsDataManager.checkLocationByAccuracy has exceeded MAX_COUNT_TIME_DIFF_FILTER. NEGATIVE_TIME will be disabled.");
                    }

                    return LocationFilterResult.NEGATIVE_TIME;
                }
            } else if (newLocation.getTime() < previousLocation.getTime()) {
                negativeTimeFilterCt++;
                if (negativeTimeFilterCt >= MAX_COUNT_TIME_DIFF_FILTER) {
                    MmfLogger.warn("StatsDataManager.checkLocationByAccuracy has exceeded MAX_COUNT_TIME_DIFF_FILTER. NEGATIVE_TIME will be disabled.");
                }

                return LocationFilterResult.NEGATIVE_TIME;
            }
        } else {
            // don't take timestamps from GPS chip. just use system times.
            newLocation.setTime(ntpSystemTime.currentTimeMillis());
        }

        if (previousLocation == null) {
            LocationAccuracyGrade newGpsGrade = LocationAccuracyGrade.gradeForAccuracy(newLocation.getAccuracy());
            if (!newGpsGrade.isAtLeastAsAccurateAs(LocationAccuracyGrade.FAIR)) {
                return LocationFilterResult.BEYOND_USABLE_ACCURACY;
            }
        } else {
            // Still needed after the counter check: equal timestamps and fixes arriving after the
            // counter is exhausted fall through to here.
            long msSincePreviousLocation = newLocation.getTime() - previousLocation.getTime();
            if (msSincePreviousLocation <= 0) {
                return LocationFilterResult.NEGATIVE_TIME;
            }
            LocationAccuracyGrade newGpsGrade = LocationAccuracyGrade.gradeForAccuracy(newLocation.getAccuracy());
            if (!newGpsGrade.isAtLeastAsAccurateAs(LocationAccuracyGrade.FAIR)) {
                // if it's not FAIR or BETTER, and we haven't had updates in a long time, use it despite the fact that it's not accurate enough
                if (msSincePreviousLocation < MAX_MS_BEFORE_POOR_QUALITY) {
                    return LocationFilterResult.BEYOND_USABLE_ACCURACY;
                }
            }
            if (!newGpsGrade.isAtLeastAsAccurateAs(LocationAccuracyGrade.POOR)) {
                // if it's not POOR or better, reject it
                return LocationFilterResult.BEYOND_USABLE_ACCURACY;
            }
        }

        return LocationFilterResult.GOOD;
    }

    /**
     * Check location based on distance
     */
    public LocationFilterResult checkLocationByDistance(Location prevLoc, Location nextLoc) {
        if (prevLoc == null) {
            return LocationFilterResult.GOOD;
        }

        // nextLoc must not be null here; it is dereferenced without a check.
        long msBetween = nextLoc.getTime() - prevLoc.getTime();

        float metersBetween = prevLoc.distanceTo(nextLoc);

        // Fixes under 10 m apart are dropped before any accuracy or speed check.
        if (metersBetween < MINIMUM_DISTANCECHANGE_FOR_UPDATE) {
            return LocationFilterResult.DISTANCE_TO_LOW;
        }

        // filter chance of change being inside each others circle
        float newPointSigFig = nextLoc.getAccuracy() / 4;
        float oldPointSigFig = prevLoc.getAccuracy() / 4;
        if ((metersBetween < newPointSigFig) && (metersBetween < oldPointSigFig)) {
            return LocationFilterResult.INSIDE_ACCURACY_CIRCLES;
        }

        // filter based on distance relative to accuracy circle estimations
        if (metersBetween < newPointSigFig) {
            return LocationFilterResult.NEW_POINT_NOT_SIGNIFICANT;
        } else if (metersBetween < oldPointSigFig) {
            return LocationFilterResult.OLD_POINT_NOT_SIGNIFICANT;
        } else {
            // Metres per second despite the name; 1500 m in 17000 ms gives about 88.2, just over
            // the limit. msBetween of zero divides a float by zero and gives infinity, which is
            // rejected.
            float milisecondTime = (1000 * metersBetween) / msBetween;
            // when the next point is a large leap away (1500m in 17sec): filter the leap point
            if (milisecondTime > 88) {
                return LocationFilterResult.EXCESSIVE_SPEED;
            }
        }

        return LocationFilterResult.GOOD;
    }
}
