/*
 * Refers to one activity type by server id, local id and href, with the state and parcel reading
 * held in LinkEntityRef. ActivityTypeUrlBuilder fills the {id} slot of the template path and
 * records the id and local id. build then checks the id and hands all three values to the private
 * constructor.
 */
package com.ua.zenvenix.activitytype;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkEntityRef;

import unnamed.UrlTemplate;
import unnamed.SdkInitializer;

public class ActivityTypeRef extends LinkEntityRef<ActivityType> implements
        EntityRef<ActivityType> {

    private ActivityTypeRef(Parcel in) {
        super(in);
    }

    public ActivityTypeRef(String id, String href) {
        super(id, href);
    }

    public ActivityTypeRef(String id, long localId, String href) {
        super(id, localId, href);
    }

    private ActivityTypeRef(ActivityTypeUrlBuilder urlBuilder) {
        // The href is the template path with {id} already set by setId.
        super(ActivityTypeUrlBuilder.getId(urlBuilder),ActivityTypeUrlBuilder.getLocalId(urlBuilder), urlBuilder.getUrl());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Parcelable.Creator<ActivityTypeRef> CREATOR = new Creator<ActivityTypeRef>() {

        @Override
        public ActivityTypeRef createFromParcel(Parcel source) {
            return new ActivityTypeRef(source);
        }

        @Override
        public ActivityTypeRef[] newArray(int size) {
            return new ActivityTypeRef[size];
        }
    };

    public static class ActivityTypeUrlBuilder extends UrlTemplate {
        private String id;
        /**
         * Stays -1 when setLocalId is never called, and is passed on as the local id.
         */
        private long localId = -1;

        public ActivityTypeUrlBuilder() {
            super("/v7.2/activity_type/{id}/");
        }

        public static String getId(ActivityTypeUrlBuilder urlBuilder) {
            return urlBuilder.id;
        }

        public static long getLocalId(ActivityTypeUrlBuilder urlBuilder) {
            return urlBuilder.localId;
        }

        /**
         * Sets the url parameter and the stored id together, so the href and the id agree.
         */
        public final ActivityTypeUrlBuilder setId(String id) {
            setParam("id", id);
            this.id = id;
            return this;
        }

        public final void setLocalId(long localId) {
            this.localId = localId;
        }

        /**
         * setId must be called first, since id goes through SdkInitializer.checkNotNull before any
         * ref is built.
         */
        public final ActivityTypeRef build(){
            SdkInitializer.checkNotNull(id, "id");
            return new ActivityTypeRef(this);
        }
    }

}
