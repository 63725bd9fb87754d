package com.ua.zenvenix.actigraphy.datasourcepriority;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

import com.google.gson.annotations.SerializedName;

/**
 * A <code>DataSourcePriority</code> object represents a relationship between a user and a source of
 * Actigraphy.
 * 
 */
public interface DataSourcePriority extends Entity<EntityRef<DataSourcePriority>> {
    
    /**
     * The SerializedName values are the strings used for the priority type in JSON.
     */
    enum PriorityType {
        
        @SerializedName("activity")
        ACTIVITY,
        
        @SerializedName("sleep")
        SLEEP
        
    }
    
}
