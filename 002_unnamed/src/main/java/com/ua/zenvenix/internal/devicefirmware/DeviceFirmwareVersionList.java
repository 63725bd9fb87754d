/*
 * Collects the firmware versions of one device together with the device id and that device's
 * current version. Entries live in the AbstractEntityList base, which
 * DeviceFirmwareVersionListAdapter fills with add and the two setters, and getListKey reports
 * versions to that base. The Parcel constructor and writeToParcel must handle the same fields in
 * the same order. createRef turns an href into a DeviceFirmwareVersionListRef.
 */
package com.ua.zenvenix.internal.devicefirmware;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DeviceFirmwareVersionList extends AbstractEntityList<DeviceFirmwareVersion, DeviceFirmwareVersionListRef>
{

    /**
     * Key used for the list body
     */
    private static final String LIST_KEY = "versions";

    @SerializedName("device_id")
    private String device_id;

    @SerializedName("current_version")
    private String current_version;

    private List<DeviceFirmwareVersion> versions;

    /**
     * Public no argument constructor
     */
    public DeviceFirmwareVersionList()
    {
        super();
        versions = new ArrayList<DeviceFirmwareVersion>();
    }

    /**
     * Constructor that populates the object with the data
     *
     * @param device_id The device id
     * @param current_version the current version of device firmware
     */
    public DeviceFirmwareVersionList(final String device_id, final String current_version)
    {
        // Runs the no-argument constructor first so the base list is set up before the two strings
        // are stored; either string may be null.
        this();
        this.device_id = device_id;
        this.current_version = current_version;
    }

    @Override
    public final String getListKey()
    {
        return LIST_KEY;
    }

    public final void setCurrentVersion(final String current_version)
    {
        this.current_version = current_version;
    }

    public final void setDeviceId(final String device_id)
    {
        this.device_id = device_id;
    }

    /**
     * Creates the object from a Parcel
     *
     * @param in The Parcel that the object will be created from
     */
    private DeviceFirmwareVersionList(final Parcel in)
    {
        // Reads in the order writeToParcel writes: base state, then device_id, then
        // current_version. Changing one order without the other swaps or misreads the strings.
        super(in);
        device_id = in.readString();
        current_version = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // Base state goes first to match the super(in) read in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(device_id);
        dest.writeString(current_version);
    }

    /**
     * Android rebuilds a list from a Parcel through this creator, which calls the private Parcel
     * constructor.
     */
    public static Parcelable.Creator<DeviceFirmwareVersionList> CREATOR = new Parcelable.Creator<DeviceFirmwareVersionList>()
    {
        @Override
        public DeviceFirmwareVersionList createFromParcel(final Parcel in)
        {
            return new DeviceFirmwareVersionList(in);
        }

        @Override
        public DeviceFirmwareVersionList[] newArray(final int size)
        {
            return new DeviceFirmwareVersionList[size];
        }
    };

    /**
     * The new ref holds only the href, with no id or version set.
     */
    @Override
    public final EntityListRef createRef(final String href)
    {
        return new DeviceFirmwareVersionListRef(href);
    }

}
