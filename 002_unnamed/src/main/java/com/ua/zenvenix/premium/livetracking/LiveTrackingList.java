/*
 * A parcelable page of live trackers: the base list does the work, and this class supplies the key
 * its entries sit under and the reference type for list links.
 */
package com.ua.zenvenix.premium.livetracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.internal.LinkListRef;

/**
 * A page of live trackers, under the web API's "live_tracker" key.
 */
public class LiveTrackingList extends AbstractEntityList<LiveTracking, LinkListRef<LiveTracking>> {

    private static final String COLLECTION_KEY = "live_tracker";

    public LiveTrackingList() {
        super();
    }

    private LiveTrackingList(Parcel in) {
        // All parcelled state belongs to the base list, so this only forwards the Parcel.
        super(in);
    }

    @Override
    public String getListKey() {
        return COLLECTION_KEY;
    }

    @Override
    public EntityListRef createRef(String href) {
        // Wraps any list href the base class hands over as a plain LinkListRef and keeps nothing
        // else.
        return new LinkListRef<LiveTracking>(href);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LiveTrackingList> CREATOR = new Parcelable.Creator<LiveTrackingList>() {
        public LiveTrackingList createFromParcel(Parcel in) {
            return new LiveTrackingList(in);
        }

        public LiveTrackingList[] newArray(int size) {
            return new LiveTrackingList[size];
        }
    };
}
