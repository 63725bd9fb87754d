/*
 * Holds the choices made while setting up a group challenge: name, challenge type, activity type,
 * duration, recurrence, optional start and end dates, and four string lists of invited user ids,
 * invited emails, previously invited users and joined users. The lists change only through the add
 * and remove methods and are handed out as copies. Setting a duration or recurrence clears both
 * dates, so the dates must be set after them. The model travels between Android components as a
 * Parcelable, and the private Parcel constructor reads fields in exactly the order writeToParcel
 * writes them.
 */
package com.velvadex.android.activity.challenge.groupchallengecreate.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.datapoint.BaseDataTypes;
import com.ua.zenvenix.datapoint.DataField;
import com.ua.zenvenix.datapoint.DataType;
import com.ua.zenvenix.group.Group;

import java.util.ArrayList;
import java.util.Date;

public class ChallengeModel implements Parcelable {
    public static final String ARG_CHALLENGE_MODEL_ID = "ChallengeModelId";
    private String name;

    private ChallengeType challengeType;
    private ActivityType activityType;
    private Duration duration;
    private Recurrence recurrence;
    /**
     * All four lists start empty rather than null because the Parcel constructor fills them in
     * place with readStringList; a null list there would throw.
     */
    private ArrayList<String> invitedUserIds = new ArrayList<>();
    private ArrayList<String> invitedEmails = new ArrayList<>();
    private ArrayList<String> previousInvitedUsers = new ArrayList<>();
    private ArrayList<String> joinedUsers = new ArrayList<>();
    private Date startDate;
    private Date endDate;

