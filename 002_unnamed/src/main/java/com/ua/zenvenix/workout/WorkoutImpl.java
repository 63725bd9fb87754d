/*
 * Holds a workout's fields as the server sends them or as a builder fills them, on an entity base
 * that keeps its links. The builder constructor copies a template workout's values and then its
 * links; getRef, getUser and getActivityStoryRef build refs from those links. Parceling writes the
 * base first and then every field in one fixed order, which the parcel constructor reads back in
 * the same order. copy gives the attachments and the six sample maps fresh containers, while other
 * objects and lists are shared with the source.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.activitystory.Attachment;
import com.ua.zenvenix.activitystory.SocialSettings;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.gear.user.UserGearRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.privacy.PrivacyHelper;
import com.ua.zenvenix.route.RouteRef;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * A workout as the API returns it or as a {@link WorkoutBuilderImpl} builds it; its links carry
 * its ref.
 */
public class WorkoutImpl extends BaseEntity implements Workout {

    Date date;
    Date startTime;
    Date endTime;
    Boolean visible;
    Privacy.PrivacyLevel privacyLevel;
    /**
     * The time zone's id.
     */
    String timeZone;
    /**
     * Starts empty rather than null, so the parcel constructor's readList has a list to append
     * into.
     */
    ArrayList<Attachment> attachments = new ArrayList<>();
    String title;
    String description;
    String name;
    WorkoutAttributionRef attribution;
    /**
     * Seconds.
     */
    Integer duration;
    ActivityTypeRef activityType;
    Double startLatitude;
    Double startLongitude;
    Double latitude;
    Double longitude;
    UserGearRef gear;
    RouteRef route;
    Double startPointLatitude;
    Double startPointLongitude;
    Double startPointAltitude;
    Double elevationDelta;
    Double elevationStart;
    Double elevationMin;
    Double elevationMax;
    Double calories;
    Double powerMin;
    Double powerMax;
    Double powerAvg;
    Double heartRateZoneMin;
    Double heartRateZoneMedium;
    Double heartRateZoneMax;
    Double temperature;
    Double distance;
    Double heartRateMin;
    Double heartRateMax;
    Integer steps;
    /**
     * Samples by offset (seconds from the start).
     */
    TreeMap<Double, Double> ascents = new TreeMap<>();
    /**
     * Like ascents, these maps are keyed by offset; a TreeMap keeps keys ascending, so iteration
     * runs in time order and a repeated offset keeps only its last value.
     */
    TreeMap<Double, Double> speeds = new TreeMap<>();
    TreeMap<Double, Double> paces = new TreeMap<>();
    TreeMap<Double, Integer> heartRates = new TreeMap<>();
    TreeMap<Double, Integer> cadences = new TreeMap<>();
    TreeMap<Double, Double> offsets = new TreeMap<>();
    /**
     * The key the app gives a workout; null until the workout has been created.
     */
    String referenceKey;
    /**
     * hasTimeSeries reports only whether this is non-null, not whether it holds any samples.
     */
    TimeSeriesData timeSeries;
    WorkoutAggregates aggregates;
    String notes;
    /**
     * The ids the workout's fitness sessions (gym workouts) are filed under; null when it has none.
     */
    List<String> fitnessSessionIds;
    /**
     * The networks the workout was shared to ("sharing", as an activity story's).
     */
    @com.google.gson.annotations.SerializedName("sharing")
    SocialSettings socialSettings;
    /**
     * Where the workout was recorded or came from (e.g. "Garmin"); null when the server gives none.
     */
    String source;
    /** Set by the builder: whether the name is the app's generated one; null leaves it to the name. */
    transient Boolean defaultName;
    /**
     * The gait coaching insights the server gives the workout; null when it has none.
     */
    List<Insight> insights;
    /**
     * Whether the workout may have gait coaching insights, with the reasons when it may not; null when the server gives none.
     */
    CoachingEligibility coachingEligibility;

    /**
     * Leaves the attachment list and sample maps empty and every other field null.
     */
    public WorkoutImpl() {
    }

    /**
     * The workout with the builder's values.
     */
    public WorkoutImpl(WorkoutBuilderImpl builder) {
        // copy skips links, so setLinks must follow it; without them getRef would fall back to a
        // ref with no server id, and the user and activity story refs would be null.
        copy(builder.values);
        setLinks(builder.values.getLinks());
    }

