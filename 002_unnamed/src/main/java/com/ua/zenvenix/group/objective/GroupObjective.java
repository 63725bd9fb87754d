package com.ua.zenvenix.group.objective;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.datapoint.DataField;
import com.ua.zenvenix.datapoint.DataType;

import java.util.Date;

/**
 * What a group (a challenge) counts, and from when to when.
 */
public interface GroupObjective extends Entity<EntityRef<GroupObjective>> {

    DataType getDataType();

    DataField getDataField();

    Date getStartDate();

    Date getEndDate();
}
