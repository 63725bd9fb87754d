package com.ua.zenvenix.premium.livetracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.workout.WorkoutPositionEntryImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A live tracker as the web API returns it; its reference comes from its self link.
 */
public class LiveTrackingImpl extends BaseEntity implements LiveTracking {

    private static final String REF_SELF = "self";
    private static final String REF_USER = "user";

    /** When the tracked workout started. */
    @SerializedName("start_datetime")
    Date startDatetime;

    /** The workout's positions sent so far; each offset is in whole seconds from the start. */
    @SerializedName("positions")
    List<WorkoutPositionEntryImpl> positions = new ArrayList<>();

    @SerializedName("distance")
    Double distance;

    @SerializedName("speed")
    Double speed;

    public LiveTrackingImpl() {
        super();
    }

    private LiveTrackingImpl(Parcel in) {
        super(in);
        long start = in.readLong();
        startDatetime = start < 0 ? null : new Date(start);
        in.readTypedList(positions, WorkoutPositionEntryImpl.CREATOR);
        distance = (Double) in.readValue(Double.class.getClassLoader());
        speed = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(startDatetime == null ? -1 : startDatetime.getTime());
        dest.writeTypedList(positions);
        dest.writeValue(distance);
        dest.writeValue(speed);
    }

    public Date getStartDatetime() {
        return startDatetime;
    }

    public List<WorkoutPositionEntryImpl> getPositions() {
        return positions;
    }

    /** The distance covered so far, in metres. */
    public Double getDistance() {
        return distance;
    }

    /** The average speed so far, in metres per second. */
    public Double getSpeed() {
        return speed;
    }

    /** The user whose workout this tracker follows. */
    public EntityRef<User> getUserRef() {
        Link userLink = getLink(REF_USER);
        if (userLink == null) {
            return null;
        }
        return new LinkEntityRef<>(userLink.getId(), userLink.getHref());
    }

    @Override
    public EntityRef<LiveTracking> getRef() {
        Link selfLink = getLink(REF_SELF);
        if (selfLink == null) {
            return null;
        }
        return new LinkEntityRef<>(selfLink.getId(), selfLink.getHref());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LiveTrackingImpl> CREATOR = new Parcelable.Creator<LiveTrackingImpl>() {
        public LiveTrackingImpl createFromParcel(Parcel in) {
            return new LiveTrackingImpl(in);
        }

        public LiveTrackingImpl[] newArray(int size) {
            return new LiveTrackingImpl[size];
        }
    };
}
