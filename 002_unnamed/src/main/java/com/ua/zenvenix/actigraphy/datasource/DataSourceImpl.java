/*
 * Carries a data source's id, name, device address and firmware and hardware versions, filled by
 * Gson from the API's JSON, by copying a DataSourceBuilder, or from a Parcel. getId prefers the
 * own id over the self link's, while getRef takes both id and href from the self link only, so a
 * source holding just an id has a getId but a null ref.
 */
package com.ua.zenvenix.actigraphy.datasource;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A data source (a device or app that recorded data) as the API gives it; its reference comes from
 * its "self" link.
 */
public class DataSourceImpl extends BaseEntity implements DataSource {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("device_address")
    String deviceAddress;

    @SerializedName("firmware_version")
    String firmwareVersion;

    @SerializedName("hardware_version")
    String hardwareVersion;

    /**
     * Empty constructor for Gson, which then sets the annotated fields from the JSON.
     */
    public DataSourceImpl() {
    }

    public DataSourceImpl(DataSourceBuilder builder) {
        id = builder.id;
        name = builder.name;
        deviceAddress = builder.deviceAddress;
        firmwareVersion = builder.firmwareVersion;
        hardwareVersion = builder.hardwareVersion;
    }

    /**
     * Reads the base entity's part first, then the five strings in the same order writeToParcel
     * writes them.
     */
    private DataSourceImpl(Parcel in) {
        super(in);
        id = in.readString();
        name = in.readString();
        deviceAddress = in.readString();
        firmwareVersion = in.readString();
        hardwareVersion = in.readString();
    }

    /** The stored data source's id: its own, else its "self" link's. */
    public String getId() {
        if (id != null) {
            return id;
        }
        Link self = getLink("self");
        return self == null ? null : self.getId();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, matching the Parcel constructor, which calls super(in)
        // before reading the strings.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(deviceAddress);
        dest.writeString(firmwareVersion);
        dest.writeString(hardwareVersion);
    }

    @Override
    public EntityRef<DataSource> getRef() {
        Link self = getLink("self");
        return self == null ? null : new LinkEntityRef<DataSource>(self.getId(), self.getHref());
    }

    public static final Parcelable.Creator<DataSourceImpl> CREATOR = new Parcelable.Creator<DataSourceImpl>() {
        @Override
        public DataSourceImpl createFromParcel(Parcel in) {
            return new DataSourceImpl(in);
        }

        @Override
        public DataSourceImpl[] newArray(int size) {
            return new DataSourceImpl[size];
        }
    };
}
