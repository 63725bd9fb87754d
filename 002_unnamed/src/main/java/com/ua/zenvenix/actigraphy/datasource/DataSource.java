package com.ua.zenvenix.actigraphy.datasource;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A source of activity data, such as a device or a connected service.
 */
public interface DataSource extends Entity<EntityRef<DataSource>> {
}
