/*
 * A criteria item that holds a list of activity type ids under the fixed name activity_type_ids.
 * setValues copies the list it is given, while getValues and getValue both return that stored
 * copy. The list is written to a Parcel with writeList and read back as an ArrayList.
 */
package com.ua.zenvenix.group.objective;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class MultiActivityTypeCriteriaItem  implements CriteriaItem<List<Integer>> {

    private List<Integer> values;

    public MultiActivityTypeCriteriaItem() {
    }

    public List<Integer> getValues() {
        return values;
    }

    public void setValues(Object values) {
        // The cast is unchecked: a non-List argument throws ClassCastException, and null throws
        // NullPointerException from the ArrayList constructor.
        this.values = new ArrayList<>((List<Integer>) values);
    }

    @Override
    public String getName() {
        return "activity_type_ids";
    }

    public List<Integer> getValue() {
        return values;
    }

    // -- Parcelable -- //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(values);
    }

    public static final Creator<MultiActivityTypeCriteriaItem> CREATOR = new Creator<MultiActivityTypeCriteriaItem>() {
        public MultiActivityTypeCriteriaItem createFromParcel(Parcel source) {
            return new MultiActivityTypeCriteriaItem(source);
        }
        public MultiActivityTypeCriteriaItem[] newArray(int size) {
            return new MultiActivityTypeCriteriaItem[size];
        }
    };

    private MultiActivityTypeCriteriaItem(Parcel in){
        // The Integer class loader is handed to readArrayList to rebuild the parcelled ids.
        values = in.readArrayList(Integer.class.getClassLoader());
    }
}
