/*
 * Parcelable state of a time picker that keeps the hour on a 24-hour scale and converts it for
 * display by hourFormat, where 1 means 24-hour and any other value means 12-hour with amPm (1 =
 * PM). The setters keep hour, minute and amPm consistent. equals, hashCode and the parcel all
 * cover hour, minute, second and hourFormat, but not amPm.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TimePickerState implements Parcelable {
    public static final Parcelable.Creator<TimePickerState> CREATOR = new TypedParcelableCreator((byte) 15);
    public int hour;
    public int minute;
    /**
     * Input filter capped at 59.
     */
    public final MaxValueInputFilter minuteWheel;
    public final int hourFormat;
    public int second;
    public int amPm;
    /**
     * Capped at 23 in 24-hour mode and at 12 otherwise.
     */
    public final MaxValueInputFilter hourWheel;

    public TimePickerState(int hourFormat) {
        // Starts at hour 0, minute 0, second 10.
        this(0, 0, 10, hourFormat);
    }

    public static String formatLocalized(Resources resources, CharSequence nString, String format) {

        try {
            // Parses nString as an int and formats it with the configuration locale; for example,
            // "7" with "%02d" gives "07". Non-numeric text returns null.
            return String.format(resources.getConfiguration().locale, format,
                    Integer.parseInt(String.valueOf(nString)));
        } catch (NumberFormatException err) {
            return null;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getDisplayHour() {
        int localizedHour = this.hour;
        if (this.hourFormat == 1) {
            return localizedHour % 24;
        } else {
            // In 12-hour mode both 0 and 12 display as 12. Otherwise PM subtracts 12, so hour 15
            // with amPm 1 shows 3.
            if (localizedHour % 12 == 0) {
                return 12;
            }

            return this.amPm == 1 ? localizedHour - 12 : localizedHour;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof TimePickerState)) {
            return false;
        } else {
            TimePickerState that = (TimePickerState) object;
            return this.hour == that.hour && this.minute == that.minute && this.hourFormat == that.hourFormat && this.second == that.second;
        }
    }

    public final void setHour(int hour) {
        if (this.hourFormat == 1) {
            this.hour = hour;
        } else {
            // Takes the input modulo 12 and adds 12 for PM: setHour(12) stores 12 in PM and 0 in
            // AM.
            this.hour = hour % 12 + (this.amPm == 1 ? 12 : 0);
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.hourFormat, this.hour, this.minute, this.second});
    }

    public final void setMinute(int minute) {
        // Wraps values past 59, e.g. 75 becomes 15.
        this.minute = minute % 60;
    }

    public final void setAmPm(int amPm) {
        // Only an actual change shifts the hour by 12, e.g. 9 becomes 21 when switching to PM;
        // setting the same value again does nothing.
        if (amPm != this.amPm) {
            this.amPm = amPm;
            int hour = this.hour;
            if (hour < 12 && amPm == 1) {
                this.hour = hour + 12;
            } else if (hour >= 12 && amPm == 0) {
                this.hour = hour - 12;
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.hour);
        parcel.writeInt(this.minute);
        parcel.writeInt(this.second);
        // amPm is not written, so any reader of this parcel must take the four ints in this order.
        parcel.writeInt(this.hourFormat);
    }

    public TimePickerState(int hour, int minute, int second, int hourFormat) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.hourFormat = hourFormat;
        // amPm is derived from the hour, so hours of 12 and above start as PM.
        this.amPm = hour >= 12 ? 1 : 0;
        this.minuteWheel = new MaxValueInputFilter(59);
        this.hourWheel = new MaxValueInputFilter(hourFormat == 1 ? 23 : 12);
    }
}
