/*
 * Holds a day as three ints with a zero-based month and converts it to and from the API's text, a
 * Calendar and a Parcel. fromString and toString invert each other by shifting the month one each
 * way: month text 03 is stored as 2 and written back as 03.
 */
package com.ua.zenvenix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * A calendar day without a time or zone. The month counts from 0, as in java.util.Calendar; the
 * text form is the API's "yyyy-MM-dd".
 */
public class LocalDate implements Parcelable {
    private final int year;
    private final int month;
    private final int dayOfMonth;

    /**
     * Stores the numbers as given without checking them; fromCalendar passes Calendar's zero-based
     * month straight in.
     */
    public LocalDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * Reads the "yyyy-MM-dd" form that toString writes.
     */
    public static LocalDate fromString(String text) {
        // Null text fails in trim, a non-numeric part makes parseInt throw NumberFormatException,
        // and any split other than three parts, such as one with a leading minus, is rejected
        // below.
        String[] parts = text.trim().split("-");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Not a yyyy-MM-dd date: " + text);
        }
        return new LocalDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
    }

    /**
     * The day the calendar is set to.
     */
    public static LocalDate fromCalendar(java.util.Calendar calendar) {
        return new LocalDate(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalDate)) return false;
        LocalDate that = (LocalDate) o;
        return year == that.year && month == that.month && dayOfMonth == that.dayOfMonth;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields that equals compares, so equal dates hash alike; year
        // 1, month 0, day 1 gives (12 + 0) * 31 + 1 = 373.
        return (year * 12 + month) * 31 + dayOfMonth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(dayOfMonth);
    }

    public static final Creator<LocalDate> CREATOR = new Creator<LocalDate>() {
        @Override
        public LocalDate createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads follow writeToParcel's order of
            // year, month, day.
            return new LocalDate(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public LocalDate[] newArray(int size) {
            return new LocalDate[size];
        }
    };
}
