/*
 * Concrete training plan session, filled by Gson from the JSON keys named in @SerializedName and
 * copied through Android Parcels. The ids of the session and of its plan come from links held by
 * BaseEntity and read through getLink. Sessions are ordered by date plus an optional HH:mm:ss
 * time: compareTo builds calendars on each call, and updateSortMs stores the same instant in
 * sortMs, which stays 0 until it is called. A session constructed as a patch has no exercise list,
 * so exercises may be null.
 */
package com.ua.zenvenix.internal.trainingplan.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExercise;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.PlanType;
import unnamed.SessionStatus;

public class TrainingPlanSessionImpl extends BaseEntity implements TrainingPlanSession {

    @SerializedName(value = "type")
    public PlanType type;

    public Long getPlanId() {
        // Reads the id of the plan link; Long.valueOf throws NumberFormatException unless that id
        // is a decimal number.
        Link link = this.getLink(LINK_PLAN);
        return Long.valueOf(link.getId());
    }

    public Long getSelfId() {
        // Same as getPlanId, but reads the self link, which holds this session's own id.
        Link link = this.getLink("self");
        return Long.valueOf(link.getId());
    }

    /**
     * Caches the session start as epoch milliseconds in the default time zone, so callers can sort
     * by getSortMs without parsing time again.
     */
    public void updateSortMs() {
        Calendar cal = Calendar.getInstance();
        if (time != null) {
            // time must follow TP_SESSION_SIMPLE_DATE_FORMAT, because hours, minutes and seconds
            // are read by position (0-1, 3-4 and 6-7); for example, "07:30:15" gives 7, 30 and 15.
            String hr = String.valueOf(time.charAt(0)) + time.charAt(1);
            String mn = String.valueOf(time.charAt(3)) + time.charAt(4);
            String se = String.valueOf(time.charAt(6)) + time.charAt(7);
            cal.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), Integer.valueOf(hr), Integer.valueOf(mn), Integer.valueOf(se));
        } else {
            // With no time, the session counts as starting at midnight on its date.
            cal.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), 0, 0, 0);
        }
        // Calendar.getInstance keeps the current milliseconds, so they are cleared before sortMs
        // is taken.
        cal.set(Calendar.MILLISECOND, 0);
        sortMs = cal.getTimeInMillis();
    }

    public long getSortMs() {
        return sortMs;
    }

    public String getNotes() {
        return notes;
    }

    public SessionStatus getStatus() {
        return status;
    }

    public void setStatus(SessionStatus status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public Integer getWeekNumber() {
        return weekNumber;
    }

    public String getWorkout() {
        // The explicit workout field wins; otherwise the href of the workout link is returned, or
        // null when there is no such link.
        if (workout == null) {
            Link link = getLink(LINK_WORKOUT);
            if (link == null) return workout;
            return getLink(LINK_WORKOUT).getHref();
        }
        return workout;
    }

    public String getDescription() {
        return description;
    }

    @SerializedName(value = "date")
    LocalDate date;

    public LocalDate getDate() {
        return date;
    }

    @SerializedName(value = "notes")
    String notes;

    @SerializedName(value = "status")
    SessionStatus status;

    @SerializedName(value = "time")
    String time;

    /**
     * Transient, so Gson neither reads nor writes it; it is also left out of the Parcel, so a copy
     * holds 0 until updateSortMs runs again.
     */
    private transient long sortMs;

    public static final String LINK_WORKOUT = "workout";
    public static final String LINK_PLAN = "plan";

    public static final String TP_SESSION_SIMPLE_DATE_FORMAT = "HH:mm:ss";

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "workout")
    public String workout;

    @SerializedName(value = "description")
    String description;

    @SerializedName(value = "week_number")
    Integer weekNumber;

    @SerializedName(value = "weeks_total")
    Integer weeksTotal;

    @SerializedName(value = "notification_reminder")
    public Boolean notificationReminder;

    @SerializedName(value = "notification_reminder_time")
    public String notificationReminderTime;

    /**
     * Null for sessions built as patches; otherwise the constructor starts it as an empty list.
     */
    @SerializedName(value = "planned_workouts")
    public List<TrainingPlanExercise> exercises;

    /**
     * Retrieves the reference to this entity.  This is similar to creating a link.  The Reference
     * allows the object to be easily fetched.
     * @return reference link to this entity.
     */
    @Override
    public TrainingPlanSessionRef getRef() {
        // With no self link there is nothing to reference, so null is returned.
        Link link = getLink("self");
        if (link == null) return null;
        return new TrainingPlanSessionRef(link.getId(), link.getHref());
    }

    /**
     * isPatch false gives an empty exercise list; true leaves exercises null.
     */
    public TrainingPlanSessionImpl(boolean isPatch) {
        if (!isPatch) {
            exercises = new ArrayList<>();
        }
    }

    @Override
    public int compareTo(TrainingPlanSession o) {
        Calendar cal1 = Calendar.getInstance();
        // A missing time counts as "00" for each part, which matches the midnight default in
        // updateSortMs.
        String hr = time == null ? "00" : String.valueOf(time.charAt(0)) + time.charAt(1);
        String mn = time == null ? "00" : String.valueOf(time.charAt(3)) + time.charAt(4);
        String se = time == null ? "00" : String.valueOf(time.charAt(6)) + time.charAt(7);
        cal1.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), Integer.valueOf(hr), Integer.valueOf(mn), Integer.valueOf(se));
        cal1.set(Calendar.MILLISECOND, 0);

        Calendar cal2 = Calendar.getInstance();
        // The other session is read through its TrainingPlanSessionImpl fields, so the same date
        // and time rules apply to both sides; for example, on the same date "09:00:00" against no
        // time gives a positive result.
        LocalDate date2 = ((TrainingPlanSessionImpl) o).date;
        String time2 = ((TrainingPlanSessionImpl) o).time;
        String hr2 = time2 == null ? "00" : String.valueOf(time2.charAt(0)) + time2.charAt(1);
        String mn2 = time2 == null ? "00" : String.valueOf(time2.charAt(3)) + time2.charAt(4);
        String se2 = time2 == null ? "00" : String.valueOf(time2.charAt(6)) + time2.charAt(7);
        cal2.set(date2.getYear(), date2.getMonth(), date2.getDayOfMonth(), Integer.valueOf(hr2), Integer.valueOf(mn2), Integer.valueOf(se2));
        cal2.set(Calendar.MILLISECOND, 0);
        // Both calendars have their milliseconds cleared, so equal times compare as 0.
        return cal1.compareTo(cal2);
    }

    // Parcelable Implementation ---------------------------------------------------------------------------------------

    public static final Parcelable.Creator<TrainingPlanSessionImpl> CREATOR = new Parcelable.Creator<TrainingPlanSessionImpl> () {
        @Override
        public TrainingPlanSessionImpl createFromParcel(Parcel source) {
            return new TrainingPlanSessionImpl(source);
        }

        @Override
        public TrainingPlanSessionImpl[] newArray(int size) {
            return new TrainingPlanSessionImpl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, after the BaseEntity
     * part that super reads.
     */
    private TrainingPlanSessionImpl(Parcel in) {
        super(in);
        type = (PlanType) in.readSerializable();
        date = (LocalDate) in.readValue(LocalDate.class.getClassLoader());
        time = in.readString();
        title = in.readString();
        notes = in.readString();
        status = (SessionStatus) in.readSerializable();

        // read nullable notification reminder
        if (in.readByte() != 0) {
            this.notificationReminder = in.readByte() != 0;
        } else {
            this.notificationReminder = null;
        }

        // read nullable notification reminder time
        if (in.readByte() != 0) {
            this.notificationReminderTime = in.readString();
        } else {
            this.notificationReminderTime = null;
        }

        // read nullable weekNumber
        if (in.readByte() != 0) {
            int readInt = in.readInt();
            // A stored 0 is restored as null rather than 0.
            weekNumber = readInt == 0 ? null : readInt;
        } else {
            weekNumber = null;
        }

        // read nullable weeksTotal
        if (in.readByte() != 0) {
            int readInt = in.readInt();
            // Same rule as weekNumber: a stored 0 is restored as null.
            weeksTotal = readInt == 0 ? null : readInt;
        } else {
            weeksTotal = null;
        }

        // A fresh list is filled here, so a session read from a Parcel always has a non-null
        // exercise list.
        exercises = new ArrayList<>();
        in.readList(exercises, TrainingPlanExercise.class.getClassLoader());
        description = in.readString();
        workout = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseEntity part goes first, and the Parcel constructor's super(in) reads it back.
        super.writeToParcel(dest, flags);
        dest.writeSerializable(type);
        dest.writeValue(date);
        dest.writeString(time);
        dest.writeString(title);
        dest.writeString(notes);
        dest.writeSerializable(status);

        // nullable instance
        dest.writeByte((byte) (notificationReminder == null ? 0 : 1));
        // Each nullable field is a presence byte followed by its value only when present, and the
        // reader depends on that layout.
        if (notificationReminder != null){
            dest.writeByte((byte) (notificationReminder ? 1 : 0));
        }
        // nullable time string
        dest.writeByte((byte) (notificationReminderTime == null ? 0 : 1));
        if (notificationReminderTime != null) {
            dest.writeString(notificationReminderTime);
        }
        // nullable int
        dest.writeByte((byte) (weekNumber == null ? 0 : 1));
        if (weekNumber != null) {
            dest.writeInt(weekNumber);
        }

        // nullable int
        dest.writeByte((byte) (weeksTotal == null ? 0 : 1));
        if (weeksTotal != null) {
            dest.writeInt(weeksTotal);
        }

        // Written after the optional fields and before description and workout, which matches the
        // read order.
        dest.writeList(exercises);
        dest.writeString(description);
        dest.writeString(workout);
    }
}
