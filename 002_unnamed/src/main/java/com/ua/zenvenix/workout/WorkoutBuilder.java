package com.ua.zenvenix.workout;

import android.os.Parcelable;

import com.ua.zenvenix.activitystory.Attachment;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.gear.user.UserGearRef;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.route.RouteRef;

import java.util.Date;
import java.util.TimeZone;

/**
 * The builder interface for Workouts.
 *
 */
public interface WorkoutBuilder extends Parcelable
{
    /**
     * Sets the date the workout is linked to.
     *
     * @param date the date with the workout information.
     */
    public WorkoutBuilder setDate(Date date);

    /**
     * Sets the start time for the workout.
     *
     * @param startTime the start time.
     */
    public WorkoutBuilder setStartTime(Date startTime);

    /**
     * Sets the end time for the workout
     *
     * @param endTime the end time.
     */
    public WorkoutBuilder setEndTime(Date endTime);

    /**
     * Sets if the workout is visible or not
     *
     * @param visible if the workout is visible or not.
     */
    public WorkoutBuilder setVisible(Boolean visible);

    /**
     * Sets the privacy of the workout.
     *
     * @param level the privacy level.
     */
    public WorkoutBuilder setPrivacy(Privacy.PrivacyLevel level);

    /**
     * Sets the time zone information
     *
     * @param timeZone the time zone that should be linked to the Workout
     */
    public WorkoutBuilder setTimeZone(TimeZone timeZone);

    /**
     * Adds an {@link com.ua.zenvenix.activitystory.Attachment} to the Workout object.
     *
     * @param attachment the {@link com.ua.zenvenix.activitystory.Attachment} that is being added.
     */
    public WorkoutBuilder addAttachment(Attachment attachment);

    /**
     * Sets the title for the workout
     *
     * @param title the title.
     */
    public WorkoutBuilder setTitle(String title);

    /**
     * Set the description for the workout.
     *
     * @param description the workout description.
     */
    public WorkoutBuilder setDescription(String description);

    /**
     * Sets the Workout Attribution.
     *
     * @param attribution the workout attribution reference.
     */
    public WorkoutBuilder setAttribution(WorkoutAttributionRef attribution);

    /**
     * Sets the duration of the workout.
     *
     * @param hour the hour component.
     * @param minute the minute component.
     * @param second the second component.
     */
    public WorkoutBuilder setDuration(Integer hour, Integer minute, Integer second);

    /**
     * Sets the activity type for the workout.
     *
     * @param ref the activity type ref.
     */
    public WorkoutBuilder setActivityType(ActivityTypeRef ref);

    /**
     * Sets the name of the workout.
     *
     * @param name the name.
     */
    public WorkoutBuilder setName(String name);

    /**
     * Set the latitude/longitude for the start location.
     *
     * @param latitude the latitude where the workout was started.
     * @param longitude the longitude where the workout was started.
     */
    public WorkoutBuilder setStartLocation(double latitude, double longitude);

    /**
     * Set the latitude/longitude for the location of the workout.
     *
     * @param latitude the latitude where the workout took place.
     * @param longitude the longitude where the workout took place.
     */
    public WorkoutBuilder setLocation(double latitude, double longitude);

    /**
     * Sets the gear reference that was used in the workout.
     *
     * @param gear the reference of the gear that was used during the workout.
     */
    public WorkoutBuilder setGear(UserGearRef gear);

    /**
     * Sets the Route ref for the workout.
     *
     * @param route the RouteRef that is linked to this workout.
     */
    public WorkoutBuilder setRoute(RouteRef route);

    /**
     * Sets the latitude/longitude/altitude that this workout started at.
     *
     * @param latitude the latitude this workout started at.
     * @param longitude the longitude this workout started at.
     * @param altitude the altitude this workout started at.
     */
    public WorkoutBuilder setStartPoint(Double latitude, Double longitude, Double altitude);

