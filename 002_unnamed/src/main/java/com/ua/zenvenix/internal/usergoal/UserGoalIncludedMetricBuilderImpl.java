/*
 * Builds a UserGoalMetricImpl for an included metric, which holds only its data type and field
 * key. setDataTypeField sets the key only for pairs that BaseDataTypes accepts, and build rejects
 * a metric whose key was never set, so an unsupported pair fails at build time. The builder
 * parcels only its metric.
 */
package com.ua.zenvenix.internal.usergoal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.datapoint.DataField;
import com.ua.zenvenix.datapoint.DataFieldImpl;
import com.ua.zenvenix.datapoint.DataType;
import com.ua.zenvenix.datapoint.DataTypeImpl;

import com.ua.zenvenix.datapoint.BaseDataTypes;
import unnamed.StringFormatter;
import unnamed.SdkInitializer;

public class UserGoalIncludedMetricBuilderImpl implements Parcelable{

    private UserGoalMetricImpl userGoalMetric;

    public UserGoalIncludedMetricBuilderImpl() {
        //Init object
        this.userGoalMetric = new UserGoalMetricImpl();
    }

    /**
     * Returns the held instance, not a copy, so it can be modified later through this builder.
     */
    public final UserGoalMetricImpl build() {
        SdkInitializer.checkNotNull(userGoalMetric.dataTypeField, "Data field");
        return this.userGoalMetric;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final UserGoalIncludedMetricBuilderImpl setDataTypeField(DataType dataType, DataField datafield) {
        if (BaseDataTypes.isSupported(dataType, datafield)) {
            // The key is built by StringFormatter.concat from the data type id, ".", and the data
            // field id. An unsupported pair leaves any earlier key in place.
            userGoalMetric.dataTypeField = StringFormatter.concat(((DataTypeImpl) dataType).getId(), ".", ((DataFieldImpl) datafield).getId());
        }
        return this;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userGoalMetric, 0);
    }

    public UserGoalIncludedMetricBuilderImpl(Parcel in, int flags) {
        this(in);
    }

    /**
     * Reads the single metric that writeToParcel wrote.
     */
    private UserGoalIncludedMetricBuilderImpl(Parcel in) {
        this.userGoalMetric = in.readParcelable(UserGoalMetricImpl.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserGoalIncludedMetricBuilderImpl> CREATOR = new Parcelable.Creator<UserGoalIncludedMetricBuilderImpl>() {
        public UserGoalIncludedMetricBuilderImpl createFromParcel(Parcel source) {
            return new UserGoalIncludedMetricBuilderImpl(source, 0);
        }

        public UserGoalIncludedMetricBuilderImpl[] newArray(int size) {
            return new UserGoalIncludedMetricBuilderImpl[size];
        }
    };
}
