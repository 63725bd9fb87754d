package com.ua.zenvenix.gear.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.gear.Gear;

/**
 * A user's piece of gear as the API returns it, with the gear model it is.
 */
public class UserGearImpl extends BaseEntity implements UserGear {

    @SerializedName("gear")
    Gear gear;

    @SerializedName("target_distance")
    Double targetDistance;

    @SerializedName("device_address")
    String deviceAddress;

    @SerializedName("serial_number")
    String serialNumber;

    public UserGearImpl() {
    }

    UserGearImpl(Parcel in) {
        super(in);
        gear = in.readParcelable(Gear.class.getClassLoader());
        targetDistance = (Double) in.readValue(Double.class.getClassLoader());
        deviceAddress = in.readString();
        serialNumber = in.readString();
    }

    public final Gear getGear() {
        return gear;
    }

    /**
     * The Bluetooth address of the shoe this gear is paired with; null for gear without a device.
     */
    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    /** The serial number of the shoe this gear is paired with (the gear lookup by a connected shoe). */
    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(gear, flags);
        dest.writeValue(targetDistance);
        dest.writeString(deviceAddress);
        dest.writeString(serialNumber);
    }

    /**
     * Built from the "self" link; null when the entity has none.
     */
    @Override
    public EntityRef<UserGear> getRef() {
        Link link = getLink("self");
        if (link == null) {
            return null;
        }
        return new LinkEntityRef<UserGear>(link.getId(), link.getHref());
    }

    public static final Parcelable.Creator<UserGearImpl> CREATOR = new Parcelable.Creator<UserGearImpl>() {
        @Override
        public UserGearImpl createFromParcel(Parcel in) {
            return new UserGearImpl(in);
        }

        @Override
        public UserGearImpl[] newArray(int size) {
            return new UserGearImpl[size];
        }
    };
}
