/*
 * A criteria item named "sort" that stores the sort order as lowercase text. setSortOrder converts
 * an ASC or DESC constant into "asc" or "desc", and that string is what getValue returns and what
 * the parcel carries.
 */
package com.ua.zenvenix.group.objective;

import android.os.Parcel;
import android.os.Parcelable;

public class SortCriteriaItem implements CriteriaItem<String> {

    /**
     * Holds only "asc", "desc" or null, because setSortOrder is the sole writer apart from
     * unparcelling.
     */
    private String value;


    /**
     * Instantiates a new SortCriteriaItem.
     */
    public SortCriteriaItem() {
        super();
    }

    public void setSortOrder(SortOrder sortOrder){
        // A null order is ignored and the previous value is kept, so an unset item stays null.
        if(sortOrder == null){
            return;
        }
        // Lowercases the name, so DESC becomes "desc". toLowerCase uses the default locale.
        this.value = sortOrder.toString().toLowerCase();
    }

    @Override
    public String getName() {
        return "sort";
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * SortOrder enum ASC | DESC
     */
    public enum SortOrder {
        ASC,
        DESC
    }

    /******* Parcelable implementation *********/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset item parcels and restores as null.
        dest.writeString(this.value);
    }

    private SortCriteriaItem(Parcel in) {
        this.value = in.readString();
    }

    public static final Parcelable.Creator<SortCriteriaItem> CREATOR = new Parcelable.Creator<SortCriteriaItem>() {
        public SortCriteriaItem createFromParcel(Parcel source) {
            return new SortCriteriaItem(source);
        }

        public SortCriteriaItem[] newArray(int size) {
            return new SortCriteriaItem[size];
        }
    };
}
