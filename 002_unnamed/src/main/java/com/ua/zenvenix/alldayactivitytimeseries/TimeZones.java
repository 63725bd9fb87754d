/*
 * Keeps time zone entries as two index-aligned arrays, epochs and designations. An instance is
 * built empty (for the JSON adapter), from a map, or from a Parcel. writeToParcel writes epochs
 * and then designations, and the Parcel constructor reads them in that same order.
 */
package com.ua.zenvenix.alldayactivitytimeseries;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class TimeZones implements Parcelable {

    public static final Creator<TimeZones> CREATOR = new Creator() {
        @Override
        public TimeZones createFromParcel(Parcel in) {
            return new TimeZones(in);
        }

        @Override
        public TimeZones[] newArray(int size) {
            return new TimeZones[size];
        }
    };

    long[] epochs;
    String[] designations;

    public TimeZones() {
    }

    public TimeZones(Map<Long, String> timeZones) {
        epochs = new long[timeZones.size()];
        designations = new String[timeZones.size()];
        int i = 0;
        // The arrays follow the map's iteration order; a TreeMap, for example, gives ascending
        // epochs.
        for (Map.Entry<Long, String> e : timeZones.entrySet()) {
            // Unboxing a null key throws NullPointerException.
            epochs[i] = e.getKey();
            designations[i] = e.getValue();
            i += 1;
        }
    }

    private TimeZones(Parcel in) {
        // A null array written to the Parcel is read back as null.
        epochs = in.createLongArray();
        designations = in.createStringArray();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLongArray(epochs);
        dest.writeStringArray(designations);
    }

}
