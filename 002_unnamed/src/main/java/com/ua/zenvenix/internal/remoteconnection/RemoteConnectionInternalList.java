/*
 * Holds a page of internal remote connections on top of AbstractEntityList. It tells the list its
 * JSON list key and how to turn an href into a RemoteConnectionInternalListRef, and it can be
 * rebuilt from an Android parcel.
 */
package com.ua.zenvenix.internal.remoteconnection;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * A list of internal remote connections.
 */
public class RemoteConnectionInternalList extends AbstractEntityList<RemoteConnectionInternal, RemoteConnectionInternalListRef> {

    /**
     * Handed to AbstractEntityList through getListKey.
     */
    private static final String LIST_KEY = "remoteconnectionsinternal";

    public static Parcelable.Creator<RemoteConnectionInternalList> CREATOR = new Parcelable.Creator<RemoteConnectionInternalList>() {
        @Override
        public RemoteConnectionInternalList createFromParcel(Parcel source) {
            return new RemoteConnectionInternalList(source);
        }

        @Override
        public RemoteConnectionInternalList[] newArray(int size) {
            return new RemoteConnectionInternalList[size];
        }
    };

    public RemoteConnectionInternalList() {
    }

    /**
     * All parcel state belongs to AbstractEntityList, so reading is left entirely to its
     * constructor.
     */
    private RemoteConnectionInternalList(Parcel in) {
        super(in);
    }

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    @Override
    public EntityListRef createRef(String href) {
        return new RemoteConnectionInternalListRef(href);
    }
}