    public ChallengeModel() {

    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ChallengeType getChallengeType() {
        return this.challengeType;
    }

    public void setChallengeType(ChallengeType type) {
        this.challengeType = type;
    }

    public ActivityType getActivityType() {
        return this.activityType;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    public Duration getDuration() {
        return this.duration;
    }

    /**
     * Because the dates are cleared first, a caller that sets dates and then a duration loses the
     * dates, leaving both null.
     */
    public void setDuration(Duration duration) {
        invalidateDates();
        this.duration = duration;
    }

    public Recurrence getRecurrence() {
        return this.recurrence;
    }

    public void setRecurrence(Recurrence recurrence) {
        invalidateDates();
        this.recurrence = recurrence;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Date startTime) {
        this.startDate = startTime;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * ArrayList.add returns true, so this always reports success, and the same id can be added
     * twice. removeInviteUser drops only the first match and returns false if there is none.
     */
    public boolean addInviteUser(String id) {
        return invitedUserIds.add(id);
    }

    public boolean removeInviteUser (String id) {
        return invitedUserIds.remove(id);
    }

    public void addEmailInvite(String email) {
        invitedEmails.add(email);
    }

    public void removeEmailInvite(String email) {
        invitedEmails.remove(email);
    }

    /**
     * Returns a copy, so edits by the caller never reach the model; use the add and remove methods
     * instead.
     */
    public ArrayList<String> getInvitedUserIds() {
        return new ArrayList<>(invitedUserIds);
    }

    public ArrayList<String> getInvitedEmails() {
        return new ArrayList<>(invitedEmails);
    }

    public void addPreviousInvites(String userId) {
        previousInvitedUsers.add(userId);
    }

    public ArrayList<String> getPreviousInvitedUsers() {
        return new ArrayList<>(previousInvitedUsers);
    }

    public void addJoinedUsers(String userId) {
        joinedUsers.add(userId);
    }

    public ArrayList<String> getJoinedUsers() {
        return new ArrayList<>(joinedUsers);
    }

    /**
     * Sums the sizes of all four lists. For example, 2 emails, 1 user id, no previous invites and
     * 3 joined users give 6, and subtracting one joined user leaves 5.
     */
    public int getInviteCount() {
        int count = invitedEmails.size() + invitedUserIds.size() + previousInvitedUsers.size() + joinedUsers.size();

        // leave one joined user out of the count
        count -= joinedUsers.size() > 0 ? 1 : 0;

        return count;
    }

    private void invalidateDates() {
        this.startDate = null;
        this.endDate = null;
    }

    /**
     * Returns true only when the group's objective pairs a data type and field matching one of
     * five accepted combinations, compared by reference. These are the same five pairs
     * ChallengeType maps its values to. A null group, objective, type or field yields false.
     */
    public static boolean isSupportedGroup(Group group) {
        boolean supported = false;

        if (group != null && group.getGroupObjective() != null) {
            DataType dataType = group.getGroupObjective().getDataType();
            DataField dataField = group.getGroupObjective().getDataField();
            if (dataType != null && dataField != null) {
                if ( (dataType == BaseDataTypes.TYPE_SESSIONS_SUMMARY && dataField == BaseDataTypes.FIELD_SESSIONS_SUM) ||
                        (dataType == BaseDataTypes.TYPE_SESSIONS_SUMMARY && dataField == BaseDataTypes.FIELD_SESSIONS_DISTANCE_SUM) ||
                        (dataType == BaseDataTypes.TYPE_SESSIONS_SUMMARY && dataField == BaseDataTypes.FIELD_SESSIONS_DURATION_SUM) ||
                        (dataType == BaseDataTypes.TYPE_ENERGY_EXPENDED_SUMMARY && dataField == BaseDataTypes.FIELD_ENERGY_EXPENDED_SUM) ||
                        (dataType == BaseDataTypes.TYPE_STEPS_SUMMARY && dataField == BaseDataTypes.FIELD_STEPS_SUM)) {

                    supported = true;
                }
            }
        }

        return supported;
    }
    // Parcelling part
    private ChallengeModel(Parcel in) {
        // Reads back in writeToParcel's order. A change to one side must be made to the other, or
        // later fields will be read from the wrong position. A stored -1 stands for null for the
        // three enums and the two dates.
        this.name = in.readString();
        int tmpChallengeType = in.readInt();
        // Enums travel as ordinals, so the index depends on constant order: WORKOUTS is written as
        // 1 and read back as values()[1]. Reordering or inserting constants changes what a parcel
        // decodes to.
        this.challengeType = tmpChallengeType == -1 ? null : ChallengeType.values()[tmpChallengeType];
        this.activityType = in.readParcelable(ActivityType.class.getClassLoader());
        int tmpDuration = in.readInt();
        this.duration = tmpDuration == -1 ? null : Duration.values()[tmpDuration];
        int tmpRecurrence = in.readInt();
        this.recurrence = tmpRecurrence == -1 ? null : Recurrence.values()[tmpRecurrence];
        long tmpStartDate = in.readLong();
        this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);

        // Fills the lists created by the field initializers, in the same order they are written.
        in.readStringList(invitedUserIds);
        in.readStringList(invitedEmails);
        in.readStringList(previousInvitedUsers);
        in.readStringList(joinedUsers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Writes the ordinal, or -1 when the value is unset, matching the decoding in the Parcel
        // constructor.
        dest.writeInt(this.challengeType == null ? -1 : this.challengeType.ordinal());
        dest.writeParcelable(this.activityType, flags);
        dest.writeInt(this.duration == null ? -1 : this.duration.ordinal());
        dest.writeInt(this.recurrence == null ? -1 : this.recurrence.ordinal());
        // Dates are written as epoch milliseconds, with -1 marking an unset date.
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);

        dest.writeStringList(this.invitedUserIds);
        dest.writeStringList(this.invitedEmails);
        dest.writeStringList(this.previousInvitedUsers);
        dest.writeStringList(this.joinedUsers);
    }

    /**
     * Android uses this to rebuild a model from a Parcel and to allocate typed arrays of it.
     */
    public static final Parcelable.Creator<ChallengeModel> CREATOR = new Parcelable.Creator<ChallengeModel>() {
        @Override
        public ChallengeModel createFromParcel(Parcel source) {
            return new ChallengeModel(source);
        }

        @Override
        public ChallengeModel[] newArray(int size) {
            return new ChallengeModel[size];
        }
    };
}
