/*
 * Holds a start and end LocalDate, filled by Gson from the JSON keys start and end, and carries
 * them through an Android Parcel; the parcel constructor reads the two dates in the same order
 * that writeToParcel writes them.
 */
package com.ua.zenvenix.user.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.LocalDate;

import com.google.gson.annotations.SerializedName;

/**
 * Represents an aggregate period
 */
public class AggregatePeriodImpl implements AggregatePeriod {

    @SerializedName("start")
    LocalDate mStartDate;

    @SerializedName("end")
    LocalDate mEndDate;

    public AggregatePeriodImpl() {
    }

    private AggregatePeriodImpl(Parcel in) {
        // Start is read before end to match writeToParcel; changing the order on only one side
        // would swap the two dates.
        mStartDate = in.readParcelable(LocalDate.class.getClassLoader());
        mEndDate = in.readParcelable(LocalDate.class.getClassLoader());
    }

    public final LocalDate getStartDate() {
        return mStartDate;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mStartDate, 0);
        dest.writeParcelable(mEndDate, 0);
    }

    /**
     * Android rebuilds instances from a Parcel through this creator, which calls the private
     * constructor.
     */
    public static Parcelable.Creator<AggregatePeriodImpl> CREATOR = new Parcelable.Creator<AggregatePeriodImpl>() {
        @Override
        public AggregatePeriodImpl createFromParcel(Parcel in) {
            return new AggregatePeriodImpl(in);
        }

        @Override
        public AggregatePeriodImpl[] newArray(int size) {
            return new AggregatePeriodImpl[size];
        }
    };
}
