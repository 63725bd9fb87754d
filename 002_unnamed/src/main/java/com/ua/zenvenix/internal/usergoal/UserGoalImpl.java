/*
 * A user goal entity mapped to JSON by Gson and to Android Parcels: dates, a period, a state
 * string and criteria, with links held in BaseEntity. The "user" and "privacy" links point to its
 * user and its privacy setting, and the "self" link gives its ref. The copy constructor
 * deep-copies the criteria and resolves the transient state and privacy from the state string and
 * the privacy link, caching them on the source as well. Parcel writing and reading must keep the
 * same field order, after the BaseEntity part.
 */
package com.ua.zenvenix.internal.usergoal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.Period;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.privacy.PrivacyHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.UserGoalState;

public class UserGoalImpl extends BaseEntity implements UserGoal{

    protected static final String LINK_USER = "user";
    protected static final String LINK_PRIVACY = "privacy";
    protected static final String LINK_PARENT = "parent";
    protected static final String LINK_ROOT = "root";
    
    @SerializedName(value="start_datetime")
    Date startDate;
    @SerializedName(value="original_end_datetime")
    Date originalEndDate;
    @SerializedName(value="created_datetime")
    Date createdDate;
    @SerializedName(value="updated_datetime")
    Date updatedDate;
    @SerializedName(value = "end_datetime")
    Date endDate;
    @SerializedName(value = "period")
    Period period;
    /**
     * The raw state string. userGoalState holds its parsed form, which only the copy constructor
     * fills.
     */
    @SerializedName(value = "state")
    String state;
    @SerializedName(value = "criteria")
    List<UserGoalCriteria> criteria;
    
    /**
     * Both fields are transient, so Gson skips them, and they are not parcelled either. After a
     * JSON or Parcel read they stay null until a copy resolves them.
     */
    private transient Privacy privacy;
    private transient UserGoalState userGoalState;
    
    public UserGoalImpl() {
    }

    /**
     * The local id and links come from the source. Dates and the period are assigned by reference,
     * so the copy shares those objects with the source.
     */
    public UserGoalImpl(UserGoalImpl copy) {
        this.mLocalId = copy.getLocalId();
        setLinks(copy.getLinks());
        this.startDate = copy.startDate;
        this.originalEndDate = copy.originalEndDate;
        this.createdDate = copy.createdDate;
        this.updatedDate = copy.updatedDate;
        this.endDate = copy.endDate;
        this.period = copy.period;
        // The state comes from the source's cached enum, or else is parsed from its string, and a
        // parsed enum is stored back on the source too. The copy's state string is then the enum's
        // toString; when neither is set it stays null.
        UserGoalState goalState = copy.userGoalState;
        if (goalState == null && copy.state != null) {
            goalState = UserGoalState.fromString(copy.state);
            copy.userGoalState = goalState;
        }
        if (goalState != null) {
            if (goalState == null && copy.state != null) {
                goalState = UserGoalState.fromString(copy.state);
                copy.userGoalState = goalState;
            }
            this.state = goalState.toString();
        }
        goalState = copy.userGoalState;
        if (goalState == null && copy.state != null) {
            goalState = UserGoalState.fromString(copy.state);
            copy.userGoalState = goalState;
        }
        this.userGoalState = goalState;
        // Privacy is resolved the same way: the cached value, or a lookup by the privacy link's
        // id. Integer.parseInt throws NumberFormatException when that id is not numeric.
        Privacy newPrivacy = copy.privacy;
        if (newPrivacy == null) {
            Link link = copy.getLink(UserGoalImpl.LINK_PRIVACY);
            newPrivacy = (link == null) ? null : PrivacyHelper.fromId(Integer.parseInt(link.getId()));
            copy.privacy = newPrivacy;
        }
        this.privacy = newPrivacy;
        this.criteria = new ArrayList<UserGoalCriteria>();
        if (copy.criteria != null) {
            for (UserGoalCriteria criteria : copy.criteria) {
                this.criteria.add(new UserGoalCriteriaImpl(criteria));
            }
        }
        // Empty criteria become null, the same as after a Parcel read.
        if (this.criteria.size() == 0) {
            this.criteria = null;
        }
    }

    public final Date getStartDate() {
        return startDate;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each date is written as epoch milliseconds, with -1 for null. The Parcel constructor
        // turns -1 back into null.
        dest.writeLong(startDate != null ? startDate.getTime() : -1);
        dest.writeLong(originalEndDate != null ? originalEndDate.getTime() : -1);
        dest.writeLong(createdDate != null ? createdDate.getTime() : -1);
        dest.writeLong(updatedDate != null ? updatedDate.getTime() : -1);
        dest.writeLong(endDate != null ? endDate.getTime() : -1);
        dest.writeParcelable(period, 0);
        dest.writeString(state);
        dest.writeList(criteria);
    }

    public UserGoalImpl(Parcel in, int flags) {
        this(in);
    }

    /**
     * super(in) has to come first because writeToParcel writes the BaseEntity part before the goal
     * fields.
     */
    private UserGoalImpl(Parcel in) {
        super(in);
        long tmpStartDate = in.readLong();
        this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        long tmpOriginalEndDate = in.readLong();
        this.originalEndDate = tmpOriginalEndDate == -1 ? null : new Date(tmpOriginalEndDate);
        long tmpCreatedDate = in.readLong();
        this.createdDate = tmpCreatedDate == -1 ? null : new Date(tmpCreatedDate);
        long tmpUpdatedDate = in.readLong();
        this.updatedDate = tmpUpdatedDate == -1 ? null : new Date(tmpUpdatedDate);
        long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
        this.period = in.readParcelable(Period.class.getClassLoader());
        this.state = in.readString();
        this.criteria = new ArrayList<UserGoalCriteria>();
        // Elements are read with the UserGoalCriteria class loader. An empty list becomes null.
        in.readList(criteria, UserGoalCriteria.class.getClassLoader());
        if (criteria.isEmpty())
            criteria = null;
    }

    public static final Parcelable.Creator<UserGoalImpl> CREATOR = new Parcelable.Creator<UserGoalImpl>() {
        public UserGoalImpl createFromParcel(Parcel source) {
            return new UserGoalImpl(source, 0);
        }

        public UserGoalImpl[] newArray(int size) {
            return new UserGoalImpl[size];
        }
    };

    public final Date getCreatedDate() {
        return createdDate;
    }
    
    public final List<UserGoalCriteria> getCriteria(){
        return criteria;
    }

    @Override
    public final UserGoalRef getRef() {
        // The ref is built from the "self" link's id and href, and it is null for a goal that has
        // no such link.
        Link link = this.getLink("self");
        return link == null ? null : new UserGoalRef(link.getId(), link.getHref());
    }
    
}
