/*
 * The criteria of a user goal, mapped by Gson and by Android Parcel: optional tags, a scope,
 * included metrics and groups of threshold metrics. Besides the Parcel round trip, a copy
 * constructor makes a deep copy that rebuilds every metric through the metric builders. Both the
 * Parcel read and the copy turn empty lists into null, so readers must treat null as none.
 */
package com.ua.zenvenix.internal.usergoal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.OperatorMapper;

public class UserGoalCriteriaImpl implements UserGoalCriteria {

    @SerializedName(value="tags")
    List<String> tags;

    @SerializedName(value="scope")
    String scope;
    
    @SerializedName(value="includes_metrics")
    List<UserGoalMetric> includes;

    @SerializedName(value="threshold_metrics")
    List<List<UserGoalMetric>> thresholds;

    public UserGoalCriteriaImpl () {}
    
    public UserGoalCriteriaImpl(Parcel in, int flags) {
        this(in);
    }
    
    /**
     * Reads in writeToParcel's order: tags, scope, includes, the group count, then that many
     * lists. Empty tag and include lists become null.
     */
    private UserGoalCriteriaImpl(Parcel in) {
        tags = new ArrayList<String>();
        in.readList(tags, Integer.class.getClassLoader());
        if (tags.isEmpty())
            tags = null;
        scope = in.readString();

        includes = new ArrayList<UserGoalMetric>();
        in.readList(includes, UserGoalMetric.class.getClassLoader());
        if (includes.isEmpty())
            includes = null;

        int thresholdsSize = in.readInt();
        
        //Size is greater then 0
        if(thresholdsSize > 0){
            thresholds = new ArrayList<List<UserGoalMetric>>(thresholdsSize);
            for (int i = 0 ; i < thresholdsSize; i++) {
                List<UserGoalMetric> temp = new ArrayList<UserGoalMetric>();
                in.readList(temp, UserGoalMetric.class.getClassLoader());
                thresholds.add(new ArrayList<UserGoalMetric>(temp));
            }
        }
    }
    
    /**
     * The argument must be a UserGoalCriteriaImpl. Tags are copied string by string and the scope
     * string is shared, while each metric is rebuilt as a new object.
     */
    public UserGoalCriteriaImpl(UserGoalCriteria criteria) {
        tags = new ArrayList<String>();
        if (((UserGoalCriteriaImpl)criteria).tags != null) {
            for (String tag : ((UserGoalCriteriaImpl)criteria).tags) {
                tags.add(tag);
            }
        }
        scope = ((UserGoalCriteriaImpl)criteria).scope;
        includes = new ArrayList<UserGoalMetric>();
        if (((UserGoalCriteriaImpl)criteria).includes != null) {
            for (UserGoalMetric metric : ((UserGoalCriteriaImpl)criteria).includes) {
                UserGoalIncludedMetricBuilderImpl builder = new UserGoalIncludedMetricBuilderImpl();
                // Rebuilding goes through setDataTypeField, so the supported-pair check runs
                // again. An unsupported pair leaves the key null, and build's not-null check then
                // rejects it.
                builder.setDataTypeField(((UserGoalMetricImpl)metric).getDataType(), ((UserGoalMetricImpl)metric).getDataField());
                UserGoalMetricImpl copy = builder.build();
                //Return values unused
                copy.getDataField();
                copy.getDataType();
                includes.add(copy);
            }
        }
        thresholds = new ArrayList<List<UserGoalMetric>>();
        if (((UserGoalCriteriaImpl)criteria).thresholds != null) {
            for (List<UserGoalMetric> list : ((UserGoalCriteriaImpl)criteria).thresholds) {
                List<UserGoalMetric> innerList = new ArrayList<UserGoalMetric>();
                for (UserGoalMetric metric : list) {
                    UserGoalThresholdMetricBuilderImpl builder = new UserGoalThresholdMetricBuilderImpl();
                    builder.setDataTypeField(((UserGoalMetricImpl)metric).getDataType(), ((UserGoalMetricImpl)metric).getDataField());
                    // A threshold copy also carries the value and the operator, which
                    // OperatorMapper.convert turns from its stored form back into the builder's
                    // input.
                    builder.setOperator(OperatorMapper.convert((((UserGoalMetricImpl)metric).operator)));
                    builder.setValue(((UserGoalMetricImpl)metric).value);
                    UserGoalMetricImpl copy = builder.build();
                    //Return values unused
                    copy.getDataField();
                    copy.getDataType();
                    innerList.add(copy);
                }
                // Groups that end up empty are dropped rather than copied.
                if (!innerList.isEmpty()) {
                    thresholds.add(innerList);
                }
            }
        }
        // Empty results collapse to null, as the Parcel constructor does for tags and includes.
        if (tags.isEmpty())
            tags = null;
        if (includes.isEmpty())
            includes = null;
        if (thresholds.isEmpty())
            thresholds = null;
    }

    public final List<String> getTags() {
        return tags;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }

    public final List<List<UserGoalMetric>> getThresholds() {
        return thresholds;
    }
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeList(tags);
        dest.writeString(scope);
        dest.writeList(includes);
        // A null thresholds list is written as a count of 0 with no lists after it.
        int thresholdSize = thresholds == null ? 0 : thresholds.size();
        //write the size so it can be read back properly
        dest.writeInt(thresholdSize);
        for (int i = 0; i < thresholdSize; i++) {
            dest.writeList(thresholds.get(i));
        }
    }

    public static final Parcelable.Creator<UserGoalCriteriaImpl> CREATOR = new Parcelable.Creator<UserGoalCriteriaImpl>() {
        public UserGoalCriteriaImpl createFromParcel(Parcel source) {
            return new UserGoalCriteriaImpl(source, 0);
        }

        public UserGoalCriteriaImpl[] newArray(int size) {
            return new UserGoalCriteriaImpl[size];
        }
    };
}
