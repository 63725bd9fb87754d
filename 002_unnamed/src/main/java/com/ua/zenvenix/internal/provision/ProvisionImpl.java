/*
 * Provisioning record holding device identity (devUuid, advertisingName), client credentials with
 * an optional expiry, and a UserLink, and able to travel in an Android Parcel. ProvisionAdapter
 * reads it from JSON and writes only the device fields. It has no reference, so getRef returns
 * null.
 */
package com.ua.zenvenix.internal.provision;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.userlink.UserLink;

import com.google.gson.annotations.SerializedName;

/**
 * Provisioning data. clientAccessTokenExpires and userLink have no SerializedName name, because
 * ProvisionAdapter fills them from client_token_expires_in and the user_* fields.
 */
public class ProvisionImpl implements Provision, Parcelable
{
    @SerializedName("device_uuid")
    String devUuid;
    
    @SerializedName("client_id")
    String clientId;

    @SerializedName("client_access_token")
    String clientAccessToken;
    
    /**
     * Boxed, so a missing or unparseable expiry is null rather than zero; writeValue and readValue
     * keep that null across a Parcel.
     */
    Long clientAccessTokenExpires;

    @SerializedName("client_secret")
    String clientSecret;

    @SerializedName("advertised_name")
    String advertisingName;

    UserLink userLink;

    public ProvisionImpl(String devUuid)
    {
        this.devUuid = devUuid;
    }

    public ProvisionImpl()
    {
    }

    /**
     * The read order must match writeToParcel field for field: devUuid, clientId,
     * clientAccessToken, expiry, clientSecret, advertisingName, then userLink. A swap would
     * silently put one string into another's field.
     */
    public ProvisionImpl(Parcel source)
    {
        this.devUuid = source.readString();
        this.clientId = source.readString();
        this.clientAccessToken = source.readString();
        this.clientAccessTokenExpires = (Long) source.readValue(Long.class.getClassLoader());
        this.clientSecret = source.readString();
        this.advertisingName = source.readString();
        this.userLink = source.readParcelable(UserLink.class.getClassLoader());
    }

    /** {@inheritDoc} */
    @Override
    public final EntityRef getRef()
    {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int describeContents()
    {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.devUuid);
        dest.writeString(this.clientId);
        dest.writeString(this.clientAccessToken);
        dest.writeValue(this.clientAccessTokenExpires);
        dest.writeString(this.clientSecret);
        dest.writeString(this.advertisingName);
        // The userLink written here is read back with UserLink's class loader in the Parcel
        // constructor.
        dest.writeParcelable(this.userLink, 0);
    }

    public static final Creator<ProvisionImpl> CREATOR = new Creator<ProvisionImpl>()
    {
        @Override
        public ProvisionImpl createFromParcel(Parcel source)
        {
            return new ProvisionImpl(source);
        }

        @Override
        public ProvisionImpl[] newArray(int size)
        {
            return new ProvisionImpl[size];
        }
    };
}
