package com.ua.zenvenix.internal.remoteconnection;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

/**
 * Reference to a remote connection list.
 */
public class RemoteConnectionInternalListRef implements EntityListRef<RemoteConnectionInternal> {

    private final String href;

    public static class Builder extends UrlTemplate {
        public Builder() {
            // Fixed base path. build() on this template produces the href that the private Builder
            // constructor stores.
            super("/v7.2/remoteconnectioninternal/");
        }
    }

    /**
     * Constructs a reference to a entity list at the specified href.
     *
     * @param href the path of the entity list
     */
    public RemoteConnectionInternalListRef(String href) {
        this.href = href;
    }

    /**
     * The href is fixed at construction from the built template URL. The field is final, so it
     * never changes afterwards.
     */
    private RemoteConnectionInternalListRef(Builder builder) {
        this.href = builder.getUrl();
    }

    /**
     * The url of the remote connection list.
     * @return the list href
     */
    @Override
    public String getHref() {
        return href;
    }

    /* -- Parcelable ------------------------------------------------------------------------*/

    public static Parcelable.Creator<RemoteConnectionInternalListRef> CREATOR = new Parcelable.Creator<RemoteConnectionInternalListRef>() {
        @Override
        public RemoteConnectionInternalListRef createFromParcel(Parcel source) {
            return new RemoteConnectionInternalListRef(source);
        }

        @Override
        public RemoteConnectionInternalListRef[] newArray(int size) {
            return new RemoteConnectionInternalListRef[size];
        }
    };

    private RemoteConnectionInternalListRef(Parcel parcel) {
        // Reads back the single href string that writeToParcel writes.
        this.href = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.href);
    }

    @Override
    public String getId() {
        // Always null. A list reference is identified only by its href.
        return null;
    }
}
