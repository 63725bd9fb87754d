package com.ua.zenvenix.premium.tos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * The implementation of the {@link com.ua.zenvenix.EntityList} for the {@link Tos} type.
 */
public class TosEntityListImpl extends AbstractEntityList<Tos,TosEntityListRef> {

    /**
     * The key used to get the collection of tos entries from the JSON
     */
    private static final String COLLECTION_KEY = "tos";

    /**
     * Construct a new tos list.
     */
    public TosEntityListImpl() {
        super();
    }

    /**
     * To get a new Tos list based on a Parcel.
     */
    public static final Parcelable.Creator<TosEntityListImpl> CREATOR
            = new Parcelable.Creator<TosEntityListImpl>() {
        public TosEntityListImpl createFromParcel(Parcel in) {
            return new TosEntityListImpl(in);
        }

        public TosEntityListImpl[] newArray(int size) {
            return new TosEntityListImpl[size];
        }
    };

    /**
     * Parcel behavior.
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /**
     * To get a new Tos list based on a Parcel.
     */
    private TosEntityListImpl(Parcel in) {
        // Reads exactly what the base class wrote, because this class adds no fields of its own.
        super(in);
    }

    /**
     * Name of the JSON array that holds the entries, here "tos".
     */
    @Override
    public String getListKey() {
        return COLLECTION_KEY;
    }

    /**
     * Refs built here are TosEntityListRef, which holds only the href.
     */
    @Override
    public EntityListRef createRef(String href) {
        return new TosEntityListRef(href);
    }
}
