/*
 * Holds a list of Aggregate entities whose entries sit under the JSON key "aggregates". Most of
 * the behaviour comes from AbstractEntityList, and rebuilding from a Parcel goes through CREATOR
 * and the superclass Parcel constructor.
 */
package com.ua.zenvenix.aggregate;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * A list of Aggregate entities
 */
public class AggregateList extends AbstractEntityList<Aggregate, AggregateListRef> {

    private static final String LIST_KEY = "aggregates";

    public static Parcelable.Creator<AggregateList> CREATOR = new Parcelable.Creator() {
        @Override
        public AggregateList createFromParcel(Parcel in) {
            return new AggregateList(in);
        }

        @Override
        public AggregateList[] newArray(int size) {
            return new AggregateList[size];
        }
    };

    public AggregateList(Parcel in) {
        super(in);
    }

    public AggregateList() {
    }

    @Override
    public final String getListKey() {
        return LIST_KEY;
    }

    /**
     * Returns an AggregateListRef for whatever URI is passed in.
     */
    @Override
    public final EntityListRef createRef(String uri) {
        return new AggregateListRef(uri);
    }

}
