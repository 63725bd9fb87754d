/*
 * Holds a price range as a currency string plus base and msrp Range values. Gson fills it from the
 * JSON keys named in the annotations, and it is passed between Android components as a Parcelable.
 */
package com.ua.zenvenix.activitystory.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PriceRangeImpl implements PriceRange {
    @SerializedName("currency")
    String currency;
    @SerializedName("base")
    Range base;
    @SerializedName("msrp")
    Range msrp;

    /**
     * Gives Gson a no-arg constructor to build instances with.
     */
    public PriceRangeImpl() {}

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private Parcel constructor reads these three values back in this same order, so both
        // must change together; writeValue also lets a null range survive the round trip.
        dest.writeString(currency);
        dest.writeValue(base);
        dest.writeValue(msrp);
    }


    public static final Parcelable.Creator<PriceRangeImpl> CREATOR=new Parcelable.Creator<PriceRangeImpl>() {
        @Override
        public PriceRangeImpl createFromParcel(Parcel in) {
            return new PriceRangeImpl(in);
        }


        @Override
        public PriceRangeImpl[] newArray(int size) {
            return new PriceRangeImpl[size];
        }
    };


    private PriceRangeImpl(Parcel in ) {
        currency = in.readString();
        base = (Range) in.readValue(Range.class.getClassLoader());
        msrp = (Range) in.readValue(Range.class.getClassLoader());
    }


}
