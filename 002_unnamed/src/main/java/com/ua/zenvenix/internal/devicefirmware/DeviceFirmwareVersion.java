/*
 * Holds one entry of a device's firmware version list: the version string, whether it is required
 * and a checksum. DeviceFirmwareVersionListAdapter creates it and fills it through the setters
 * while reading the versions array, and also attaches the entry's download link through addLink.
 * As a Resource it reports a null reference and zero parcel content flags.
 */
package com.ua.zenvenix.internal.devicefirmware;

import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

import com.google.gson.annotations.SerializedName;

public class DeviceFirmwareVersion extends com.ua.zenvenix.internal.BaseEntity implements Resource
{

    @SerializedName("firmware_version")
    private String fwVersion;

    /**
     * Stays false unless the JSON gives a real boolean for required.
     */
    @SerializedName("required")
    private boolean required;

    @SerializedName("checksum")
    private String checksum;

    public DeviceFirmwareVersion()
    {
        super();
    }

    private static final String DOWNLOAD_KEY = "download";

    public final void setFwVersion(final String fwVersion)
    {
        this.fwVersion = fwVersion;
    }

    public final void setRequired(final boolean required)
    {
        this.required = required;
    }

    public final String getFwVersion()
    {
        return fwVersion;
    }

    public final boolean isRequired()
    {
        return required;
    }

    public final void setChecksum(final String checksum)
    {
        this.checksum = checksum;
    }

    /**
     * No reference is built for a single item of the list, so this always returns null.
     */
    @Override
    public final Reference getRef()
    {
        return null;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

}
