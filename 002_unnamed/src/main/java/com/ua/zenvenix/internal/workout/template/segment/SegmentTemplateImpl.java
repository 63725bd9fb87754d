/*
 * Segment template entity whose name Gson fills from JSON; it crosses Parcels as BaseEntity state
 * followed by the name.
 */
package com.ua.zenvenix.internal.workout.template.segment;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.workout.template.activity.ActivityTemplate;

import com.google.gson.annotations.SerializedName;

public class SegmentTemplateImpl extends BaseEntity implements SegmentTemplate {

    private static final String ACTIVITY_TEMPLATE_KEY = "activity_template";
    
    @SerializedName("name")
    String name;

    /**
     * Transient and not parcelled, so neither Gson nor the parcel constructor sets it.
     */
    transient EntityRef<ActivityTemplate> activityTemplateRef;

    public SegmentTemplateImpl() {
    }

    /**
     * Must read in the order writeToParcel writes: BaseEntity state, then name.
     */
    private SegmentTemplateImpl(Parcel in) {
        super(in);
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(name);
    }

    public static final Parcelable.Creator<SegmentTemplateImpl> CREATOR = new Parcelable.Creator<SegmentTemplateImpl>() {
        @Override
        public SegmentTemplateImpl createFromParcel(Parcel in) {
            return new SegmentTemplateImpl(in);
        }

        @Override
        public SegmentTemplateImpl[] newArray(int size) {
            return new SegmentTemplateImpl[size];
        }
    };

}
