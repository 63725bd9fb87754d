/*
 * A page of routes that AbstractEntityList reads from the "routes" key, whose page links become
 * RouteListRef references through createRef. The parcel constructor leaves all state to the base
 * class, which also writes it.
 */
package com.ua.zenvenix.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * One page of routes as the API gives it under "_embedded.routes".
 */
public class RouteList extends AbstractEntityList<Route, RouteListRef> {
    private static final String LIST_KEY = "routes";

    public RouteList() {
    }

    private RouteList(Parcel in) {
        super(in);
    }

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    @Override
    public EntityListRef createRef(String href) {
        // Wraps a page href, such as the next page's, as a RouteListRef.
        return new RouteListRef(href);
    }

    public static final Parcelable.Creator<RouteList> CREATOR = new Parcelable.Creator<RouteList>() {
        @Override
        public RouteList createFromParcel(Parcel in) {
            return new RouteList(in);
        }

        @Override
        public RouteList[] newArray(int size) {
            return new RouteList[size];
        }
    };
}
