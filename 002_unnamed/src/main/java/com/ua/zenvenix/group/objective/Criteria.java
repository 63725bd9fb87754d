package com.ua.zenvenix.group.objective;

import android.os.Parcelable;

/**
 * This defines a set of criteria that a group can add to an objective to define the target
 * of that criteria.
 * 
 */
public interface Criteria extends Parcelable {
    
}
