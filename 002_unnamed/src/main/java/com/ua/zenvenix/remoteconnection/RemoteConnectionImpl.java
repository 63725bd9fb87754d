/*
 * Holds one remote connection that has no JSON name mapping of its own; its values are set through
 * the setters, and its reference comes from the "self" link. It travels through Parcels as the
 * base entity's state followed by two timestamps and the type, where a zero timestamp stands for a
 * missing date.
 */
package com.ua.zenvenix.remoteconnection;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

import java.util.Date;

/**
 * One of the user's connections to an outside service, as RemoteConnectionEntity hands it over from the list that the
 * web API answers.
 */
public class RemoteConnectionImpl extends BaseEntity implements RemoteConnection {

    public static Parcelable.Creator<RemoteConnectionImpl> CREATOR = new Parcelable.Creator<RemoteConnectionImpl>() {
        public RemoteConnectionImpl createFromParcel(Parcel in) {
            return new RemoteConnectionImpl(in);
        }

        public RemoteConnectionImpl[] newArray(int size) {
            return new RemoteConnectionImpl[size];
        }
    };

    private Date createdDateTime;

    private Date lastSyncTime;

    private String type;

    public RemoteConnectionImpl() {
    }

    private RemoteConnectionImpl(Parcel in) {
        super(in);
        // The order here must match writeToParcel: base state, creation time, last sync time, then
        // type.
        long createTime = in.readLong();
        // Because zero means null, a date at epoch millisecond 0 also reads back as null.
        this.createdDateTime = createTime == 0 ? null : new Date(createTime);
        long syncTime = in.readLong();
        this.lastSyncTime = syncTime == 0 ? null : new Date(syncTime);
        this.type = in.readString();
    }

    public void setCreatedDateTime(Date createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setLastSyncTime(Date lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Date getLastSyncTime() {
        return lastSyncTime;
    }

    @Override
    public EntityRef<RemoteConnection> getRef() {
        Link link = getLink("self");
        if (link == null) {
            return null;
        }
        // Returns null when there is no self link; otherwise it builds a new reference from the
        // link's id and href.
        return new LinkEntityRef<>(link.getId(), link.getHref());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Times go out as epoch milliseconds, with 0 written for null.
        dest.writeLong(this.createdDateTime == null ? 0 : this.createdDateTime.getTime());
        dest.writeLong(this.lastSyncTime == null ? 0 : this.lastSyncTime.getTime());
        dest.writeString(this.type);
    }
}
