/*
 * Holds one summary: a map of values and two dates, filled by Gson from the JSON keys "value",
 * "start_datetime" and "datetime". It also moves through a Parcel. writeToParcel writes
 * startDatetime, then datetime, then the map. The private Parcel constructor reads them back in
 * that same order, so both sides must change together.
 */
package com.ua.zenvenix.aggregate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class AggregateSummaryImpl implements AggregateSummary {

    public static Parcelable.Creator<AggregateSummaryImpl> CREATOR = new Parcelable.Creator() {
        @Override
        public AggregateSummaryImpl createFromParcel(Parcel in) {
            return new AggregateSummaryImpl(in);
        }

        @Override
        public AggregateSummaryImpl[] newArray(int size) {
            return new AggregateSummaryImpl[size];
        }
    };

    @SerializedName("value")
    Map<String, Object> value = new HashMap<String, Object>(4);
    @SerializedName("start_datetime")
     Date startDatetime;
    @SerializedName("datetime")
     Date datetime;

    /**
     * Default Constructor
     */
    public AggregateSummaryImpl() {
    }

    private AggregateSummaryImpl(Parcel in) {
        // writeValue records a null and readValue returns it, so a date that was never set comes
        // back as null.
        startDatetime = (Date) in.readValue(Date.class.getClassLoader());
        datetime = (Date) in.readValue(Date.class.getClassLoader());
        in.readMap(this.value, HashMap.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(startDatetime);
        dest.writeValue(datetime);
        dest.writeMap(value);
    }

}
