package com.ua.zenvenix.premium.livetracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A live tracker as the web API returns it; its reference comes from its self link.
 */
public class LiveTrackingImpl extends BaseEntity implements LiveTracking {

    private static final String REF_SELF = "self";

    public LiveTrackingImpl() {
        super();
    }

    private LiveTrackingImpl(Parcel in) {
        super(in);
    }

    @Override
    public EntityRef<LiveTracking> getRef() {
        Link selfLink = getLink(REF_SELF);
        if (selfLink == null) {
            return null;
        }
        return new LinkEntityRef<>(selfLink.getId(), selfLink.getHref());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LiveTrackingImpl> CREATOR = new Parcelable.Creator<LiveTrackingImpl>() {
        public LiveTrackingImpl createFromParcel(Parcel in) {
            return new LiveTrackingImpl(in);
        }

        public LiveTrackingImpl[] newArray(int size) {
            return new LiveTrackingImpl[size];
        }
    };
}
