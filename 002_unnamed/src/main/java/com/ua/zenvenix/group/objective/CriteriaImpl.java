/*
 * Holds an objective's criteria items in a map keyed by each item's own name, so adding an item
 * with a name already present replaces the earlier one. The whole map is written to a Parcel and
 * read back into a new map when the object is rebuilt through CREATOR.
 */
package com.ua.zenvenix.group.objective;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

public class CriteriaImpl implements Criteria {

    Map<String, CriteriaItem> criteria;
    
    public CriteriaImpl() {
        criteria = new HashMap<>(2);
    }

    /**
     * Add an item to the criteria.
     *
     * @param item
     */
    public void addItem(CriteriaItem item) {
        // A null item throws NullPointerException here because its name is read first.
        criteria.put(item.getName(), item);
    }
    
    public CriteriaItem getItem(String key) {
       return criteria.get(key);
    }

    // -- Parcelable -- //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(criteria);
    }

    public static final Creator<CriteriaImpl> CREATOR = new Creator<CriteriaImpl>() {
        public CriteriaImpl createFromParcel(Parcel source) {
            return new CriteriaImpl(source);
        }

        public CriteriaImpl[] newArray(int size) {
            return new CriteriaImpl[size];
        }
    };

    private CriteriaImpl(Parcel in){
        criteria = new HashMap(2);
        // The CriteriaItem class loader is handed to readMap for rebuilding the parcelled item
        // values.
        in.readMap(criteria, CriteriaItem.class.getClassLoader());
    }
}
