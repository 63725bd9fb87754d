/*
 * Holds one named heart rate zone, given by integer start and end bounds, that Gson fills from the
 * JSON keys "name", "start" and "end". It also travels through an Android Parcel: writeToParcel
 * writes the base entity state and then the three fields, and the private Parcel constructor reads
 * them back in that same order.
 */
package com.ua.zenvenix.heartrate;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a heart rate zone from a user's heart rate zone configuration.
 */
public class HeartRateZone extends BaseEntity implements Parcelable {
    @SerializedName("name") private String name;
    @SerializedName("start") private int start;
    @SerializedName("end") int end;

    /** Default constructor for {@link HeartRateZone} */
    public HeartRateZone() { }

    public HeartRateZone(String name,int start, int end){
        this.name = name;
        this.start = start;
        this.end = end;
    }

    /**
     * The reads must match the order of writes in writeToParcel: base entity state through super,
     * then name, start and end. A mismatch would put values into the wrong fields.
     */
    private HeartRateZone(Parcel in) {
        super(in);
        name = in.readString();
        start = in.readInt();
        end = in.readInt();
    }

    /**
     * Android uses this creator to rebuild single zones and arrays of zones from a Parcel.
     */
    public static final Creator<HeartRateZone> CREATOR = new Creator<HeartRateZone>() {
        @Override
        public HeartRateZone createFromParcel(Parcel in) {
            return new HeartRateZone(in);
        }

        @Override
        public HeartRateZone[] newArray(int size) {
            return new HeartRateZone[size];
        }
    };

    public final String getName() {
    	return name;
    }

    public final int getStart(){
        return start;
    }

    public final int getEnd() {
    	return end;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The base entity state goes first so the Parcel constructor can hand it to super before
        // reading its own fields.
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeInt(start);
        dest.writeInt(end);
    }
}
