/*
 * An aggregate that Gson fills from the API's "period" and "summary" objects plus BaseEntity's
 * links. It is rebuilt from a parcel that holds BaseEntity's data first, then the period, then the
 * summary.
 */
package com.ua.zenvenix.aggregate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.internal.Period;

/**
 * An aggregate: the period it sums over and its summary.
 */
public class AggregateImpl extends BaseEntity implements Aggregate {

    @SerializedName("period")
    Period period;

    @SerializedName("summary")
    AggregateSummary summary;

    public AggregateImpl() {
    }

    protected AggregateImpl(Parcel in) {
        // BaseEntity's data leads the parcel, so super(in) must run before the two fields are
        // read, in the order writeToParcel writes them.
        super(in);
        // A null written by writeParcelable reads back as null, so a missing period or summary
        // survives the round trip.
        period = in.readParcelable(Period.class.getClassLoader());
        summary = in.readParcelable(AggregateSummary.class.getClassLoader());
    }

    public Period getPeriod() {
        return period;
    }

    public AggregateSummary getSummary() {
        return summary;
    }

    @Override
    public EntityRef<Aggregate> getRef() {
        // Built from the "self" link. With no such link the aggregate has no ref and this returns
        // null.
        Link self = getLink("self");
        return self == null ? null : new LinkEntityRef<Aggregate>(self.getId(), self.getHref());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after BaseEntity's data and in the order the parcel constructor reads them:
        // period, then summary.
        dest.writeParcelable(period, flags);
        dest.writeParcelable(summary, flags);
    }

    public static final Parcelable.Creator<AggregateImpl> CREATOR = new Parcelable.Creator<AggregateImpl>() {
        @Override
        public AggregateImpl createFromParcel(Parcel in) {
            return new AggregateImpl(in);
        }

        @Override
        public AggregateImpl[] newArray(int size) {
            return new AggregateImpl[size];
        }
    };
}
