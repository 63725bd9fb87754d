package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model for a single value of a workout insight coaching cue.
 */
public class InsightValue implements Parcelable {

    /**
     * These strings are compared with the descriptor read from JSON. Changing one stops the
     * matching Insight getter from finding its value.
     */
    static final String DESCRIPTOR_MIN = "target_range_min";
    static final String DESCRIPTOR_MAX = "target_range_max";
    static final String DESCRIPTOR_TARGET = "target";
    static final String DESCRIPTOR_ACTUAL = "actual";

    // DataTypeId associated with this coaching cue
    @SerializedName("data_type_id")
    String dataTypeId;

    // The type of coaching cue value. Options are: 1. target_range_min 2. target_range_max 3. target 4. actual
    @SerializedName("descriptor")
    String descriptor;

    // Field associated with this coaching cue
    @SerializedName("field")
    String field;

    // The actual numeric value of the field
    @SerializedName("value")
    Double value;

    public InsightValue() {
    }

    /**
     * Reads in writeToParcel's order: dataTypeId, field, descriptor, value. This differs from the
     * declaration order, so both sides must change together.
     */
    private InsightValue(Parcel in) {
        dataTypeId = in.readString();
        field = in.readString();
        descriptor = in.readString();
        // readValue and writeValue keep a missing value as null instead of turning it into 0.0.
        value = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dataTypeId);
        dest.writeString(field);
        dest.writeString(descriptor);
        dest.writeValue(value);
    }

    public static final Creator<InsightValue> CREATOR = new Creator<InsightValue>() {
        @Override
        public InsightValue createFromParcel(Parcel in) {
            return new InsightValue(in);
        }

        @Override
        public InsightValue[] newArray(int size) {
            return new InsightValue[size];
        }
    };
}
