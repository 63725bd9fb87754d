/*
 * Provides the list type for route bookmarks on top of AbstractEntityList. It supplies the JSON
 * key under which the entries sit and a reference factory for list hrefs. It also provides the
 * Parcelable creator that rebuilds a list through the base class's Parcel constructor.
 */
package com.ua.zenvenix.route.bookmark;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.route.RouteBookmark;
import com.ua.zenvenix.route.RouteBookmarkListRef;

public class RouteBookmarkList extends AbstractEntityList<RouteBookmark, RouteBookmarkListRef>
{
    /**
     * JSON key returned by getListKey to locate the bookmark entries.
     */
    private static final String LIST_KEY = "route_bookmarks";

    public RouteBookmarkList() {}

    private RouteBookmarkList(Parcel in)
    {
        super(in);
    }

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    @Override
    public EntityListRef createRef(String href) {
        return new RouteBookmarkListRef(href);
    }

    /**
     * Android finds this creator by reflection when unparcelling.
     */
    public static Parcelable.Creator<RouteBookmarkList> CREATOR = new Parcelable.Creator<RouteBookmarkList>()
    {
        @Override
        public RouteBookmarkList createFromParcel(Parcel in)
        {
            return new RouteBookmarkList(in);
        }

        @Override
        public RouteBookmarkList[] newArray(int size)
        {
            return new RouteBookmarkList[size];
        }
    };
}
