/*
 * Goal metric record that Gson fills from "data_type_field", "value" and "operator", and that also
 * travels as a Parcelable. The data type field is a dotted string whose first part names a base
 * data type and whose second part names a field. getDataType and getDataField resolve those parts
 * lazily against BaseDataTypes and cache the results in transient fields. Those fields are neither
 * serialized nor parceled, so they are rebuilt on first use after either.
 */
package com.ua.zenvenix.internal.usergoal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.datapoint.DataField;
import com.ua.zenvenix.datapoint.DataType;
import com.ua.zenvenix.datapoint.DataTypeImpl;

import com.ua.zenvenix.datapoint.BaseDataTypes;
import com.google.gson.annotations.SerializedName;

public class UserGoalMetricImpl implements UserGoalMetric, Parcelable {

    @SerializedName(value = "data_type_field")
    String dataTypeField;

    @SerializedName(value = "value")
    Double value;

    @SerializedName(value = "operator")
    String operator;

    private transient DataType dataType;

    private transient DataField dataField;

    public UserGoalMetricImpl() {
    }

    public UserGoalMetricImpl(String field) {
        this(field, null, null);
    }

    public UserGoalMetricImpl(String field, Double value) {
        this(field, value, null);
    }

    public UserGoalMetricImpl(String field, Double value, String operator) {
        this.dataTypeField = field;
        this.value = value;
        this.operator = operator;
    }

    public DataField getDataField() {
        if (this.dataField == null && this.dataTypeField != null) {
            // The string must contain a dot, or indexing [1] throws; for "a.b.c" the field part is
            // "b". A failed lookup leaves the cache null, so the lookup repeats on the next call.
            String field = this.dataTypeField.split("\\.")[1];
            this.dataField = BaseDataTypes.findDataField(field);
        }

        return this.dataField;
    }

    public DataType getDataType() {
        if (this.dataType == null && this.dataTypeField != null) {
            String type = this.dataTypeField.split("\\.")[0];
            // Look up the base type whose id matches, ignoring case.
            DataTypeImpl found = null;
            // A linear scan with equalsIgnoreCase, so a type part "abc" matches an id "ABC". When
            // nothing matches, the cache stays null and the scan runs again on the next call.
            for (DataType baseType : BaseDataTypes.ALL_BASE_TYPE) {
                if (((DataTypeImpl) baseType).getId().equalsIgnoreCase(type)) {
                    found = (DataTypeImpl) baseType;
                    break;
                }
            }
            this.dataType = found;
        }

        return this.dataType;
    }

    public Double getValue() {
        return value;
    }


    // -------------------------------------------------
    // Parcelable
    // -------------------------------------------------

    private UserGoalMetricImpl(Parcel in) {
        dataTypeField = in.readString();
        // readValue pairs with writeValue below so a null value survives the round trip, and the
        // three reads follow the write order exactly.
        value = (Double) in.readValue(Double.class.getClassLoader());
        operator = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dataTypeField);
        dest.writeValue(value);
        dest.writeString(operator);
    }

    public static final Creator<UserGoalMetricImpl> CREATOR = new Creator<UserGoalMetricImpl>() {
        @Override
        public UserGoalMetricImpl createFromParcel(Parcel in) {
            return new UserGoalMetricImpl(in);
        }

        @Override
        public UserGoalMetricImpl[] newArray(int size) {
            return new UserGoalMetricImpl[size];
        }
    };
}
