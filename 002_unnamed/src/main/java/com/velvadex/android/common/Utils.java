/*
 * Shared static helpers that other code calls directly; no method keeps state, so each result
 * depends only on its arguments and on the device's locale, clock or screen. The unit converters
 * work from the constants below, and the compound speed and pace converters chain the simple ones
 * through meters per second or seconds per meter. The string parsers fall back to 0 instead of
 * throwing. setTimeInCalendar, by contrast, lets a parse failure propagate.
 */
package com.velvadex.android.common;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Locale;

/**
 * The app's shared helpers: unit conversions (distances in meters, weights in kilograms, speeds in
 * meters per second and paces in seconds per meter), lenient number parsing, screen density and
 * localized date patterns.
 */
public final class Utils {
    /**
     * The international mile, defined as exactly 1609.344 m; every mile-based speed and pace
     * conversion below divides or multiplies by it.
     */
    private static final double METERS_PER_MILE = 1609.344;
    private static final double METERS_PER_KM = 1000.0;
    /**
     * The international foot is exactly 0.3048 m, so feet and meters convert with no rounding in
     * the constant.
     */
    private static final double METERS_PER_FOOT = 0.3048;
    private static final double LBS_PER_KILO = 2.2046226218;
    private static final double CM_PER_INCH = 2.54;
    private static final double SECONDS_PER_HOUR = 3600.0;

