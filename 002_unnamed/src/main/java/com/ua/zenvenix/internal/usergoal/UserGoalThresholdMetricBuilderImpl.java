/*
 * Fluent builder for a threshold UserGoalMetricImpl. Each setter writes straight into one metric
 * instance created with the builder. build checks that operator, data type field and value are
 * set, then returns that same instance. Because the builder is Parcelable, a half-filled metric
 * can be saved and restored through the wrapped metric's own Parcel form.
 */
package com.ua.zenvenix.internal.usergoal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.datapoint.DataField;
import com.ua.zenvenix.datapoint.DataFieldImpl;
import com.ua.zenvenix.datapoint.DataType;
import com.ua.zenvenix.datapoint.DataTypeImpl;

import com.ua.zenvenix.datapoint.BaseDataTypes;
import com.ua.zenvenix.Operator;
import unnamed.SdkInitializer;

public class UserGoalThresholdMetricBuilderImpl implements Parcelable {

    private UserGoalMetricImpl userGoalMetric;

    public UserGoalThresholdMetricBuilderImpl() {
        super();
        userGoalMetric = new UserGoalMetricImpl();
    }

    public UserGoalThresholdMetricBuilderImpl setDataTypeField(DataType dataType, DataField dataField) {
        // A type and field pair that do not belong together is ignored without error, so the field
        // keeps its earlier value or stays null for build's check to catch.
        if (BaseDataTypes.isFieldOfType(dataType, dataField)) {
            // Produces "typeId.fieldId", the dotted form that UserGoalMetricImpl later splits to
            // resolve the type and the field.
            userGoalMetric.dataTypeField = ((DataTypeImpl) dataType).getId() + "." + ((DataFieldImpl) dataField).getId();
        }
        return this;
    }

    public UserGoalThresholdMetricBuilderImpl setOperator(Operator operator) {
        // The operator is stored as its toString text, so passing null throws here.
        userGoalMetric.operator = operator.toString();
        return this;
    }

    public UserGoalThresholdMetricBuilderImpl setValue(Double val) {
        this.userGoalMetric.value = val;
        return this;
    }

    /**
     * Builds a UserGoalMetric
     */
    public UserGoalMetricImpl build() {
        SdkInitializer.checkNotNull(userGoalMetric.operator, "Operator");
        SdkInitializer.checkNotNull(userGoalMetric.dataTypeField, "Data field");
        SdkInitializer.checkNotNull(userGoalMetric.value, "Value");

        // No copy is made, so setters called after build change the metric already returned.
        return userGoalMetric;
    }


    // -------------------------------------------------
    // Parcelable
    // -------------------------------------------------

    private UserGoalThresholdMetricBuilderImpl(Parcel in) {
        userGoalMetric = in.readParcelable(UserGoalMetricImpl.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userGoalMetric, 0);
    }

    public static final Creator<UserGoalThresholdMetricBuilderImpl> CREATOR = new Creator<UserGoalThresholdMetricBuilderImpl>() {
        @Override
        public UserGoalThresholdMetricBuilderImpl createFromParcel(Parcel in) {
            return new UserGoalThresholdMetricBuilderImpl(in);
        }

        @Override
        public UserGoalThresholdMetricBuilderImpl[] newArray(int size) {
            return new UserGoalThresholdMetricBuilderImpl[size];
        }
    };
}
