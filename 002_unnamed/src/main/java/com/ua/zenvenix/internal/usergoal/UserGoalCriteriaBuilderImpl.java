/*
 * Assembles a UserGoalCriteriaImpl from tags, included metrics and threshold metrics, keeping them
 * in builder lists until build hands them to the criteria. Threshold metrics form groups: a metric
 * added with AND (or any operator other than OR) joins the open group, and OR closes that group
 * and opens a new one, which gives a list of lists. build needs a scope and a non-empty first
 * group. The whole builder state, including the open group, can be parcelled and restored.
 */
package com.ua.zenvenix.internal.usergoal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.datapoint.DataField;
import com.ua.zenvenix.datapoint.DataFieldImpl;
import com.ua.zenvenix.datapoint.DataType;
import com.ua.zenvenix.datapoint.DataTypeImpl;

import java.util.ArrayList;
import java.util.List;

import com.ua.zenvenix.datapoint.BaseDataTypes;
import unnamed.StringFormatter;
import unnamed.LogicalOperator;
import unnamed.SdkInitializer;

public class UserGoalCriteriaBuilderImpl implements Parcelable {
    
    private UserGoalCriteriaImpl userGoalCriteria;
    private List<String> tags;
    private List<UserGoalMetric> includes;
    /**
     * The closed threshold groups, in the order they were closed. A new group starts wherever OR
     * was passed.
     */
    private List<List<UserGoalMetric>> thresholds;
    /**
     * The group still being filled. It moves into thresholds only on an OR or in build.
     */
    private List<UserGoalMetric> thresholdInner;
    
    public UserGoalCriteriaBuilderImpl() {
        //Init object
        this.userGoalCriteria = new UserGoalCriteriaImpl();
        this.tags = new ArrayList<String>();
        this.includes = new ArrayList<UserGoalMetric>();
        this.thresholds = new ArrayList<List<UserGoalMetric>>();
        this.thresholdInner = new ArrayList<UserGoalMetric>();
    }
    
    public final UserGoalCriteriaBuilderImpl addTag(String tag) {
        this.tags.add(tag);
        return this;
    }
    
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    public final UserGoalCriteriaBuilderImpl addThreshold(UserGoalMetricImpl includedMetric, LogicalOperator op) {
        // The first threshold always starts the first group, so any operator it comes with is
        // treated as AND. Example: a with OR, b with AND, c with OR gives inner [a], then [a,b],
        // then thresholds [[a,b]] with inner [c]; build then appends [c], giving [[a,b],[c]].
        if (this.thresholds.isEmpty() && this.thresholdInner.isEmpty()) {
            op = LogicalOperator.AND;
        }
        
        // Every operator except OR, including AND, falls to default. A null operator on any call
        // after the first makes this switch throw NullPointerException.
        switch (op) {
            default:
                thresholdInner.add(includedMetric);
                break;
            case OR: 
                //Add full list
                thresholds.add(new ArrayList<UserGoalMetric>(thresholdInner));
                //Clear list
                thresholdInner.clear();
                //Add element to new empty list
                thresholdInner.add(includedMetric);
                break;
        }
        return this;
    }
    
    public final UserGoalCriteriaImpl build() {
        // The open group is always appended so the last group is kept. If no threshold was ever
        // added, this appends an empty list, and the check below is run on it.
        thresholds.add(new ArrayList<UserGoalMetric>(thresholdInner));
        SdkInitializer.checkNotEmpty("Thresholds",  thresholds.get(0));
        SdkInitializer.checkNotNull(this.userGoalCriteria.scope, "Scope");
        // The builder's own lists are handed over rather than copied.
        userGoalCriteria.tags = tags;
        userGoalCriteria.includes = includes;
        userGoalCriteria.thresholds = thresholds;
        return this.userGoalCriteria;
    }
    
    public final UserGoalCriteriaBuilderImpl addIncludedMetric(DataType dataType, DataField datafield) {
        // Unsupported type and field pairs are skipped without error, so includes can hold fewer
        // metrics than there were calls.
        if (BaseDataTypes.isSupported(dataType, datafield)) {
            UserGoalMetricImpl userGoalMetric = new UserGoalMetricImpl();
            // The key is built by StringFormatter.concat from the data type id, ".", and the data
            // field id.
            userGoalMetric.dataTypeField = StringFormatter.concat(((DataTypeImpl) dataType).getId(), ".", ((DataFieldImpl) datafield).getId());
            this.includes.add(userGoalMetric);
        }
        return this;
    }
    
    public final UserGoalCriteriaBuilderImpl setSessionsScope() {
        this.userGoalCriteria.scope = "sessions";
        return this;
    }
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userGoalCriteria, flags);
        dest.writeList(this.tags);
        dest.writeList(this.includes);
        dest.writeList(thresholdInner);
        // The group count goes before the groups so the reader knows how many lists follow. The
        // order of writes here must match the Parcel constructor.
        dest.writeInt(thresholds.size());
        for (int i = 0; i < thresholds.size(); i++) {
            dest.writeList(thresholds.get(i));
        }
    }
    
    public UserGoalCriteriaBuilderImpl(Parcel in, int flags) {
        this(in);
    }
    
    /**
     * Reads in the order writeToParcel wrote. Unlike the no-arg constructor it does not call
     * this(), so it creates each list itself.
     */
    private UserGoalCriteriaBuilderImpl(Parcel in) {
        this.userGoalCriteria = in.readParcelable(UserGoalCriteriaImpl.class.getClassLoader());
        this.tags = new ArrayList<String>();
        in.readList(this.tags, Integer.class.getClassLoader());
        this.includes = new ArrayList<UserGoalMetric>();
        in.readList(this.includes, UserGoalMetric.class.getClassLoader());
        this.thresholdInner = new ArrayList<UserGoalMetric>();
        in.readList(this.thresholdInner, UserGoalMetric.class.getClassLoader());
        this.thresholds = new ArrayList<List<UserGoalMetric>>();
        int thresholdsSize = in.readInt();
        for (int i = 0 ; i < thresholdsSize; i++) {
            List<UserGoalMetric> temp = new ArrayList<UserGoalMetric>();
            in.readList(temp, UserGoalMetric.class.getClassLoader());
            this.thresholds.add(new ArrayList<UserGoalMetric>(temp));
        }
        
    }
    
    public static final Parcelable.Creator<UserGoalCriteriaBuilderImpl> CREATOR = new Parcelable.Creator<UserGoalCriteriaBuilderImpl>() {
        public UserGoalCriteriaBuilderImpl createFromParcel(Parcel source) {
            return new UserGoalCriteriaBuilderImpl(source, 0);
        }
        
        public UserGoalCriteriaBuilderImpl[] newArray(int size) {
            return new UserGoalCriteriaBuilderImpl[size];
        }
    };
}
