package com.ua.zenvenix.sleep;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The sleep entity as read from the service, which SleepAdapter produces. It adds the aggregates
 * object to the base fields. Parcelling calls the base class first, then appends the aggregates,
 * so the reading side must take them in the same order.
 */
public class SleepImpl extends BaseSleepImpl
{

    @SerializedName("aggregates")
    Aggregates aggregates;

    public SleepImpl() {}

    /**
     * The base constructor consumes all shared fields before the aggregates are read here.
     */
    public SleepImpl(Parcel in) {
        super(in);
        this.aggregates = in.readParcelable(SleepImpl.Aggregates.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.aggregates, 0);
    }

    public static final Creator<SleepImpl> CREATOR = new Creator<SleepImpl>() {
        public SleepImpl createFromParcel(Parcel in) {
            return new SleepImpl(in);
        }

        public SleepImpl[] newArray(int size) {
            return new SleepImpl[size];
        }
    };

    /**
     * Holds a total sum and the per-category details. The default constructor pre-fills details,
     * so a default-built instance has no null details. The Parcel order is sum then details on
     * both sides.
     */
    public static class Aggregates implements Parcelable {

        @SerializedName("details")
        BaseSleepImpl.AggregateDetails details;

        @SerializedName("sum")
        int sum;

        public Aggregates() {
            this.details = new BaseSleepImpl.AggregateDetails();
        }

        private Aggregates(Parcel in) {
            this.sum = in.readInt();
            this.details = in.readParcelable(BaseSleepImpl.AggregateDetails.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.sum);
            dest.writeParcelable(this.details, 0);
        }

        public static final Creator<Aggregates> CREATOR = new Creator<Aggregates>() {
            @Override
            public Aggregates createFromParcel(Parcel in) {
                return new Aggregates(in);
            }

            @Override
            public Aggregates[] newArray(int size) {
                return new Aggregates[size];
            }
        };
    }
}
