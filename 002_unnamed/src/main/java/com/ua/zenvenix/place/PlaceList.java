/*
 * Collects Place entities on AbstractEntityList. It supplies the private "places" key,
 * PlaceListRef creation from an href, and the CREATOR that Android uses to rebuild the list from a
 * parcel through the private constructor.
 */
package com.ua.zenvenix.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.AbstractEntityList;

public class PlaceList extends AbstractEntityList<Place, PlaceListRef> {

    private static final String LIST_KEY = "places";

    public PlaceList() {
        super();
    }

    public static Parcelable.Creator<PlaceList> CREATOR = new Parcelable.Creator<PlaceList>() {
        @Override
        public PlaceList createFromParcel(Parcel source) {
            return new PlaceList(source);
        }
        @Override
        public PlaceList[] newArray(int size) {
            return new PlaceList[size];
        }
    };

    private PlaceList(Parcel in) {
        super(in);
    }

    @Override
    public final String getListKey() {
        return LIST_KEY;
    }

    /**
     * The href becomes the reference's only state; getId on a PlaceListRef always returns null.
     */
    @Override
    public final PlaceListRef createRef(String href) {
        return new PlaceListRef(href);
    }
}
