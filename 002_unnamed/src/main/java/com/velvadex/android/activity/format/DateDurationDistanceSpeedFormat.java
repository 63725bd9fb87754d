package com.velvadex.android.activity.format;

import java.util.Date;

import javax.inject.Inject;

/**
 * The one-line summary of a workout in the pending and recently deleted lists: its date,
 * duration, distance and average speed, e.g. "Dec 13, 2026 - 25:10 - 5.02 km - 12.0 km/h".
 */
public class DateDurationDistanceSpeedFormat extends BaseFormat {

    @Inject DateTimeFormat dateTime;

    @Inject DurationFormat duration;

    @Inject DistanceFormat distance;

    @Inject PaceSpeedFormat speed;

    @Inject
    public DateDurationDistanceSpeedFormat() {
    }

    /**
     * The speed is left out when the workout has no distance or no duration.
     */
    public String format(Date startTime, int seconds, double meters) {
        StringBuilder text = new StringBuilder(dateTime.formatAbbreviatedDate(startTime));
        text.append(" - ").append(duration.format(seconds));
        text.append(" - ").append(distance.format(meters, true));
        if (seconds > 0 && meters > 0) {
            text.append(" - ").append(speed.formatSpeed(seconds / meters, true));
        }
        return text.toString();
    }
}