    /**
     * A private constructor, so the class only offers its static methods.
     */
    private Utils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Work that blocks (database, network) must not run on the main thread: a call there is reported. */
    public static void assertBackgroundThread() {
        // Looper.myLooper() is null on a thread that has no looper, which compares unequal to the
        // main looper, so such threads pass without a report.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Only logs an error with a fresh exception as its cause, so the stack trace shows the
            // caller; the caller's work then continues.
            MmfLogger.reportError(Utils.class, "called on the main thread",
                    new IllegalStateException("expected a background thread"));
        }
    }

    public static double milesToMeters(double miles) {
        return miles * METERS_PER_MILE;
    }

    public static float milesToMeters(float miles) {
        // Each float overload converts through the double version and narrows only at the end, so
        // both overloads agree up to float precision.
        return (float) milesToMeters((double) miles);
    }

    public static double metersToMiles(double meters) {
        return meters / METERS_PER_MILE;
    }

    public static float metersToMiles(float meters) {
        return (float) metersToMiles((double) meters);
    }

    public static double kmToMeters(double km) {
        return km * METERS_PER_KM;
    }

    public static float kmToMeters(float km) {
        return (float) kmToMeters((double) km);
    }

    public static double metersToKM(double meters) {
        return meters / METERS_PER_KM;
    }

    public static float metersToKM(float meters) {
        return (float) metersToKM((double) meters);
    }

    public static double metersToKilometers(double meters) {
        return metersToKM(meters);
    }

    public static float metersToKilometers(float meters) {
        // Resolves to the float overload of metersToKM, so the float in, float out contract holds.
        return metersToKM(meters);
    }

    public static double metersToInches(double meters) {
        // 0.0254 m is one inch (CM_PER_INCH / 100), so 1 m gives about 39.37 inches.
        return meters / 0.0254;
    }

    public static double ftToMeters(double feet) {
        return feet * METERS_PER_FOOT;
    }

    public static float ftToMeters(float feet) {
        return (float) ftToMeters((double) feet);
    }

    public static double metersToFt(double meters) {
        return meters / METERS_PER_FOOT;
    }

    public static float metersToFt(float meters) {
        return (float) metersToFt((double) meters);
    }

    public static double lbsToKilos(double lbs) {
        return lbs / LBS_PER_KILO;
    }

    public static float lbsToKilos(float lbs) {
        return (float) lbsToKilos((double) lbs);
    }

    public static double kilosToLbs(double kilos) {
        return kilos * LBS_PER_KILO;
    }

    public static float kilosToLbs(float kilos) {
        return (float) kilosToLbs((double) kilos);
    }

    public static float inchesToCm(float inches) {
        return (float) (inches * CM_PER_INCH);
    }

    /** A pace and a speed are each other's inverse; a standstill (0) stays 0. */
    public static double metersPerSecondToSecondsPerMeter(double metersPerSecond) {
        // For example, 4 m/s gives 0.25 s/m. Negative input falls into the same branch as 0, which
        // avoids dividing by zero.
        return metersPerSecond > 0 ? 1.0 / metersPerSecond : 0.0;
    }

    public static double secondsPerMeterToMetersPerSecond(double secondsPerMeter) {
        return secondsPerMeter > 0 ? 1.0 / secondsPerMeter : 0.0;
    }

    public static double minPerMileToSecondsPerMeter(double minutesPerMile) {
        // For example, 8 min/mile is 480 s over 1609.344 m, or about 0.2983 s/m.
        return minutesPerMile * 60.0 / METERS_PER_MILE;
    }

    public static double minPerMileToSecondsPerMeter(float minutesPerMile) {
        return minPerMileToSecondsPerMeter((double) minutesPerMile);
    }

    public static double minPerKilometerToSecondsPerMeter(double minutesPerKm) {
        return minutesPerKm * 60.0 / METERS_PER_KM;
    }

    public static double secondsPerMeterToMinutesPerMile(double secondsPerMeter) {
        // The inverse of minPerMileToSecondsPerMeter: 0.2983 s/m times 1609.344 m, divided by 60,
        // gives about 8 min/mile.
        return secondsPerMeter * METERS_PER_MILE / 60.0;
    }

    public static double secondsPerMeterToMinutesPerKilometer(double secondsPerMeter) {
        return secondsPerMeter * METERS_PER_KM / 60.0;
    }

    public static double secondsPerMeterToMilesPerHour(double secondsPerMeter) {
        // Goes through meters per second, so a pace of 0 comes out as 0 mph instead of an infinite
        // speed.
        return metersPerSecondToMilesPerHour(secondsPerMeterToMetersPerSecond(secondsPerMeter));
    }

    public static double secondsPerMeterToKilometersPerHour(double secondsPerMeter) {
        return metersPerSecondToKilometersPerHour(secondsPerMeterToMetersPerSecond(secondsPerMeter));
    }

    public static double milesPerHourToSecondsPerMeter(double milesPerHour) {
        return metersPerSecondToSecondsPerMeter(milesPerHourToMetersPerSecond(milesPerHour));
    }

    public static double kilometersPerHourToSecondsPerMeter(double kilometersPerHour) {
        return metersPerSecondToSecondsPerMeter(kilometersPerHourToMetersPerSecond(kilometersPerHour));
    }

    public static double metersPerSecondToMilesPerHour(double metersPerSecond) {
        // 1 m/s is 3600 m per hour, divided by 1609.344, which is about 2.237 mph.
        return metersPerSecond * SECONDS_PER_HOUR / METERS_PER_MILE;
    }

    public static double metersPerSecondToKilometersPerHour(double metersPerSecond) {
        return metersPerSecond * SECONDS_PER_HOUR / METERS_PER_KM;
    }

    public static double milesPerHourToMetersPerSecond(double milesPerHour) {
        return milesPerHour * METERS_PER_MILE / SECONDS_PER_HOUR;
    }

    public static double kilometersPerHourToMetersPerSecond(double kilometersPerHour) {
        return kilometersPerHour * METERS_PER_KM / SECONDS_PER_HOUR;
    }

    public static double metersPerSecondToMinPerMile(double metersPerSecond) {
        // For example, 4 m/s becomes 0.25 s/m, then 0.25 × 1609.344 / 60, which is about 6.706
        // min/mile. A speed of 0 gives a pace of 0.
        return secondsPerMeterToMinutesPerMile(metersPerSecondToSecondsPerMeter(metersPerSecond));
    }

    public static double metersPerSecondToMinPerKilometer(double metersPerSecond) {
        return secondsPerMeterToMinutesPerKilometer(metersPerSecondToSecondsPerMeter(metersPerSecond));
    }

    /** Parsers for server and user text: empty or malformed text reads as 0. */
    public static float strToFloat(String text) {
        try {
            // Trims first, so " 3.5 " reads as 3.5. Null returns 0 without parsing, and text such
            // as "abc" lands in the catch.
            return text == null ? 0f : Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static int strToInt(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            // Text in decimal form is retried as a float and truncated toward zero: "1.9" fails
            // Integer.parseInt, strToFloat gives 1.9, and the cast gives 1. Text that is not a
            // number at all ends as 0.
            return (int) strToFloat(text);
        }
    }

    public static long strToLong(String text) {
        try {
            return text == null ? 0L : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            // As in strToInt, "12.7" reads as 12 and malformed text as 0.
            return (long) strToFloat(text);
        }
    }

    public static int byteToUnsignedInt(byte value) {
        // Masking removes the sign extension: the byte 0xF0 is -16 as a Java byte, and here it
        // gives 240.
        return value & 0xFF;
    }

    /** Device-independent pixels to pixels on this screen. */
    public static float calculateDpi(float dp) {
        // Uses the system's display metrics, not an activity's. At a density of 2.0, 16 dp gives
        // 32 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calculateDpiPixels(int dp) {
        // Rounds to the nearest pixel: at a density of 2.625, 3 dp is 7.875, which gives 8 px.
        return Math.round(calculateDpi(dp));
    }

    /** Device-independent pixels to pixels on the given context's screen. */
    public static int calculateDpiPixels(Context context, int dp) {
        // Unlike calculateDpiPixels(int), this reads the density from the given context's
        // resources.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return calculateDpiPixels(dp);
    }

    /** The pattern of the given skeleton (e.g. "EEE, MMM d") in the order and form of the user's locale. */
    public static String getLocalizedDateFormat(String skeleton) {
        // Only the skeleton's fields are kept. Their order, separators and field widths come from
        // the default locale.
        return DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton);
    }

    /**
     * Sets the calendar's time of day from "HH:mm" (or "HH:mm:ss") text, keeping its date, and
     * returns it. Null text leaves the calendar as it is.
     */
    public static Calendar setTimeInCalendar(Calendar calendar, String time) {
        if (time != null) {
            String[] parts = time.split(":");
            // For "07:30", the hour is 7, the minute 30 and the second 0. Text that is empty or
            // not numeric in any part throws NumberFormatException from Integer.parseInt and
            // leaves the calendar partly set.
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            calendar.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
            calendar.set(Calendar.SECOND, parts.length > 2 ? Integer.parseInt(parts[2]) : 0);
            // Clearing the milliseconds makes two calls with the same text give equal times.
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar;
    }

    public static boolean isMondayFirstDayOfWeek() {
        // Reads the first day of the week from a calendar built for the default locale, so the
        // answer follows the user's region.
        return Calendar.getInstance().getFirstDayOfWeek() == Calendar.MONDAY;
    }

    /** The first letter in upper case, the rest as given. */
    public static String capitalize(String text) {
        if (isEmpty(text)) {
            return text;
        }
        // Upper-cases with the default locale's rules, so the result can differ by locale, for
        // example for 'i' in Turkish.
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** A constant's name as a word: "FACEBOOK" reads "Facebook". */
    public static String correctCase(String text) {
        if (isEmpty(text)) {
            return text;
        }
        // Lower-cases the whole text before capitalising, so "NEW_YORK" becomes "New_york":
        // underscores are kept and only the first letter is raised.
        return capitalize(text.toLowerCase(Locale.getDefault()));
    }

    /** Seconds as h:mm:ss, or m:ss under an hour. */
    public static String secondsToTimeStr(long seconds) {
        // For 3725 s: hours 1, minutes (3725 % 3600) / 60 = 2, seconds 5, giving "1:02:05". For
        // 125 s the result is "2:05".
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        return hours > 0
                ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.getDefault(), "%d:%02d", minutes, secs);
    }

    /** Seconds as mm:ss (the minutes run past 59). */
    public static String secs2mmss(long seconds) {
        // For 3725 s the result is "62:05", because the minutes are not split into hours.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
