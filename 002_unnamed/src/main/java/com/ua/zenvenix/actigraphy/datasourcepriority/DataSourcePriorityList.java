package com.ua.zenvenix.actigraphy.datasourcepriority;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

import com.google.gson.annotations.SerializedName;

/**
 * An entity list for data source priority entities.
 * 
 */
public class DataSourcePriorityList extends AbstractEntityList<DataSourcePriority, DataSourcePriorityListRef> {
    
    /**
     * The key of the list from the returned json representation
     */
    private static final String LIST_KEY = "data_source_priorities";
    
    /**
     * The creator of this parcelable.
     */
    public static Parcelable.Creator<DataSourcePriorityList> CREATOR = new Parcelable.Creator<DataSourcePriorityList>() {
        public DataSourcePriorityList createFromParcel(final Parcel in) {
           return new DataSourcePriorityList(in);
        }

        public DataSourcePriorityList[] newArray(final int size) {
            return new DataSourcePriorityList[size];
        }
    };
    
    /**
     * Default constructor.
     */
    public DataSourcePriorityList() {
        super();
    }
    
    /**
     * Constructor from parcel.
     * @param in the parcel
     */
    private DataSourcePriorityList(final Parcel in) {
        // All parcel state of the list is handled by AbstractEntityList.
        super(in);
    }
    
    /**
     * Name of the JSON member that holds the entries of a returned list.
     */
    @Override
    public final String getListKey() {
        return LIST_KEY;
    }

    /**
     * Each href is wrapped in a new ref that carries no id; getId on that ref returns null.
     */
    @Override
    public final EntityListRef<DataSourcePriority> createRef(final String href) {
        return new DataSourcePriorityListRef(href);
    }
    
    /**
     * Filter options for listing data source priorities
     */
    public enum PriorityListFilter {
        /**
         * The SerializedName values are the strings sent for the list filter.
         */
        @SerializedName(value = "unique")
        UNIQUE,
        
        @SerializedName(value = "active")
        ACTIVE,
        
        @SerializedName(value = "history")
        HISTORY;
    }
    
}
