/*
 * A criteria item named "activity_type_id" that holds a single activity type id as an Integer. It
 * is parcelled as one int: writeToParcel writes it and the private Parcel constructor reads it
 * back in the same position.
 */
package com.ua.zenvenix.group.objective;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityTypeCriteriaItem implements CriteriaItem<Integer> {

    /**
     * Stays null until setActivityTypeId is called.
     */
    private Integer value;

    /**
     * Instantiates a new ActivityTypeCriteriaItem.
     */
    public ActivityTypeCriteriaItem() {
        super();
    }

    @Override
    public String getName() {
        return "activity_type_id";
    }

    @Override
    public Integer getValue() {
        return value;
    }

    /**
     * Returns the criteria Item value as Integer.
     * Delegate to getValue()
     * @return the activityTypeId or null
     */
    public Integer getActivityTypeId() {
        return getValue();
    }

    /**
     * Takes Object but casts it, so anything other than an Integer or null throws
     * ClassCastException; CriteriaGsonAdapter passes an int that autoboxes.
     */
    public void setActivityTypeId(Object value){
        this.value = (Integer) value;
    }

    /******* Parcelable implementation *********/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes the value, so it must be set before parceling or a NullPointerException
        // is thrown.
        dest.writeInt(this.value);
    }

    private ActivityTypeCriteriaItem(Parcel in) {
        // Reads back the single int written above and boxes it, so an unparcelled item always has
        // a non-null value.
        this.value = in.readInt();
    }

    public static final Parcelable.Creator<ActivityTypeCriteriaItem> CREATOR = new Parcelable.Creator<ActivityTypeCriteriaItem>() {
        public ActivityTypeCriteriaItem createFromParcel(Parcel source) {
            return new ActivityTypeCriteriaItem(source);
        }

        public ActivityTypeCriteriaItem[] newArray(int size) {
            return new ActivityTypeCriteriaItem[size];
        }
    };

}
