package com.ua.zenvenix.actigraphy.datasourcepriority;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

import unnamed.JsonField;

/**
 * A <code>DataSourcePriority</code> object represents a relationship between a user and a source of
 * Actigraphy.
 * 
 */
public interface DataSourcePriority extends Entity<EntityRef<DataSourcePriority>> {
    
    /**
     * The JsonField values are the strings used for the priority type in JSON.
     */
    enum PriorityType {
        
        @JsonField("activity")
        ACTIVITY,
        
        @JsonField("sleep")
        SLEEP
        
    }
    
}
