/*
 * A named, parcelable criteria value; CriteriaImpl stores items under that name.
 */
package com.ua.zenvenix.group.objective;

import android.os.Parcelable;

public interface CriteriaItem<T> extends Parcelable {

    public String getName();
    public T getValue();

}
