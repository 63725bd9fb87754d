/*
 * A data type with an id and a list of fields that can cross Android parcels. The constructor
 * copies the varargs into its own ArrayList. The parcel creator builds a type with no fields and
 * then fills that same list with the parceled fields.
 */
package com.ua.zenvenix.datapoint;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A data type with its id and fields.
 */
public class DataTypeImpl implements DataType {

    private final String id;
    private final List<DataField> fields;

    public DataTypeImpl(String id, DataField... fields) {
        this.id = id;
        // A new ArrayList gives a growable list, which createFromParcel needs to add into;
        // Arrays.asList alone is fixed-size.
        this.fields = new ArrayList<DataField>(Arrays.asList(fields));
    }

    public final String getId() {
        return id;
    }

    public final List<DataField> getFields() {
        // The live list is returned, so changes made by callers change this type's fields.
        return fields;
    }

    @Override
    public DataTypeRef getRef() {
        // The ref keeps only the id, not the fields.
        return new DataTypeRef(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeList(fields);
    }

    public static final Parcelable.Creator<DataTypeImpl> CREATOR = new Parcelable.Creator<DataTypeImpl>() {
        @Override
        public DataTypeImpl createFromParcel(Parcel in) {
            DataTypeImpl type = new DataTypeImpl(in.readString());
            // readList appends to the empty list in the order writeList wrote.
            in.readList(type.fields, DataField.class.getClassLoader());
            return type;
        }

        @Override
        public DataTypeImpl[] newArray(int size) {
            return new DataTypeImpl[size];
        }
    };
}
