/*
 * Collects a workout's values in a private WorkoutImpl. Each fluent setter writes straight into it
 * and returns the builder so calls can chain, and build hands the builder to WorkoutImpl's
 * constructor. A builder can start empty, from an existing workout (optionally keeping its links),
 * or from a Parcel. It parcels itself by writing that WorkoutImpl, so it can be passed between
 * Android components mid-edit. Samples are stored under their offsets. A few setters convert
 * values on the way in: the time zone becomes its id and the duration becomes seconds.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.activitystory.Attachment;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.gear.user.UserGearRef;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.route.RouteRef;

import java.util.Date;
import java.util.TimeZone;

/**
 * Builds a {@link WorkoutImpl}: each setter keeps its values, and build makes a workout of them.
 */
public class WorkoutBuilderImpl implements WorkoutBuilder {

    /**
     * The values set so far, and the links of the workout that the builder started from.
     */
    final WorkoutImpl values;

    public WorkoutBuilderImpl() {
        values = new WorkoutImpl();
    }

    /**
     * A builder with the workout's values; with includeHref it also keeps the workout's links, so
     * that the built workout has the same ref.
     */
    public WorkoutBuilderImpl(Workout workout, boolean includeHref) {
        values = new WorkoutImpl();
        // The workout must be a WorkoutImpl; any other implementation makes this cast throw
        // ClassCastException.
        WorkoutImpl source = (WorkoutImpl) workout;
        values.copy(source);
        // With includeHref the source's links are set on the copy, including the self link that
        // getRef is built from, so the built workout refers to the same stored workout.
        if (includeHref) {
            values.setLinks(source.getLinks());
        }
    }

