/*
 * Workout template field entity holding a label, a description, an initial value and a data type
 * field name, filled by Gson from JSON and passed through Parcels after BaseEntity state, in a
 * fixed order.
 */
package com.ua.zenvenix.internal.workout.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.datapoint.DataTypeRef;
import com.ua.zenvenix.internal.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class FieldImpl extends BaseEntity implements Field {

    private static final String DATA_TYPE_KEY = "data_type";

    @SerializedName("label")
    String label;

    @SerializedName("description")
    String description;

    /**
     * Declared as Object, so Gson picks the Java type from the JSON value, such as a Double for a
     * number or a map for an object.
     */
    @SerializedName("initial")
    Object initial;

    @SerializedName("data_type_field")
    String dataTypeField;

    /**
     * Transient and not parcelled, so neither Gson nor the parcel constructor sets it.
     */
    transient DataTypeRef dataTypeRef;

    public FieldImpl() {
    }

    private FieldImpl(Parcel in) {
        super(in);
        label = in.readString();
        description = in.readString();
        // readValue and writeValue tag the value with its type, so initial keeps its kind across a
        // parcel; the order here must match writeToParcel.
        initial = in.readValue(Object.class.getClassLoader());
        dataTypeField = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(label);
        out.writeString(description);
        out.writeValue(initial);
        out.writeString(dataTypeField);
    }

    public static final Parcelable.Creator<FieldImpl> CREATOR = new Parcelable.Creator<FieldImpl>() {
        @Override
        public FieldImpl createFromParcel(Parcel in) {
            return new FieldImpl(in);
        }

        @Override
        public FieldImpl[] newArray(int size) {
            return new FieldImpl[size];
        }
    };

}
