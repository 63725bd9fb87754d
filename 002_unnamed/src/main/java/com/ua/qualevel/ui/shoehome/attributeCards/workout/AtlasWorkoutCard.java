package com.ua.qualevel.ui.shoehome.attributeCards.workout;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.shoehome.attributeCards.AtlasCard;
import com.ua.qualevel.ui.shoehome.utils.AtlasShoeHomeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Card model for the latest workout; a null workout means the empty state, and the text getters
 * then return null, except the name, which returns placeholder text.
 */
public class AtlasWorkoutCard extends AtlasCard
{
    private static final long HOUR_IN_MILLISECONDS = 1000 * 60 * 60;
    private static final int ONE_SEC_IN_MILLIS = 1000;

    private static final String UTC_TIME_ZONE_STRING = "UTC";
    /**
     * Formats are applied to a date in UTC so the epoch offset reads as an elapsed duration, with
     * no time zone shift added.
     */
    private static final String HOUR_MAX_FORMAT = "H:mm:ss";
    private static final String MINUTE_MAX_FORMAT = "m:ss";

    @Nullable
    private AtlasShoeWorkout atlasShoeWorkout;
    private boolean isMetric;
    private boolean isLoading = true;

    public AtlasWorkoutCard()
    {
        this.atlasShoeWorkout = null;
        this.isMetric = false;
    }

    public AtlasWorkoutCard(@Nullable AtlasShoeWorkout workout, boolean isMetric)
    {
        atlasShoeWorkout = workout;
        this.isMetric = isMetric;
    }

    public boolean isLoading()
    {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading)
    {
        this.isLoading = isLoading;
    }

    @Override
    public int getCardType()
    {
        // Card type id 1 identifies the workout card to the adapter.
        return 1;
    }

    /**
     * If {@link AtlasWorkoutCard#atlasShoeWorkout} is null there is no workout data available to display.
     *
     * @return {@code true} if there is no real workout data to display.
     */
    public boolean isEmpty()
    {
        return atlasShoeWorkout == null;
    }

    /**
     * Compute the {@code String} time value from the provided {@link Date} and {@link java.text.DateFormat}.
     *
     * @param format The {@link java.text.DateFormat} of the final {@code String}.
     * @param date   The {@link Date} to be converted to a {@code String}.
     * @return The {@code String} representation of the provided {@link Date}.
     */
    private String getTimeStringForFormat(String format, Date date)
    {
        TimeZone timeZone = TimeZone.getTimeZone(UTC_TIME_ZONE_STRING);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        dateFormat.setTimeZone(timeZone);

        return dateFormat.format(date);
    }

    /**
     * Get the total distance traveled in the {@link AtlasWorkoutCard#atlasShoeWorkout} using
     * the proper units to match {@link AtlasWorkoutCard#isMetric}.
     *
     * @return The converted total distance from the current {@link AtlasWorkoutCard#atlasShoeWorkout} based upon the current {@link
     * AtlasWorkoutCard#isMetric} value.
     */
    private double getTotalDistanceInUnits()
    {
        if (atlasShoeWorkout != null)
        {
            return AtlasShoeHomeUtil.convertMeters(isMetric, atlasShoeWorkout.getTotalDistance());
        }

        // -1 marks a missing workout; getPaceString only calls this when a workout exists.
        return -1D;
    }

    /**
     * Create the formatted duration {@code String} for the current {@link AtlasShoeWorkout} in 'H:mm:ss' or 'm:ss' format.
     *
     * @return The formatted {@code String} representing the duration of the current {@link AtlasShoeWorkout}.
     */
    public String getDurationString()
    {
        if (atlasShoeWorkout != null)
        {
            // getTime() is in seconds; for example 3725 seconds becomes 3,725,000 ms, which is at
            // least one hour and prints "1:02:05".
            Long l = atlasShoeWorkout.getTime() * ONE_SEC_IN_MILLIS;

            // Durations of 24 hours or more wrap, because the "H" pattern shows the hour of the
            // day.
            return l >= HOUR_IN_MILLISECONDS ? getTimeStringForFormat(HOUR_MAX_FORMAT, new Date(l))
                    : getTimeStringForFormat(MINUTE_MAX_FORMAT, new Date(l));
        }

        return null;
    }

    /**
     * Create the formatted pace {@code String} for the current {@link AtlasShoeWorkout}.
     *
     * @return The formatted {@code String} representing the {@link AtlasShoeWorkout} pace per distance unit.
     */
    public String getPaceString(@NonNull Context context)
    {
        if (atlasShoeWorkout != null)
        {
            double totalDistance = getTotalDistanceInUnits();
            double totalPaceInMillis = 0.0D;

            // With zero distance the pace stays 0 and prints "0:00" instead of dividing by zero.
            if (totalDistance > 0D)
            {
                // The time is narrowed to int before being multiplied; for example 1800 s over 5
                // km gives 360,000 ms per unit, printed as "6:00".
                totalPaceInMillis = (double) (ONE_SEC_IN_MILLIS * (long) Long.valueOf(atlasShoeWorkout.getTime()).intValue()) / totalDistance;
            }

            long totalPaceInMillisLong = (long) totalPaceInMillis;
            String paceTimeString = totalPaceInMillis >= HOUR_IN_MILLISECONDS ? getTimeStringForFormat(HOUR_MAX_FORMAT, new
                    Date(totalPaceInMillisLong)) : getTimeStringForFormat(MINUTE_MAX_FORMAT, new Date(totalPaceInMillisLong));

            if (isMetric)
            {
                return String.format(context.getString(R.string.atlas_shoe_home_workout_pace_units_label_metric), paceTimeString);
            }
            else
            {
                return String.format(context.getString(R.string.atlas_shoe_home_workout_pace_units_label_imperial), paceTimeString);
            }
        }

        return null;
    }

    public String getCadenceString(@NonNull Context context)
    {
        if (atlasShoeWorkout != null)
        {
            // The doubling is assumed to turn the single-shoe step rate into total cadence; for
            // example 85 becomes 170.
            int cadence = 2 * atlasShoeWorkout.getCadence();

            return String.format(context.getString(R.string.atlas_shoe_home_workout_cadence_units_label), String.valueOf(cadence));
        }

        return null;
    }

    /**
     * Create the formatted name {@code String} for the current {@link AtlasShoeWorkout}.
     *
     * @return The formatted name of the current {@link AtlasShoeWorkout}.
     */
    public String getNameString(@NonNull Context context)
    {
        if (atlasShoeWorkout != null)
        {
            return atlasShoeWorkout.getName();
        }

        return context.getString(R.string.atlas_shoe_home_workout_empty_state_text);
    }

    /**
     * Create the formatted date {@code String} for the current {@link AtlasShoeWorkout}.
     *
     * @return The formatted date {@code String} for the current {@link AtlasShoeWorkout}.
     */
    public String getDateString(Context context)
    {
        if (atlasShoeWorkout != null)
        {
            return DateUtils.formatDateTime(context, atlasShoeWorkout.getDate(), DateUtils.FORMAT_SHOW_DATE |
                    DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE);
        }

        return null;
    }

    /**
     * Get the {@link AtlasShoeWorkout} activity icon.
     *
     * @return The respective resource id of the current {@link AtlasShoeWorkout} activity icon.
     */
    public int getIconRes()
    {
        if (atlasShoeWorkout != null)
        {
            return atlasShoeWorkout.getActivityIconResource();
        }

        // 0 is passed as the resource id when there is no workout; the view holder hides the icon
        // in that case.
        return 0;
    }
}
