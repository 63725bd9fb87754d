package com.velvadex.android.common;

import android.content.Context;
import android.text.format.DateUtils;

import com.ua.zenvenix.LocalDate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A point in time on the device's calendar (months count from 0, as Calendar's do), read and set
 * by its fields, parsed from the server's forms and shown in the user's date and time formats.
 */
public class DateTime {
    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String SERVER_DATE_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ssXXX";

    private final Calendar calendar = Calendar.getInstance();

    /** Now. */
    public DateTime() {
    }

    public DateTime(long timeInMillis) {
        calendar.setTimeInMillis(timeInMillis);
    }

    /** The given time, or now when there is none. */
    public DateTime(Date date) {
        if (date != null) {
            calendar.setTime(date);
        }
    }

    public DateTime(DateTime other) {
        calendar.setTimeZone(other.calendar.getTimeZone());
        calendar.setTimeInMillis(other.getTimeInMillis());
    }

    /** The start of the given day, or now when there is none. */
    public DateTime(LocalDate date) {
        if (date != null) {
            calendar.clear();
            calendar.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
        }
    }

    public static Calendar getCalenderFromDateTime(DateTime dateTime) {
        return (Calendar) dateTime.calendar.clone();
    }

    public static String getDisplayDate(Date date) {
        return date == null ? null : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    public static String getDisplayDate(Calendar calendar) {
        return getDisplayDate(calendar.getTime());
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public Date getTime() {
        return calendar.getTime();
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }

    public void setDate(int year, int month, int day) {
        calendar.set(year, month, day);
    }

    /** A server date, "yyyy-MM-dd"; text in another form leaves the date as it was. */
    public void setDate(String serverDate) {
        Date date = parse(SERVER_DATE, serverDate);
        if (date != null) {
            Calendar parsed = Calendar.getInstance();
            parsed.setTime(date);
            setDate(parsed.get(Calendar.YEAR), parsed.get(Calendar.MONTH), parsed.get(Calendar.DAY_OF_MONTH));
        }
    }

    public void setTime(int hour, int minute, int second) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public void setDateTime(long timeInMillis) {
        calendar.setTimeInMillis(timeInMillis);
    }

    public void setTimeZone(TimeZone timeZone) {
        calendar.setTimeZone(timeZone);
    }

    /** A server time with its zone's offset, e.g. "2023-01-05T19:10:34-05:00"; text in another form is ignored. */
    public void setDateTimeTimeZone(String serverDateTime) {
        Date date = parse(SERVER_DATE_TIME_ZONE, serverDateTime);
        if (date != null) {
            calendar.setTime(date);
        }
    }

    /** The date in the user's medium form, e.g. "Jan 5, 2023". */
    public String getDisplayDate(Context context) {
        return android.text.format.DateFormat.getMediumDateFormat(context).format(getTime());
    }

    /** The date in the user's long form, e.g. "January 5, 2023". */
    public String getLocaleDisplayDate(Context context) {
        return android.text.format.DateFormat.getLongDateFormat(context).format(getTime());
    }

    /** The date in the long form of the device's locale, where no context is at hand. */
    public String getLocaleDisplayDate() {
        return DateFormat.getDateInstance(DateFormat.LONG).format(getTime());
    }

    /** The date in the user's numeric form, as dates of birth are entered. */
    public String getServerDisplayDate(Context context) {
        return android.text.format.DateFormat.getDateFormat(context).format(getTime());
    }

    /** The time of day in the user's 12 or 24 hour form. */
    public String getLocaleTime(Context context) {
        return android.text.format.DateFormat.getTimeFormat(context).format(getTime());
    }

    /** How long ago this was, e.g. "5 minutes ago" or "2 days ago". */
    public String howLongAgo(Context context) {
        return DateUtils.getRelativeTimeSpanString(getTimeInMillis(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** How long ago this was when it is today, else its date. */
    public String howLongAgoToday(Context context) {
        return DateUtils.isToday(getTimeInMillis()) ? howLongAgo(context) : getDisplayDate(context);
    }

    /** Calendar days from this date to today: 0 today, 1 yesterday. */
    public int daysAgo() {
        Calendar day = startOfDay(calendar);
        Calendar today = startOfDay(Calendar.getInstance(calendar.getTimeZone()));
        int days = 0;
        while (day.before(today)) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DateTime && ((DateTime) other).getTimeInMillis() == getTimeInMillis();
    }

    @Override
    public int hashCode() {
        return Long.valueOf(getTimeInMillis()).hashCode();
    }

    private static Calendar startOfDay(Calendar source) {
        Calendar day = (Calendar) source.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static Date parse(String pattern, String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text.trim());
        } catch (ParseException e) {
            MmfLogger.warn(DateTime.class, "not a server date: " + text);
            return null;
        }
    }
}
