/*
 * Holds the fields that both training-plan kinds share and carries them through Gson and Parcel.
 * Each annotation gives the field's JSON key. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, after the BaseEntity part.
 */
package unnamed;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * What dynamic and recurring training plans share: name, kind, dates, training days and the
 * reminder.
 */
public abstract class BaseTrainingPlan extends BaseEntity {

    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public PlanType type;
    @SerializedName("start_date")
    public LocalDate startDate;
    @SerializedName("end_date")
    public LocalDate endDate;
    @SerializedName("week_days")
    public List<WeekDay> weekDays;
    @SerializedName("notification_reminder")
    public Boolean notificationReminder;
    @SerializedName("notification_reminder_time")
    public String notificationReminderTime;
    @SerializedName("stopped")
    public Boolean stopped;

    protected BaseTrainingPlan() {
    }

    /**
     * Must read the same values, in the same order and with the matching Parcel methods, as
     * writeToParcel; a new field has to be added at the same position in both.
     */
    protected BaseTrainingPlan(Parcel in) {
        super(in);
        name = in.readString();
        type = (PlanType) in.readSerializable();
        startDate = in.readParcelable(LocalDate.class.getClassLoader());
        endDate = in.readParcelable(LocalDate.class.getClassLoader());
        // This class's loader is used to rebuild the list elements; a list written as null comes
        // back as null.
        weekDays = in.readArrayList(BaseTrainingPlan.class.getClassLoader());
        // readValue and writeValue keep a null Boolean distinct from false, which a primitive
        // boolean write could not do.
        notificationReminder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        notificationReminderTime = in.readString();
        stopped = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeSerializable(type);
        dest.writeParcelable(startDate, flags);
        dest.writeParcelable(endDate, flags);
        // Copies into an ArrayList<Object> to fit writeList's parameter type, and writes null when
        // there is no list.
        dest.writeList(weekDays == null ? null : new ArrayList<Object>(weekDays));
        dest.writeValue(notificationReminder);
        dest.writeString(notificationReminderTime);
        dest.writeValue(stopped);
    }
}
