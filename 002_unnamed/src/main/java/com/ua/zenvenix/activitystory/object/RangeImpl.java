/*
 * Holds a numeric min and max pair that Gson decodes from the "min" and "max" keys, and that is
 * passed between Android components as a Parcelable.
 */
package com.ua.zenvenix.activitystory.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RangeImpl implements Range {
    @SerializedName("min")
    Double min;
    @SerializedName("max")
    Double max;

    public RangeImpl() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // max is written before min, and the Parcel constructor reads max first too; changing the
        // order on only one side would swap the bounds.
        dest.writeValue(max);
        dest.writeValue(min);
    }


    public static final Parcelable.Creator<RangeImpl> CREATOR=new Parcelable.Creator<RangeImpl>() {
        @Override
        public RangeImpl createFromParcel(Parcel in) {
            return new RangeImpl(in);
        }


        @Override
        public RangeImpl[] newArray(int size) {
            return new RangeImpl[size];
        }
    };


    public RangeImpl(Parcel in) {
        // readValue gives back null for a bound that was written as null.
        max = (Double) in.readValue(Double.class.getClassLoader());
        min = (Double) in.readValue(Double.class.getClassLoader());
    }


}
