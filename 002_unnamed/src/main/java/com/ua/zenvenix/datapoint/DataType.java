package com.ua.zenvenix.datapoint;

import com.ua.zenvenix.Entity;

/**
 * A kind of data the API keeps (e.g. a summary of sessions), with the fields a data point of it holds.
 */
@Deprecated
public interface DataType extends Entity<DataTypeRef> {
}