    protected WorkoutBuilderImpl(Parcel in) {
        // Reads the WorkoutImpl that writeToParcel below writes, so the two must stay symmetric.
        values = new WorkoutImpl(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The builder's parcel is exactly its WorkoutImpl's parcel, which lets the Parcel
        // constructor rebuild it with new WorkoutImpl(in).
        values.writeToParcel(dest, flags);
    }

    /**
     * Android finds this field by name when unparcelling a builder, so it must keep its name and
     * modifiers.
     */
    public static final Parcelable.Creator<WorkoutBuilderImpl> CREATOR = new Parcelable.Creator<WorkoutBuilderImpl>() {
        @Override
        public WorkoutBuilderImpl createFromParcel(Parcel in) {
            return new WorkoutBuilderImpl(in);
        }

        @Override
        public WorkoutBuilderImpl[] newArray(int size) {
            return new WorkoutBuilderImpl[size];
        }
    };

    @Override
    public WorkoutBuilder setDate(Date date) {
        values.date = date;
        return this;
    }

    @Override
    public WorkoutBuilder setStartTime(Date startTime) {
        values.startTime = startTime;
        return this;
    }

    @Override
    public WorkoutBuilder setEndTime(Date endTime) {
        values.endTime = endTime;
        return this;
    }

    @Override
    public WorkoutBuilder setVisible(Boolean visible) {
        values.visible = visible;
        return this;
    }

    @Override
    public WorkoutBuilder setPrivacy(Privacy.PrivacyLevel level) {
        values.privacyLevel = level;
        return this;
    }

    @Override
    public WorkoutBuilder setTimeZone(TimeZone timeZone) {
        // Keeps only the zone's id string, such as "Europe/Paris". A null zone clears the stored
        // id instead of throwing.
        values.timeZone = timeZone == null ? null : timeZone.getID();
        return this;
    }

    @Override
    public WorkoutBuilder addAttachment(Attachment attachment) {
        // Appends to the WorkoutImpl's own attachment collection, so repeated calls accumulate.
        values.attachments.add(attachment);
        return this;
    }

    @Override
    public WorkoutBuilder setTitle(String title) {
        values.title = title;
        return this;
    }

    @Override
    public WorkoutBuilder setDescription(String description) {
        values.description = description;
        return this;
    }

    @Override
    public WorkoutBuilder setAttribution(WorkoutAttributionRef attribution) {
        values.attribution = attribution;
        return this;
    }

    /**
     * Kept in seconds; a missing part counts as 0.
     */
    @Override
    public WorkoutBuilder setDuration(Integer hour, Integer minute, Integer second) {
        // Each missing part counts as 0. For example, 1, 30 and null give 3600 + 1800 + 0 = 5400
        // seconds, and three nulls give 0, so this call never leaves the duration null. The
        // arithmetic is done in int.
        values.duration = (hour == null ? 0 : hour * 3600) + (minute == null ? 0 : minute * 60) + (second == null ? 0 : second);
        return this;
    }

    @Override
    public WorkoutBuilder setActivityType(ActivityTypeRef ref) {
        values.activityType = ref;
        return this;
    }

    @Override
    public WorkoutBuilder setName(String name) {
        values.name = name;
        return this;
    }

    @Override
    public WorkoutBuilder setStartLocation(double latitude, double longitude) {
        // These fields are separate from the ones that setLocation and setStartPoint fill, so
        // setting one pair leaves the others untouched.
        values.startLatitude = latitude;
        values.startLongitude = longitude;
        return this;
    }

    @Override
    public WorkoutBuilder setLocation(double latitude, double longitude) {
        values.latitude = latitude;
        values.longitude = longitude;
        return this;
    }

    @Override
    public WorkoutBuilder setGear(UserGearRef gear) {
        values.gear = gear;
        return this;
    }

    @Override
    public WorkoutBuilder setRoute(RouteRef route) {
        values.route = route;
        return this;
    }

    @Override
    public WorkoutBuilder setStartPoint(Double latitude, Double longitude, Double altitude) {
        // The arguments are boxed, so any coordinate or the altitude can be null, unlike
        // setStartLocation's primitives.
        values.startPointLatitude = latitude;
        values.startPointLongitude = longitude;
        values.startPointAltitude = altitude;
        return this;
    }

    @Override
    public WorkoutBuilder setElevation(double delta, Double start, Double min, Double max) {
        // delta is a primitive and always gets a value; start, min and max may be null.
        values.elevationDelta = delta;
        values.elevationStart = start;
        values.elevationMin = min;
        values.elevationMax = max;
        return this;
    }

    @Override
    public WorkoutBuilder setAscent(double offset, double ascent) {
        // Each call adds one ascent stored under its offset; the speed, pace, heart rate, cadence
        // and offset setters below work the same way with their own collections.
        values.ascents.put(offset, ascent);
        return this;
    }

    @Override
    public WorkoutBuilder setSpeed(double offset, double speed) {
        values.speeds.put(offset, speed);
        return this;
    }

    @Override
    public WorkoutBuilder setPace(double offset, double pace) {
        values.paces.put(offset, pace);
        return this;
    }

    @Override
    public WorkoutBuilder setHeartRate(double offset, int heartrate) {
        values.heartRates.put(offset, heartrate);
        return this;
    }

    @Override
    public WorkoutBuilder setCalories(Double calories) {
        values.calories = calories;
        return this;
    }

    @Override
    public WorkoutBuilder setPowerRange(Double min, Double max, Double avg) {
        // The arguments arrive as min, max, avg; that order differs from the avg-first order of
        // WorkoutAggregates, so keep it in mind at call sites.
        values.powerMin = min;
        values.powerMax = max;
        values.powerAvg = avg;
        return this;
    }

    @Override
    public WorkoutBuilder setHeartRateZones(Double min, Double medium, Double max) {
        values.heartRateZoneMin = min;
        values.heartRateZoneMedium = medium;
        values.heartRateZoneMax = max;
        return this;
    }

    @Override
    public WorkoutBuilder setTemperature(Double temperature) {
        values.temperature = temperature;
        return this;
    }

    @Override
    public WorkoutBuilder setDistance(Double distance) {
        values.distance = distance;
        return this;
    }

    @Override
    public WorkoutBuilder setHeartRateRange(Double min, Double max) {
        values.heartRateMin = min;
        values.heartRateMax = max;
        return this;
    }

    @Override
    public WorkoutBuilder setSteps(Integer steps) {
        values.steps = steps;
        return this;
    }

    @Override
    public WorkoutBuilder setCadence(double offset, int cadence) {
        values.cadences.put(offset, cadence);
        return this;
    }

    @Override
    public WorkoutBuilder setOffset(double offset, double delta) {
        values.offsets.put(offset, delta);
        return this;
    }

    @Override
    public WorkoutBuilder setRef(WorkoutRef ref) {
        // ref must be non-null, since its href and id are read at once. The result becomes the
        // "self" link from which Workout.getRef builds the workout's ref.
        values.setLink("self", new Link(ref.getHref(), ref.getId()));
        return this;
    }

    @Override
    public WorkoutBuilder setReferenceKey(String referenceKey) {
        values.referenceKey = referenceKey;
        return this;
    }

    @Override
    public WorkoutBuilder setNotes(String notes) {
        values.notes = notes;
        return this;
    }

    @Override
    public WorkoutBuilder setAggregates(WorkoutAggregates aggregates) {
        // Replaces the whole aggregates object, including any metabolic energy total that
        // setMetabolicEnergyTotal stored earlier, so call this one first.
        values.aggregates = aggregates;
        return this;
    }

    @Override
    public WorkoutBuilder setTimeSeries(TimeSeriesData timeSeries) {
        values.timeSeries = timeSeries;
        return this;
    }

    /** Whether the name is the app's generated one (the user kept the default name). */
    public WorkoutBuilder setIsDefaultName(boolean isDefaultName) {
        values.defaultName = isDefaultName;
        return this;
    }

    /** The ids of the workout contexts (fitness sessions) the workout is filed under. */
    public WorkoutBuilder setFitnessSessionIds(java.util.List<String> fitnessSessionIds) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show in the
        // builder and the built workout.
        values.fitnessSessionIds = fitnessSessionIds;
        return this;
    }

    /** The energy total in joules, kept in the workout's aggregates (made when it has none). */
    public WorkoutBuilder setMetabolicEnergyTotal(Double joules) {
        // Creates the aggregates on demand so the total has somewhere to live. If setAggregates
        // stored another WorkoutAggregates implementation, the cast on the next line throws.
        if (values.aggregates == null) values.aggregates = new WorkoutAggregatesImpl();
        ((WorkoutAggregatesImpl) values.aggregates).setMetabolicEnergyTotal(joules);
        return this;
    }

    @Override
    public Workout build() {
        // Each call makes a new WorkoutImpl from this builder.
        return new WorkoutImpl(this);
    }
}