    /**
     * Reads the base first, then each field in exactly the order writeToParcel writes them; a
     * field added to one method must go in at the same place in the other, or every later value
     * lands in the wrong field.
     */
    protected WorkoutImpl(Parcel in) {
        super(in);
        // The class's own loader lets readValue and readParcelable resolve this package's types.
        ClassLoader loader = getClass().getClassLoader();
        date = (Date) in.readValue(loader);
        startTime = (Date) in.readValue(loader);
        endTime = (Date) in.readValue(loader);
        visible = (Boolean) in.readValue(loader);
        privacyLevel = (Privacy.PrivacyLevel) in.readValue(loader);
        timeZone = in.readString();
        // readList appends to the list, which the field initializer left empty.
        in.readList(attachments, loader);
        title = in.readString();
        description = in.readString();
        name = in.readString();
        attribution = (WorkoutAttributionRef) in.readValue(loader);
        duration = (Integer) in.readValue(loader);
        activityType = (ActivityTypeRef) in.readValue(loader);
        startLatitude = (Double) in.readValue(loader);
        startLongitude = (Double) in.readValue(loader);
        latitude = (Double) in.readValue(loader);
        longitude = (Double) in.readValue(loader);
        gear = (UserGearRef) in.readValue(loader);
        route = (RouteRef) in.readValue(loader);
        startPointLatitude = (Double) in.readValue(loader);
        startPointLongitude = (Double) in.readValue(loader);
        startPointAltitude = (Double) in.readValue(loader);
        elevationDelta = (Double) in.readValue(loader);
        elevationStart = (Double) in.readValue(loader);
        elevationMin = (Double) in.readValue(loader);
        elevationMax = (Double) in.readValue(loader);
        calories = (Double) in.readValue(loader);
        powerMin = (Double) in.readValue(loader);
        powerMax = (Double) in.readValue(loader);
        powerAvg = (Double) in.readValue(loader);
        heartRateZoneMin = (Double) in.readValue(loader);
        heartRateZoneMedium = (Double) in.readValue(loader);
        heartRateZoneMax = (Double) in.readValue(loader);
        temperature = (Double) in.readValue(loader);
        distance = (Double) in.readValue(loader);
        heartRateMin = (Double) in.readValue(loader);
        heartRateMax = (Double) in.readValue(loader);
        steps = (Integer) in.readValue(loader);
        // Entries go into the existing TreeMaps, so keys come back sorted whatever order they were
        // written in.
        in.readMap(ascents, loader);
        in.readMap(speeds, loader);
        in.readMap(paces, loader);
        in.readMap(heartRates, loader);
        in.readMap(cadences, loader);
        in.readMap(offsets, loader);
        referenceKey = in.readString();
        timeSeries = in.readParcelable(loader);
        aggregates = in.readParcelable(loader);
        notes = in.readString();
        // Gives null when null was written, keeping a missing list distinct from an empty one.
        fitnessSessionIds = in.createStringArrayList();
        socialSettings = in.readParcelable(loader);
        source = in.readString();
        // defaultName is transient, so Gson leaves it out of JSON, but it is parceled so the
        // builder's choice survives a parcel round trip.
        defaultName = (Boolean) in.readValue(loader);
        // Pairs with writeTypedList below; a null list is read back as null.
        insights = in.createTypedArrayList(Insight.CREATOR);
        coachingEligibility = in.readParcelable(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base goes first because the parcel constructor calls super(in) before reading any
        // field here.
        super.writeToParcel(dest, flags);
        // writeValue writes a type tag before each value, so a null Date or boxed number comes
        // back as null rather than zero.
        dest.writeValue(date);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(visible);
        dest.writeValue(privacyLevel);
        dest.writeString(timeZone);
        dest.writeList(attachments);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(name);
        dest.writeValue(attribution);
        dest.writeValue(duration);
        dest.writeValue(activityType);
        dest.writeValue(startLatitude);
        dest.writeValue(startLongitude);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(gear);
        dest.writeValue(route);
        dest.writeValue(startPointLatitude);
        dest.writeValue(startPointLongitude);
        dest.writeValue(startPointAltitude);
        dest.writeValue(elevationDelta);
        dest.writeValue(elevationStart);
        dest.writeValue(elevationMin);
        dest.writeValue(elevationMax);
        dest.writeValue(calories);
        dest.writeValue(powerMin);
        dest.writeValue(powerMax);
        dest.writeValue(powerAvg);
        dest.writeValue(heartRateZoneMin);
        dest.writeValue(heartRateZoneMedium);
        dest.writeValue(heartRateZoneMax);
        dest.writeValue(temperature);
        dest.writeValue(distance);
        dest.writeValue(heartRateMin);
        dest.writeValue(heartRateMax);
        dest.writeValue(steps);
        dest.writeMap(ascents);
        dest.writeMap(speeds);
        dest.writeMap(paces);
        dest.writeMap(heartRates);
        dest.writeMap(cadences);
        dest.writeMap(offsets);
        dest.writeString(referenceKey);
        dest.writeParcelable(timeSeries, flags);
        dest.writeParcelable(aggregates, flags);
        dest.writeString(notes);
        // writeStringList writes a marker for null, which createStringArrayList turns back into
        // null.
        dest.writeStringList(fitnessSessionIds);
        dest.writeParcelable(socialSettings, flags);
        dest.writeString(source);
        dest.writeValue(defaultName);
        dest.writeTypedList(insights);
        dest.writeParcelable(coachingEligibility, flags);
    }

    /**
     * Takes the other workout's values (not its links).
     */
    void copy(WorkoutImpl from) {
        // Most fields are assigned by reference, so both workouts share the same Dates, refs and
        // nested objects afterwards.
        date = from.date;
        startTime = from.startTime;
        endTime = from.endTime;
        visible = from.visible;
        privacyLevel = from.privacyLevel;
        timeZone = from.timeZone;
        // A new list, so adding attachments here leaves the source's list unchanged; the source's
        // list must not be null.
        attachments = new ArrayList<>(from.attachments);
        title = from.title;
        description = from.description;
        name = from.name;
        attribution = from.attribution;
        duration = from.duration;
        activityType = from.activityType;
        startLatitude = from.startLatitude;
        startLongitude = from.startLongitude;
        latitude = from.latitude;
        longitude = from.longitude;
        gear = from.gear;
        route = from.route;
        startPointLatitude = from.startPointLatitude;
        startPointLongitude = from.startPointLongitude;
        startPointAltitude = from.startPointAltitude;
        elevationDelta = from.elevationDelta;
        elevationStart = from.elevationStart;
        elevationMin = from.elevationMin;
        elevationMax = from.elevationMax;
        calories = from.calories;
        powerMin = from.powerMin;
        powerMax = from.powerMax;
        powerAvg = from.powerAvg;
        heartRateZoneMin = from.heartRateZoneMin;
        heartRateZoneMedium = from.heartRateZoneMedium;
        heartRateZoneMax = from.heartRateZoneMax;
        temperature = from.temperature;
        distance = from.distance;
        heartRateMin = from.heartRateMin;
        heartRateMax = from.heartRateMax;
        steps = from.steps;
        // Each sample map is copied into a new TreeMap for the same reason; the Double and Integer
        // values in it are immutable, so sharing them is harmless.
        ascents = new TreeMap<>(from.ascents);
        speeds = new TreeMap<>(from.speeds);
        paces = new TreeMap<>(from.paces);
        heartRates = new TreeMap<>(from.heartRates);
        cadences = new TreeMap<>(from.cadences);
        offsets = new TreeMap<>(from.offsets);
        timeSeries = from.timeSeries;
        aggregates = from.aggregates;
        notes = from.notes;
        // Unlike attachments, this list and insights are shared with the source rather than
        // copied.
        fitnessSessionIds = from.fitnessSessionIds;
        socialSettings = from.socialSettings;
        source = from.source;
        defaultName = from.defaultName;
        insights = from.insights;
        coachingEligibility = from.coachingEligibility;
        referenceKey = from.referenceKey;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getNotes() {
        return notes;
    }

    public String getSource() {
        return source;
    }

    public List<Insight> getInsights() {
        return insights;
    }

    public CoachingEligibility getCoachingEligibility() {
        return coachingEligibility;
    }

    @Override
    public List<String> getFitnessSessionIds() {
        return fitnessSessionIds;
    }

    @Override
    public SocialSettings getSocialSettings() {
        return socialSettings;
    }

    @Override
    public Date getStartTime() {
        return startTime;
    }

    /**
     * The zone the workout was recorded in; null when none was set.
     */
    public TimeZone getTimeZone() {
        // TimeZone.getTimeZone returns GMT for an id it does not recognize, so a stored id it
        // cannot resolve yields GMT rather than null.
        return timeZone == null ? null : TimeZone.getTimeZone(timeZone);
    }

    public Privacy getPrivacy() {
        // A missing level yields null; otherwise PrivacyHelper maps the level to its Privacy.
        return privacyLevel == null ? null : PrivacyHelper.getPrivacy(privacyLevel);
    }

    public ActivityTypeRef getActivityType() {
        return activityType;
    }

    /** The activity type's ref, as the workout name formats read it. */
    public ActivityTypeRef getActivityTypeRef() {
        // Returns the same field as getActivityType.
        return activityType;
    }

    public RouteRef getRouteRef() {
        return route;
    }

    /** The user gear the workout was done in (a shoe's workouts are those with its gear). */
    public UserGearRef getGear() {
        return gear;
    }

    /** Whether the workout's name is left to the app to make (it was saved with none). */
    public boolean hasAutoGeneratedName() {
        // The builder's explicit flag wins; only when it is null does the name decide. For
        // example, defaultName false with a null name gives false, while defaultName null with
        // name "" gives true.
        if (defaultName != null) return defaultName;
        return name == null || name.isEmpty();
    }

    @Override
    public String getReferenceKey() {
        return referenceKey;
    }

    /**
     * The totals; null for a workout read without them.
     */
    @Override
    public WorkoutAggregates getAggregates() {
        return aggregates;
    }

    @Override
    public TimeSeriesData getTimeSeriesData() {
        return timeSeries;
    }

    public void setTimeSeriesData(TimeSeriesData timeSeries) {
        this.timeSeries = timeSeries;
    }

    @Override
    public boolean hasTimeSeries() {
        return timeSeries != null;
    }

    /**
     * Built from the "self" link; a workout not on the server yet (no such link) has a ref without a server id.
     */
    @Override
    public WorkoutRef getRef() {
        // Without a self link the ref carries the local id with null id and href; with one it
        // carries the link's id and href and a local id of -1. Both use options 0.
        Link link = getLink("self");
        if (link == null) {
            return new WorkoutRef(null, getLocalId(), null, 0);
        }
        return new WorkoutRef(link.getId(), -1, link.getHref(), 0);
    }

    /**
     * The workout's activity story, from its "activity_story" link; null when the entity has none.
     */
    public com.ua.zenvenix.EntityRef<com.ua.zenvenix.activitystory.ActivityStory> getActivityStoryRef() {
        Link link = getLink("activity_story");
        if (link == null) {
            // Returns null rather than a ref with an empty id and href.
            return null;
        }
        return new com.ua.zenvenix.internal.LinkEntityRef<>(link.getId(), link.getHref());
    }

    @Override
    public com.ua.zenvenix.EntityRef<com.ua.zenvenix.user.User> getUser() {
        Link link = getLink("user");
        // Built the same way as the activity story ref, from the "user" link.
        return link == null ? null : new com.ua.zenvenix.internal.LinkEntityRef<>(link.getId(), link.getHref());
    }

    @Override
    public WorkoutAttributionRef getAttribution() {
        return attribution;
    }

    @Override
    public int getAttachmentCount() {
        // Counts a null list as 0.
        return attachments == null ? 0 : attachments.size();
    }

    /** The attachment at the index (of getAttachmentCount). */
    public Attachment getAttachment(int index) {
        // Unlike getAttachmentCount there is no null check; the index must lie in 0 to
        // getAttachmentCount() - 1 or the list throws IndexOutOfBoundsException.
        return attachments.get(index);
    }

    public static final Parcelable.Creator<WorkoutImpl> CREATOR = new Parcelable.Creator<WorkoutImpl>() {
        @Override
        public WorkoutImpl createFromParcel(Parcel in) {
            // Rebuilds through the parcel constructor, which reads fields in writeToParcel's
            // order.
            return new WorkoutImpl(in);
        }

        @Override
        public WorkoutImpl[] newArray(int size) {
            return new WorkoutImpl[size];
        }
    };
}
