/*
 * Goal progress entity read from JSON, with start, end, created and updated times, a success flag
 * and a list of performance entries. It is passed between components as a Parcelable, and its ref
 * comes from the "self" link held by BaseEntity. The Parcel form writes the BaseEntity state
 * first, then four dates as millisecond longs with -1 for null, then the flag and the list. The
 * private constructor must read them back in exactly that order.
 */
package com.ua.zenvenix.internal.usergoalprogress;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserGoalProgressImpl extends BaseEntity implements UserGoalProgress, Parcelable {

    private static final String LINK_USER_GOAL = "user_goal";

    @SerializedName(value = "start_datetime")
    Date startDate;

    @SerializedName(value = "end_datetime")
    Date endDate;

    @SerializedName(value = "created_datetime")
    Date createdDate;

    @SerializedName(value = "updated_datetime")
    Date updatedDate;

    @SerializedName(value = "succeeded")
    Boolean hasSucceeded;

    @SerializedName(value = "performance")
    List<UserGoalProgressPerformance> progressPerformances;

    public UserGoalProgressImpl() {
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public List<UserGoalProgressPerformance> getProgressPerformances() {
        return progressPerformances;
    }


    /**
     * Gets the entity ref representation for this object. The href and the id are taken from
     * this object's self link.
     *
     * @return the entity reference relating to this object, or null if there is no self link.
     */
    @Override
    public UserGoalProgressRef getRef() {
        // A missing self link is reported as a null ref rather than as a ref with null parts.
        Link selfLink = getLink("self");
        if (selfLink == null) return null;

        return new UserGoalProgressRef(selfLink.getId(), selfLink.getHref());
    }

    //-------------------------------------------------
    // Parcelable
    //-------------------------------------------------

    private UserGoalProgressImpl(Parcel in) {
        // BaseEntity's data comes first in the parcel, matching the super.writeToParcel call at
        // the start of writeToParcel.
        super(in);
        long start = in.readLong();
        // -1 marks a null date, as written below; any other long becomes a Date with that many
        // milliseconds since the epoch.
        startDate = (start == -1) ? null : new Date(start);
        long end = in.readLong();
        endDate = (end == -1) ? null : new Date(end);
        long created = in.readLong();
        createdDate = (created == -1) ? null : new Date(created);
        long updated = in.readLong();
        updatedDate = (updated == -1) ? null : new Date(updated);
        // readValue returns null when a null Boolean was written, which keeps all three states of
        // hasSucceeded.
        hasSucceeded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        progressPerformances = new ArrayList<>();
        in.readList(progressPerformances, UserGoalProgressPerformance.class.getClassLoader());
        // An empty list read back becomes null, so callers see null rather than an empty list
        // after unparceling.
        if (progressPerformances.isEmpty()) {
            progressPerformances = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(startDate != null ? startDate.getTime() : -1L);
        dest.writeLong(endDate != null ? endDate.getTime() : -1L);
        dest.writeLong(createdDate != null ? createdDate.getTime() : -1L);
        dest.writeLong(updatedDate != null ? updatedDate.getTime() : -1L);
        dest.writeValue(hasSucceeded);
        dest.writeList(progressPerformances);
    }

    public static final Creator<UserGoalProgressImpl> CREATOR = new Creator<UserGoalProgressImpl>() {
        @Override
        public UserGoalProgressImpl createFromParcel(Parcel in) {
            return new UserGoalProgressImpl(in);
        }

        @Override
        public UserGoalProgressImpl[] newArray(int size) {
            return new UserGoalProgressImpl[size];
        }
    };
}
