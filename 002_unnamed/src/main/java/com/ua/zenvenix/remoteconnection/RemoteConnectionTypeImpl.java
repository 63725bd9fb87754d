/*
 * Describes an outside service that the user can connect: Gson fills six string fields from the
 * matching JSON keys, while its id and reference come from the "self" link kept by the base
 * entity. Parcels carry the base state and then the six strings in a fixed order, and the private
 * constructor reads them back in that same order.
 */
package com.ua.zenvenix.remoteconnection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * An outside service that the user can connect (remoteconnectiontype, as the web API answers it): its type key, its
 * name, the end of its authorization page's URL and the texts of its disconnect dialog.
 */
public class RemoteConnectionTypeImpl extends BaseEntity implements RemoteConnectionType {

    public static Parcelable.Creator<RemoteConnectionTypeImpl> CREATOR = new Parcelable.Creator<RemoteConnectionTypeImpl>() {
        public RemoteConnectionTypeImpl createFromParcel(Parcel in) {
            return new RemoteConnectionTypeImpl(in);
        }

        public RemoteConnectionTypeImpl[] newArray(int size) {
            return new RemoteConnectionTypeImpl[size];
        }
    };

    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("url_ending")
    private String urlEnding;

    @SerializedName("disconnect_message")
    private String disconnectMessage;

    @SerializedName("disconnect_confirm")
    private String disconnectConfirm;

    @SerializedName("disconnect_cancel")
    private String disconnectCancel;

    public RemoteConnectionTypeImpl() {
    }

    private RemoteConnectionTypeImpl(Parcel in) {
        // The strings must be read in exactly the order writeToParcel writes them; because all six
        // are strings, swapping two would silently swap their values.
        super(in);
        type = in.readString();
        name = in.readString();
        urlEnding = in.readString();
        disconnectMessage = in.readString();
        disconnectConfirm = in.readString();
        disconnectCancel = in.readString();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getUrlEnding() {
        return urlEnding;
    }

    /** The id of its self link. */
    public String getRemoteConnectionTypeId() {
        Link self = getLink("self");
        // This is null when there is no self link, and getRef reads the same link, so the two
        // agree on the id.
        return self == null ? null : self.getId();
    }

    public String getDisconnectMessage() {
        return disconnectMessage;
    }

    public String getDisconnectConfirm() {
        return disconnectConfirm;
    }

    public String getDisconnectCancel() {
        return disconnectCancel;
    }

    @Override
    public Reference getRef() {
        Link self = getLink("self");
        // Declared as the broader Reference type, but it is a LinkEntityRef whenever a self link
        // exists.
        return self == null ? null : new LinkEntityRef<RemoteConnectionType>(self.getId(), self.getHref());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state goes first so that the private constructor, which calls super(in) before
        // reading the strings, finds it in place.
        super.writeToParcel(dest, flags);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(urlEnding);
        dest.writeString(disconnectMessage);
        dest.writeString(disconnectConfirm);
        dest.writeString(disconnectCancel);
    }
}
