package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.bind.util.ISO8601Utils;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.EntityRef;

import java.util.Date;
import java.util.TimeZone;

import unnamed.BaseUrlBuilder;
import unnamed.UrlTemplate;

/**
 * Reference to a page of workouts: a user's workouts, narrowed to those started within a date
 * range. The href carries the whole query, and only the href is parceled.
 */
public class WorkoutListRef implements EntityListRef<Workout>, Parcelable {

    private final String href;

    public WorkoutListRef(String href) {
        this.href = href;
    }

    private WorkoutListRef(Parcel in) {
        this.href = in.readString();
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
    }

    public static final Parcelable.Creator<WorkoutListRef> CREATOR = new Parcelable.Creator<WorkoutListRef>() {
        @Override
        public WorkoutListRef createFromParcel(Parcel in) {
            return new WorkoutListRef(in);
        }

        @Override
        public WorkoutListRef[] newArray(int size) {
            return new WorkoutListRef[size];
        }
    };

    /** The order the workout list comes in, by start time. */
    public enum SortOrder {
        LATEST_FIRST("-start_datetime");

        final String value;

        SortOrder(String value) {
            this.value = value;
        }
    }

    /**
     * The query of the workout list: the user whose workouts are read and the bounds of their
     * start, as the web API's ISO 8601 dates (UTC).
     */
    public static class Builder extends UrlTemplate {

        private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

        Builder() {
            super(BaseUrlBuilder.WORKOUT_LIST);
        }

        public Builder setUser(EntityRef<?> user) {
            setParam("user", user.getId());
            return this;
        }

        public Builder setStartedAfter(Date date) {
            setParam("started_after", ISO8601Utils.format(date, false, UTC));
            return this;
        }

        public Builder setStartedBefore(Date date) {
            setParam("started_before", ISO8601Utils.format(date, false, UTC));
            return this;
        }

        public Builder setUserGear(EntityRef<?> userGear) {
            setParam("user_gear", userGear.getId());
            return this;
        }

        public Builder setActivityType(String activityTypeId) {
            setParam("activity_type", activityTypeId);
            return this;
        }

        public Builder setOrder(SortOrder order) {
            setParam("order_by", order.value);
            return this;
        }

        public WorkoutListRef build() {
            return new WorkoutListRef(getUrl());
        }
    }
}
