package com.ua.zenvenix.internal.devicefirmware;

import android.os.Parcel;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

/**
 * Reference to a device's firmware version list, built either from a ready href or from a Builder
 * that fills a URL template.
 */
public class DeviceFirmwareVersionListRef implements EntityListRef<DeviceFirmwareVersion>
{

    private String href;

    private String id;
    private String fwVer;

    /**
     * Public constructor that creates the object from the href
     *
     * @param href The href that the object will be created from
     */
    public DeviceFirmwareVersionListRef(final String href)
    {
        this.href = href;
    }

    /**
     * Public constructor that creates the object from a Builder
     *
     * @param builder The builder that the object will be created from
     */
    public DeviceFirmwareVersionListRef(final Builder builder)
    {
        // The builder's id and fwVer are copied before the href is built from the template.
        id = builder.id;
        fwVer = builder.fwVer;
        href = builder.getUrl();
    }

    @Override
    public final String getHref()
    {
        return href;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final String getId()
    {
        // Null for refs made from an href. Only the Builder constructor sets it.
        return id;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags)
    {
    }

    public static class Builder extends UrlTemplate
    {
        private static final String DEVICE_ID = "device_id";
        private static final String CURRENT_VERSION = "current_version";

        private String id;
        private String fwVer;

        public Builder()
        {
            // The path has one placeholder, {device_id}, and the trailing slash is part of the
            // template.
            super("/v7.2/device/firmware/{device_id}/");
        }

        public Builder setId(String id)
        {
            this.id = id;
            setParam(DEVICE_ID, id);
            return this;
        }

        public Builder setVersion(String fwVer)
        {
            this.fwVer = fwVer;
            setParam(CURRENT_VERSION, fwVer);
            return this;
        }

        public DeviceFirmwareVersionListRef build()
        {
            return new DeviceFirmwareVersionListRef(this);
        }
    }
}
