package com.ua.zenvenix.actigraphy.datasourcepriority;

/**
 * A marker interface for data source priorities.
 * 
 */
public interface DataSourcePriorityMarker {

}
