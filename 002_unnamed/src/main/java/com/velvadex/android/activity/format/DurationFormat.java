package com.velvadex.android.activity.format;

import com.velvadex.android.R;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Durations, given in seconds, as clock times (1:02:05) or in words (1h 2m).
 */
public class DurationFormat extends BaseFormat {

    // The longest duration a short clock shows: 99:59:59.
    private static final int CAP_SECONDS = 99 * 3600 + 59 * 60 + 59;

    @Inject
    public DurationFormat() {
    }

    public String format(int seconds) {
        return format(seconds, false);
    }

    /**
     * h:mm:ss, or m:ss under an hour unless showHours is set.
     */
    public String format(int seconds, boolean showHours) {
        int hours = seconds / 3600;
        int minutes = (seconds / 60) % 60;
        int secs = seconds % 60;
        if (hours > 0 || showHours) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%d:%02d", minutes, secs);
    }

    /**
     * mm:ss under an hour, h:mm:ss from an hour on.
     */
    public String formatShort(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds / 60) % 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    /**
     * formatShort, no longer than 99:59:59.
     */
    public String formatShortCapped(int seconds) {
        return formatShort(Math.min(seconds, CAP_SECONDS));
    }

    /**
     * In words: "1h 2m" from an hour on, "2m 5s" below.
     */
    public String formatText(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds / 60) % 60;
        if (hours > 0) {
            return res.getString(R.string.durationHoursMinutes, hours, minutes);
        }
        return res.getString(R.string.durationMinutesSeconds, minutes, seconds % 60);
    }

    /**
     * Hours and minutes in words, as a duration goal names it: "1h 30m"; whole hours drop their
     * minutes unless showZeroMinutes is set.
     */
    public String formatHourMinute(int seconds, boolean showZeroMinutes) {
        int hours = seconds / 3600;
        int minutes = (seconds / 60) % 60;
        if (hours == 0) {
            return res.getString(R.string.durationMinutes, minutes);
        }
        if (minutes == 0 && !showZeroMinutes) {
            return res.getString(R.string.durationHours, hours);
        }
        return res.getString(R.string.durationHoursMinutes, hours, minutes);
    }

    /**
     * A long total in words: "3d 4h 5m".
     */
    public String formatDayHourMin(int seconds) {
        return res.getString(R.string.durationDaysHoursMinutes, seconds / 86400, (seconds / 3600) % 24, (seconds / 60) % 60);
    }

    /**
     * The watch's clock of a workout time given in milliseconds: h:mm:ss.
     */
    public String formatForPebble(long milliseconds) {
        return format((int) (milliseconds / 1000), true);
    }
}
