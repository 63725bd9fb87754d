/*
 * Holds one remote connection read from JSON by its Gson field names: its creation and last-sync
 * times, type, tokens and remote id. It can also be carried across Android parcels. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, after the
 * BaseEntity part, so the two methods must change together. Its reference comes from the entity's
 * "self" link.
 */
package com.ua.zenvenix.internal.remoteconnection;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class RemoteConnectionInternalImpl extends BaseEntity implements RemoteConnectionInternal {

    private static final String LINK_USER = "user";

    /**
     * Android uses this to rebuild instances from a parcel through the private parcel constructor.
     */
    public static Parcelable.Creator<RemoteConnectionInternalImpl> CREATOR = new Parcelable.Creator<RemoteConnectionInternalImpl>() {
        public RemoteConnectionInternalImpl createFromParcel(Parcel in) {
            return new RemoteConnectionInternalImpl(in);
        }

        public RemoteConnectionInternalImpl[] newArray(int size) {
            return new RemoteConnectionInternalImpl[size];
        }
    };

    @SerializedName("created_datetime")
    private Date createdDateTime;

    @SerializedName("last_sync_time")
    private Date lastSyncTime;

    @SerializedName("type")
    private String type;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("remote_id")
    private String remoteId;

    public RemoteConnectionInternalImpl() {
    }

    private RemoteConnectionInternalImpl(Parcel in) {
        super(in);

        // A stored 0 stands for a null Date, matching the value writeToParcel writes for null.
        long createTime = in.readLong();
        this.createdDateTime = createTime == 0 ? null : new Date(createTime);

        long syncTime = in.readLong();
        this.lastSyncTime = syncTime == 0 ? null : new Date(syncTime);
        this.type = in.readString();
        this.accessToken = in.readString();
        this.refreshToken = in.readString();
        this.remoteId = in.readString();
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    // The argument is ignored; the type is always set to "myfitnesspal".
    public void setMyFitnessPalType(String userId) {
        this.type = "myfitnesspal";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public EntityRef getRef() {
        // With no "self" link there is nothing to point at, so the reference is null; otherwise
        // the link's id and href become a LinkEntityRef.
        Link link = getLink("self");
        if (link == null) {
            return null;
        }

        return new LinkEntityRef(link.getId(), link.getHref());
    }

    @Override
    public Date getLastSyncTime() {
        return lastSyncTime;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the parcel constructor calls super(in) before it reads
        // these.
        super.writeToParcel(dest, flags);

        // Dates travel as epoch milliseconds, with 0 written for null; for example, a null
        // lastSyncTime writes 0 and reads back as null.
        dest.writeLong(this.createdDateTime == null ? 0 : this.createdDateTime.getTime());
        dest.writeLong(this.lastSyncTime == null ? 0 : this.lastSyncTime.getTime());
        dest.writeString(this.type);
        dest.writeString(this.accessToken);
        dest.writeString(this.refreshToken);
        dest.writeString(this.remoteId);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
