/*
 * A reference to a data type by id alone. Equality, hashing and parceling use only the id, and the
 * href is built from it on each call. Two refs with the same id are interchangeable as map keys.
 */
package com.ua.zenvenix.datapoint;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;

import unnamed.StringFormatter;

/**
 * A reference to a data type by its id, e.g. "sessions_summary" at "/v7.2/data_type/sessions_summary/".
 */
public class DataTypeRef implements EntityRef<DataType> {

    /**
     * Must not be null: equals and hashCode dereference it.
     */
    private final String id;

    public DataTypeRef(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getHref() {
        // Built anew on each call from the id, placed between the fixed path prefix and a trailing
        // slash.
        return StringFormatter.concat("/v7.2/data_type/", id, "/");
    }

    @Override
    public boolean equals(Object o) {
        // Only DataTypeRef instances can be equal, so another EntityRef with the same id is not.
        return o instanceof DataTypeRef && id.equals(((DataTypeRef) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    public static final Parcelable.Creator<DataTypeRef> CREATOR = new Parcelable.Creator<DataTypeRef>() {
        @Override
        public DataTypeRef createFromParcel(Parcel in) {
            // Reads back the single string that writeToParcel writes.
            return new DataTypeRef(in.readString());
        }

        @Override
        public DataTypeRef[] newArray(int size) {
            return new DataTypeRef[size];
        }
    };
}
