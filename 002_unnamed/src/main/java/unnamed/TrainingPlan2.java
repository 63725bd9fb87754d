/*
 * Training plan entity whose fields map to JSON keys and also travel through a Parcel. The Parcel
 * constructor reads the fields after the base entity, in exactly the order writeToParcel writes
 * them, so the two must change together.
 */
package unnamed;

import android.os.Parcel;

import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity class for a Training Plan.
 */
public abstract class TrainingPlan2 extends BaseEntity {

    @JsonKey("type")
    public PlanType type;

    @JsonKey("start_date")
    public LocalDate startDate;

    @JsonKey("end_date")
    public LocalDate endDate;

    @JsonKey("name")
    public String name;

    @JsonKey("notification_reminder")
    public Boolean notificationReminder;

    @JsonKey("notification_reminder_time")
    public String notificationReminderTime;

    /**
     * Starts empty so a plan built with the default constructor writes a count of 0.
     */
    @JsonKey("week_days")
    public List<WeekDay> weekDays = new ArrayList<>();

    @JsonKey("stopped")
    public Boolean stopped;

    public TrainingPlan2() {

    }

    public TrainingPlan2(Parcel in) {
        super(in);

        type = (PlanType) in.readSerializable();
        startDate= (LocalDate) in.readValue(LocalDate.class.getClassLoader());
        endDate = (LocalDate) in.readValue(LocalDate.class.getClassLoader());
        name = in.readString();

        // Stored as a byte, so a null written as 0 reads back as false.
        notificationReminder = in.readByte() != 0;
        notificationReminderTime = in.readString();

        weekDays = new ArrayList<WeekDay>();
        // Count-prefixed list; the count written in writeToParcel drives this loop.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            WeekDay temp = (WeekDay) in.readSerializable();
            weekDays.add(temp);
        }

        stopped  = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeSerializable(type);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeString(name);

        // Null and false both become 0.
        dest.writeByte((byte) (notificationReminder != null && notificationReminder ? 0x01 : 0x00));
        dest.writeString(notificationReminderTime);

        // The count goes first so the reading constructor knows how many items follow.
        dest.writeInt(weekDays.size());
        for (WeekDay weekDay: weekDays) {
            dest.writeSerializable(weekDay);
        }
        // Null and false both become 0, read back as false.
        dest.writeByte((byte) (stopped != null && stopped ? 1 : 0));
    }
}
