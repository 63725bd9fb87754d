package com.ua.zenvenix.sleep;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One event of a sleep time series: from this time (epoch seconds) on, the sleeper was in this
 * state (Sleep.AWAKE, Sleep.LIGHT or Sleep.DEEP).
 */
public class SleepStateEntry implements Parcelable {

    @SerializedName("time")
    long time;

    @SerializedName("state")
    int state;

    public SleepStateEntry(long time, int state) {
        this.time = time;
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(time);
        dest.writeInt(state);
    }

    public static final Parcelable.Creator<SleepStateEntry> CREATOR = new Parcelable.Creator<SleepStateEntry>() {
        @Override
        public SleepStateEntry createFromParcel(Parcel in) {
            return new SleepStateEntry(in.readLong(), in.readInt());
        }

        @Override
        public SleepStateEntry[] newArray(int size) {
            return new SleepStateEntry[size];
        }
    };
}
