/*
 * An immutable data field compared by value: two instances with the same id and value kind are
 * equal and hash alike. BaseDataTypes.isFieldOfType uses list contains, which relies on this, so
 * its constants still match the new instances a parcel round trip creates.
 */
package com.ua.zenvenix.datapoint;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A field of a data type: its id and the kind of value it holds ("int", "float" or "string").
 */
public class DataFieldImpl implements DataField {

    private final String id;
    private final String type;

    public DataFieldImpl(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public final String getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataFieldImpl)) {
            return false;
        }
        DataFieldImpl other = (DataFieldImpl) o;
        // id must not be null, or this throws; type may be null, and two null types count as
        // equal.
        return id.equals(other.id) && (type == null ? other.type == null : type.equals(other.type));
    }

    @Override
    public int hashCode() {
        // Example: for id "steps_sum" with type "int", the hash is 31 times the id's hash plus the
        // type's hash. A null type adds 0.
        return 31 * id.hashCode() + (type == null ? 0 : type.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
    }

    public static final Parcelable.Creator<DataFieldImpl> CREATOR = new Parcelable.Creator<DataFieldImpl>() {
        @Override
        public DataFieldImpl createFromParcel(Parcel in) {
            // The reads follow the write order in writeToParcel: id first, then type.
            return new DataFieldImpl(in.readString(), in.readString());
        }

        @Override
        public DataFieldImpl[] newArray(int size) {
            return new DataFieldImpl[size];
        }
    };
}
