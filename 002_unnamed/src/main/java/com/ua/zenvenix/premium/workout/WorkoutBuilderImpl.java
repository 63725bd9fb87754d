/*
 * Builds premium workouts that carry a check-in link on top of everything the base workout builder
 * collects. The link is copied from an existing premium WorkoutImpl or restored from a Parcel. It
 * is handed to the new WorkoutImpl when build() runs. Every setter delegates to the base builder
 * and returns this same instance, so a chain of calls keeps the premium builder and its check-in
 * link. Parcelling writes and reads the base state first and the link last, and the read order
 * must mirror the write order.
 */
package com.ua.zenvenix.premium.workout;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.activitystory.Attachment;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.gear.user.UserGearRef;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.route.RouteRef;
import com.ua.zenvenix.workout.WorkoutAttributionRef;
import com.ua.zenvenix.workout.WorkoutBuilder;

import java.util.Date;
import java.util.TimeZone;

/**
 * A workout builder which is used to build a premium {@link Workout} object
 * that also carries the check-in link.
 */
public class WorkoutBuilderImpl  extends com.ua.zenvenix.workout.WorkoutBuilderImpl implements WorkoutBuilder {

    /**
     * Holds the check-in link. It stays null for builders made with the no-argument constructor or
     * from a base workout. WorkoutImpl reads it directly through package access while building.
     */
    String checkinHref;

    /**
     * Use this constructor to create a new workout builder.
     */
    public WorkoutBuilderImpl(){
        // Every base field starts at the base builder's defaults, and checkinHref starts as null.
        super();
    }

    /**
     * Use this constructor to create a new workout builder from a base workout object.
     * @param workout The base workout that will be used to build on top of
     * @param includeHref True, to associate the builder with the workout href
     */
    public WorkoutBuilderImpl(com.ua.zenvenix.workout.Workout workout, boolean includeHref){
        // A base workout has no check-in field, so checkinHref stays null and a workout built from
        // this builder has no check-in link.
        super(workout,includeHref);
    }

    /**
     * Use this constructor to create a new workout builder from an workout object.
     * @param workout The base workout that will be used to build on top of
     * @param includeHref True, to associate the builder with the workout href
     */
    public WorkoutBuilderImpl(Workout workout, boolean includeHref){
        super(workout,includeHref);
        // The cast requires the premium Workout to be a WorkoutImpl, and any other implementation
        // throws ClassCastException. The link is read after super() has copied the base fields.
        checkinHref = ((WorkoutImpl) workout).checkinHref;
    }

