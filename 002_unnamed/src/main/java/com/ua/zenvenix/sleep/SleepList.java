/*
 * Provides the list type for sleep entities on top of AbstractEntityList. It supplies the JSON key
 * for the entries and a factory that wraps an href in a SleepListRef. It also provides the creator
 * that unparcels through the base class constructor.
 */
package com.ua.zenvenix.sleep;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

public class SleepList extends AbstractEntityList<Sleep, SleepListRef>
{
    /**
     * JSON key returned by getListKey to locate the sleep entries.
     */
    private static final String LIST_KEY = "sleeps";

    public SleepList() {}

    private SleepList(Parcel in)
    {
        super(in);
    }

    @Override
    public String getListKey()
    {
        return LIST_KEY;
    }

    @Override
    public EntityListRef createRef(String href)
    {
        return new SleepListRef(href);
    }

    /**
     * Android finds this creator by reflection when unparcelling a SleepList.
     */
    public static Parcelable.Creator<SleepList> CREATOR = new Parcelable.Creator<SleepList>()
    {
        @Override
        public SleepList createFromParcel(Parcel in)
        {
            return new SleepList(in);
        }

        @Override
        public SleepList[] newArray(int size)
        {
            return new SleepList[size];
        }
    };
}
