/*
 * Keeps a list of Feature entities in the AbstractEntityList base. It reports features as its list
 * key and creates a FeatureListRef from an href.
 */
package com.ua.zenvenix.internal.feature;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

public class FeatureList extends AbstractEntityList<Feature, FeatureListRef>
{

    private static final String LIST_KEY = "features";

    public FeatureList()
    {
        super();
    }

    @Override
    public final String getListKey()
    {
        return LIST_KEY;
    }

    /**
     * All parcel state belongs to the base class, so this constructor only passes the Parcel on
     * and reads back exactly what the base writeToParcel wrote.
     */
    private FeatureList(final Parcel in)
    {
        super(in);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<FeatureList> CREATOR = new Parcelable.Creator<FeatureList>()
    {
        @Override
        public FeatureList createFromParcel(final Parcel in)
        {
            return new FeatureList(in);
        }

        @Override
        public FeatureList[] newArray(final int size)
        {
            return new FeatureList[size];
        }
    };

    /**
     * The ref stores the href as given, with no id.
     */
    @Override
    public final EntityListRef createRef(final String href)
    {
        return new FeatureListRef(href);
    }

}
