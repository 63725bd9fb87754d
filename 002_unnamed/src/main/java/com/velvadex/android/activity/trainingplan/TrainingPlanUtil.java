/*
 * Holds static helpers for the training plan screens. roundTo50 snaps a distance in meters to the
 * nearest step of 50 m or a twentieth of a mile. The two formatCalendar overloads turn a date into
 * display text, with patterns chosen by locale and flags. getIntensityColor maps a
 * RepetitionIntensity to a color resource.
 */
package com.velvadex.android.activity.trainingplan;

import android.content.Context;

import com.velvadex.android.R;
import com.velvadex.android.common.Utils;
import com.ua.zenvenix.LocalDate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.RepetitionIntensity;

public abstract class TrainingPlanUtil {

    /**
     * One static instance is shared by every caller. The hh field is the 12-hour hour from 01 to
     * 12, and the pattern has no AM/PM marker.
     */
    static SimpleDateFormat plannedSessionNotificationTimeFormat = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());

    /**
     * Rounds half up to a multiple of the step. Metric example: 137 leaves remainder 37, drops to
     * 100, and since 37 >= 25 returns 150, while 124 returns 100. With allowZero false, a result
     * of 0 is raised to one step.
     */
    public static float roundTo50(boolean isMiles, float distanceScalar, boolean allowZero) {
        if (isMiles) {
            // 80.4672 meters is a twentieth of a mile
            float numberOfHalfMiles = distanceScalar % 80.4672F;
            distanceScalar -= numberOfHalfMiles;
            // 40.2336 is half the step, so a remainder exactly at the midpoint rounds up.
            if (numberOfHalfMiles >= 40.2336F) {
                distanceScalar += 80.4672F;
            }

            // Just in case the distance is zero, you don't want to round down.
            if (distanceScalar == 0 && !allowZero) {
                distanceScalar = 80.4672F;
            }
            return distanceScalar;
        } else {
            // Java's % keeps the sign of the dividend. A negative input such as -30 leaves -30 and
            // drops to 0, and unless allowZero is set it returns 50.
            float numberOfFifties = distanceScalar % 50;
            distanceScalar -= numberOfFifties;
            if (numberOfFifties >= 25) {
                distanceScalar += 50;
            }
            // Just in case the distance is zero, you don't want to round down.
            if (distanceScalar == 0 && !allowZero) {
                distanceScalar = 50;
            }
            return distanceScalar;
        }
    }

    /**
     * Starts from the current moment and overwrites year, month and day, and the pattern prints
     * only the date. getMonth is passed without adjustment, so Calendar reads it with January as
     * 0.
     */
    public static String formatCalendar(LocalDate localDate) {
        DateFormat simpleDateFormat = new SimpleDateFormat(
                "MMM d, yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, localDate.getYear());
        calendar.set(Calendar.MONTH, localDate.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, localDate.getDayOfMonth());
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Only the pattern depends on the locale argument; month and day names come from
     * Locale.getDefault(). US gets month-first patterns and other locales get a day-first pattern
     * passed through Utils.getLocalizedDateFormat. The two flags add a weekday name and a time.
     */
    public static String formatCalendar(Calendar calendar,
                                Locale locale,
                                boolean includeDayOfWeek, boolean includeTime) {
        SimpleDateFormat dateFormat;
        // Compares string forms, so only en_US matches; en or en_GB take the day-first branch.
        if (locale.toString().equals(Locale.US.toString())) {
            // just do the US format no matter what
            if (includeDayOfWeek) {
                if (includeTime) {
                    dateFormat = new SimpleDateFormat("EEEE, MMMM d, yyyy, h:mm a", Locale.getDefault());
                } else {
                    dateFormat = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault());
                }
            } else {
                if (includeTime) {
                    dateFormat = new SimpleDateFormat("MMMM d, yyyy, h:mm a", Locale.getDefault());
                } else {
                    dateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
                }
            }
        } else {
            // otherwise use a localized day-first format
            if (includeDayOfWeek) {
                if (includeTime) {
                    dateFormat = new SimpleDateFormat(Utils.getLocalizedDateFormat("EEEE, d MMMM yyyy, HH:mm"), Locale.getDefault());
                } else {
                    dateFormat = new SimpleDateFormat(Utils.getLocalizedDateFormat("EEEE, d MMMM yyyy"), Locale.getDefault());
                }
            } else {
                if (includeTime) {
                    dateFormat = new SimpleDateFormat(Utils.getLocalizedDateFormat("d MMMM yyyy, HH:mm"), Locale.getDefault());
                } else {
                    dateFormat = new SimpleDateFormat(Utils.getLocalizedDateFormat("d MMMM yyyy"), Locale.getDefault());
                }
            }
        }
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Warm-up, cool-down and easy share one color. Any value not listed, including null, falls
     * through to that same warm-up color.
     */
    public static int getIntensityColor(RepetitionIntensity intensity, Context context) {
        if(intensity == RepetitionIntensity.WARM_UP || intensity == RepetitionIntensity.COOL_DOWN || intensity == RepetitionIntensity.EASY) {
            return context.getResources().getColor(R.color.intervalWarmUp);
        } else if(intensity == RepetitionIntensity.MODERATE) {
            return context.getResources().getColor(R.color.intervalModerate);
        } else if(intensity == RepetitionIntensity.VERY_FAST){
            return context.getResources().getColor(R.color.intervalVeryFast);
        } else if(intensity == RepetitionIntensity.FAST) {
            return context.getResources().getColor(R.color.intervalFast);
        } else if(intensity == RepetitionIntensity.WALKING) {
            return context.getResources().getColor(R.color.intervalWalking);
        } else if(intensity == RepetitionIntensity.WALKING_FAST) {
            return context.getResources().getColor(R.color.intervalWalkingFast);
        } else if(intensity == RepetitionIntensity.MAXIMUM) {
            return context.getResources().getColor(R.color.intervalMaximum);
        } else if(intensity == RepetitionIntensity.JOGGING) {
            return context.getResources().getColor(R.color.intervalJogging);
        } else if(intensity == RepetitionIntensity.TEMPO) {
            return context.getResources().getColor(R.color.intervalTempo);
        } else {
            return context.getResources().getColor(R.color.intervalWarmUp);
        }
    }
}
