/*
 * Carries a remote connection together with its connection type as a Parcelable, so the pair can
 * be passed between Android components in a Bundle or Intent. writeToParcel writes the connection
 * first and the type second, and the private Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.velvadex.android.dal.settings.mfp;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.remoteconnection.RemoteConnection;
import com.ua.zenvenix.remoteconnection.RemoteConnectionType;

public class MfpData implements Parcelable {

    private RemoteConnection remoteConnection;
    private RemoteConnectionType remoteConnectionType;

    /**
     * Leaves both fields null; writeToParcel still writes them, and they read back as null.
     */
    public MfpData() {
    }

    public MfpData(RemoteConnection remoteConnection, RemoteConnectionType remoteConnectionType) {
        this.remoteConnection = remoteConnection;
        this.remoteConnectionType = remoteConnectionType;

    }

    public RemoteConnection getRemoteConnection() {
        return remoteConnection;
    }

    public RemoteConnectionType getRemoteConnectionType() {
        return remoteConnectionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.remoteConnection, flags);
        dest.writeParcelable(this.remoteConnectionType, flags);

    }

    private MfpData(Parcel in) {
        // Must read in the same order writeToParcel wrote, or the fields get each other's data;
        // each class's loader lets the nested object be rebuilt.
        this.remoteConnection = in.readParcelable(RemoteConnection.class.getClassLoader());
        this.remoteConnectionType = in.readParcelable(RemoteConnectionType.class.getClassLoader());
    }

    public static Parcelable.Creator<MfpData> CREATOR = new Parcelable.Creator<MfpData>() {
        @Override
        public MfpData createFromParcel(Parcel source) {
            return new MfpData(source);
        }

        @Override
        public MfpData[] newArray(int size) {
            return new MfpData[size];
        }
    };
}
