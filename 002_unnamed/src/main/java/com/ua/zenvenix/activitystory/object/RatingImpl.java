/*
 * Holds a rating as a Long count and a Double average. Gson fills it from the "count" and
 * "average" keys, and it is passed between Android components as a Parcelable.
 */
package com.ua.zenvenix.activitystory.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RatingImpl implements Rating {
    @SerializedName("count")
    Long count;
    @SerializedName("average")
    Double average;

    public RatingImpl() {}

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed values go through writeValue so that nulls are kept, and the Parcel
        // constructor must read count and then average in this same order.
        dest.writeValue(count);
        dest.writeValue(average);
    }


    public static final Parcelable.Creator<RatingImpl> CREATOR=new Parcelable.Creator<RatingImpl>() {
        @Override
        public RatingImpl createFromParcel(Parcel in) {
            return new RatingImpl(in);
        }


        @Override
        public RatingImpl[] newArray(int size) {
            return new RatingImpl[size];
        }
    };


    private RatingImpl(Parcel in) {
        count = (Long) in.readValue(Long.class.getClassLoader());
        average = (Double) in.readValue(Double.class.getClassLoader());
    }


}
