package com.ua.zenvenix.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A device as the API returns it; its links carry its ref.
 */
public class DeviceImpl extends BaseEntity implements Device {

    public DeviceImpl() {
    }

    private DeviceImpl(Parcel in) {
        super(in);
    }

    /**
     * Built from the "self" link; null when the entity has none.
     */
    @Override
    public EntityRef<Device> getRef() {
        Link link = getLink("self");
        if (link == null) {
            return null;
        }
        return new LinkEntityRef<Device>(link.getId(), link.getHref());
    }

    public static final Parcelable.Creator<DeviceImpl> CREATOR = new Parcelable.Creator<DeviceImpl>() {
        @Override
        public DeviceImpl createFromParcel(Parcel in) {
            return new DeviceImpl(in);
        }

        @Override
        public DeviceImpl[] newArray(int size) {
            return new DeviceImpl[size];
        }
    };
}