    /**
     * Set the characteristics of the elevation graph.
     *
     * @param delta the delta value.
     * @param start the start elevation.
     * @param min the minimum elevation.
     * @param max the maximum elevation.
     */
    public WorkoutBuilder setElevation(double delta, Double start, Double min, Double max);

    /**
     * Sets the ascent for the workout.
     *
     * @param offset the offset from the last zero point for the "time" attribute.
     * @param ascent the ascent at the particular offset.
     */
    public WorkoutBuilder setAscent(double offset, double ascent);

    /**
     * Sets the speed for the particular offset of the workout.
     *
     * @param offset the offset from the last zero point for the "time" attribute.
     * @param speed the speed at the particular offset.
     */
    public WorkoutBuilder setSpeed(double offset, double speed);

    /**
     * Sets the pace for the particular offset of the workout.
     *
     * @param offset the offset from the last zero point for the "time" attribute.
     * @param pace the pace at the particular offset.
     */
    public WorkoutBuilder setPace(double offset, double pace);

    /**
     * Sets the heart rate for the particular offset of the workout.
     *
     * @param offset the offset from the last zero point for the "time" attribute.
     * @param heartrate the heart rate at the particular offset.
     */
    public WorkoutBuilder setHeartRate(double offset, int heartrate);

    /**
     * Sets the calories for the workout.
     *
     * @param calories the total # calories burned during the workout.
     */
    public WorkoutBuilder setCalories(Double calories);

    /**
     * Sets the minimum, maximum and average 'power' recorded during the workout.
     *
     * @param min the minimum power recorded.
     * @param max the maximum power recorded.
     * @param avg the average power recorded.
     */
    public WorkoutBuilder setPowerRange(Double min, Double max, Double avg);

    /**
     * Sets the minimum, medium and maximum heart rate zones for the workout.
     *
     * @param min the minimum hr zone.
     * @param medium the medium hr zone.
     * @param max the max hr zone.
     */
    public WorkoutBuilder setHeartRateZones(Double min, Double medium, Double max);

    /**
     * Sets the temperature of the workout.
     *
     * @param temperature the temperature for the workout.
     */
    public WorkoutBuilder setTemperature(Double temperature);

    /**
     * Sets distance for the workout.
     *
     * @param distance the distance for the workout.
     */
    public WorkoutBuilder setDistance(Double distance);

    /**
     * Sets the minimum and maximum heart rate for the workout.
     *
     * @param min the minimum heart rate recorded during the workout.
     * @param max the maximum heart rate recorded during the workout.
     */
    public WorkoutBuilder setHeartRateRange(Double min, Double max);

    /**
     * Sets the number of steps for the workout.
     *
     * @param steps the steps taken during the workout.
     */
    public WorkoutBuilder setSteps(Integer steps);

    /**
     * Sets the cadence for the workout.
     *
     * @param offset the offset from the last zero point for the "time" attribute.
     * @param cadence the cadence for the workout.
     */
    public WorkoutBuilder setCadence(double offset, int cadence);

    /**
     * Sets the "offset" value for the next set* method.
     *
     * @param offset the offset from the last zero point for the "time" attribute.
     * @param delta the delta value.
     */
    public WorkoutBuilder setOffset(double offset, double delta);

    /**
     * Sets the reference of the workout (its "self" link), e.g. the one the server gave the saved
     * copy that this builder edits.
     *
     * @param ref the workout's reference.
     */
    public WorkoutBuilder setRef(WorkoutRef ref);

    /**
     * Sets the key the app gives the workout (its local id).
     */
    public WorkoutBuilder setReferenceKey(String referenceKey);

    /**
     * Sets the user's notes on the workout.
     */
    public WorkoutBuilder setNotes(String notes);

    /**
     * Sets the workout's totals.
     */
    public WorkoutBuilder setAggregates(WorkoutAggregates aggregates);

    /**
     * Sets the workout's time series.
     */
    public WorkoutBuilder setTimeSeries(TimeSeriesData timeSeries);

    /**
     * Builds the workout object.
     *
     * @return the workout object.
     */
    public Workout build();
}