    /**
     * Parcel behavior.
     */
    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contains no file descriptors.
        return 0;
    }

    /**
     * To get a new <code>WorkoutBuilderImpl</code> based on a Parcel.
     */
    public static final Parcelable.Creator<WorkoutBuilderImpl> CREATOR
            = new Parcelable.Creator<WorkoutBuilderImpl>() {
        // Android locates this public static CREATOR to rebuild the builder. It sends the work to
        // the private Parcel constructor, which reads the fields in the order writeToParcel wrote
        // them.
        public WorkoutBuilderImpl createFromParcel(Parcel in) {
            return new WorkoutBuilderImpl(in);
        }

        // Android uses this to allocate typed arrays when unparcelling collections of builders.
        public WorkoutBuilderImpl[] newArray(int size) {
            return new WorkoutBuilderImpl[size];
        }
    };

    /**
     * Used to de-serialize the workout builder from Parcel.
     * @param in Parcel to read information from.
     */
    private WorkoutBuilderImpl(Parcel in) {
        // The base constructor has to consume the base fields first. Otherwise readString would
        // pick up base data instead of the link.
        super(in);
        // This read matches the last write in writeToParcel, so a null link comes back as null.
        checkinHref = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state is written first to match the read order in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(checkinHref);
    }

    @Override
    public com.ua.zenvenix.workout.Workout build(){
        // The base build step runs first. The workout returned is not the base result but a
        // premium WorkoutImpl made from this builder.
        super.build();

        // WorkoutImpl's builder constructor copies the base fields and checkinHref, so the
        // returned workout carries the link.
        return new WorkoutImpl(this);
    }

    /**
     * Each override forwards to the base setter and returns this. A chain such as
     * setTitle(t).setDate(d).build() then stays on the premium builder and reaches this class's
     * build().
     */
    @Override
    public WorkoutBuilder setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public WorkoutBuilder setDate(Date date) {
        super.setDate(date);
        return this;
    }

    @Override
    public WorkoutBuilder setName(String name) {
        super.setName(name);
        return this;
    }

    @Override
    public WorkoutBuilder setDescription(String description) {
        super.setDescription(description);
        return this;
    }

    @Override
    public WorkoutBuilder setStartTime(Date startTime) {
        super.setStartTime(startTime);
        return this;
    }

    @Override
    public WorkoutBuilder setEndTime(Date endTime) {
        super.setEndTime(endTime);
        return this;
    }

    /**
     * The three values go to the base builder unchanged, and no conversion or check happens here.
     */
    @Override
    public WorkoutBuilder setDuration(Integer duration, Integer hours, Integer minutes) {
        super.setDuration(duration, hours, minutes);
        return this;
    }

    @Override
    public WorkoutBuilder setTimeZone(TimeZone timeZone) {
        super.setTimeZone(timeZone);
        return this;
    }

    @Override
    public WorkoutBuilder setActivityType(ActivityTypeRef activityTypeRef) {
        super.setActivityType(activityTypeRef);
        return this;
    }

    @Override
    public WorkoutBuilder setDistance(Double distance) {
        super.setDistance(distance);
        return this;
    }

    @Override
    public WorkoutBuilder setSteps(Integer steps) {
        super.setSteps(steps);
        return this;
    }

    @Override
    public WorkoutBuilder setCalories(Double calories) {
        super.setCalories(calories);
        return this;
    }

    @Override
    public WorkoutBuilder setTemperature(Double temperature) {
        super.setTemperature(temperature);
        return this;
    }

    @Override
    public WorkoutBuilder setRoute(RouteRef route) {
        super.setRoute(route);
        return this;
    }

    @Override
    public WorkoutBuilder addAttachment(Attachment attachment) {
        super.addAttachment(attachment);
        return this;
    }

    @Override
    public WorkoutBuilder setAttribution(WorkoutAttributionRef attribution) {
        super.setAttribution(attribution);
        return this;
    }

    /**
     * The coordinates are passed through as given, with no range check in this class.
     */
    @Override
    public WorkoutBuilder setLocation(double latitude, double longitude) {
        super.setLocation(latitude, longitude);
        return this;
    }

    @Override
    public WorkoutBuilder setStartLocation(double latitude, double longitude) {
        super.setStartLocation(latitude, longitude);
        return this;
    }

    @Override
    public WorkoutBuilder setStartPoint(Double latitude, Double longitude, Double altitude) {
        super.setStartPoint(latitude, longitude, altitude);
        return this;
    }

    @Override
    public WorkoutBuilder setVisible(Boolean visible) {
        super.setVisible(visible);
        return this;
    }

    @Override
    public WorkoutBuilder setOffset(double minutes, double seconds) {
        super.setOffset(minutes, seconds);
        return this;
    }

    @Override
    public WorkoutBuilder setPace(double max, double average) {
        super.setPace(max, average);
        return this;
    }

    @Override
    public WorkoutBuilder setSpeed(double max, double average) {
        super.setSpeed(max, average);
        return this;
    }

    @Override
    public WorkoutBuilder setCadence(double max, int average) {
        super.setCadence(max, average);
        return this;
    }

    @Override
    public WorkoutBuilder setHeartRate(double max, int average) {
        super.setHeartRate(max, average);
        return this;
    }

    @Override
    public WorkoutBuilder setPowerRange(Double max, Double min, Double average) {
        super.setPowerRange(max, min, average);
        return this;
    }

    @Override
    public WorkoutBuilder setElevation(double max, Double min, Double average, Double total) {
        super.setElevation(max, min, average, total);
        return this;
    }

    @Override
    public WorkoutBuilder setAscent(double max, double average) {
        super.setAscent(max, average);
        return this;
    }

    @Override
    public WorkoutBuilder setHeartRateRange(Double max, Double min) {
        super.setHeartRateRange(max, min);
        return this;
    }

    @Override
    public WorkoutBuilder setHeartRateZones(Double low, Double mid, Double high) {
        super.setHeartRateZones(low, mid, high);
        return this;
    }

    @Override
    public WorkoutBuilder setPrivacy(Privacy.PrivacyLevel privacyLevel) {
        super.setPrivacy(privacyLevel);
        return this;
    }

    /**
     * Like every setter above, this one only forwards to the base builder and leaves checkinHref
     * untouched.
     */
    @Override
    public WorkoutBuilder setGear(UserGearRef gearRef) {
        super.setGear(gearRef);
        return this;
    }
}
