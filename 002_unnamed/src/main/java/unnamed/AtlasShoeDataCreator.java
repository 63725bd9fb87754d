/*
 * Rebuilds an AtlasShoeData from a Parcel by reading each field in a fixed sequence and passing it
 * to its setter. A Parcel carries no field names, so one read out of place, added or dropped
 * shifts every later read onto the wrong field. Dates go through readDate, booleans arrive as
 * single bytes, and the device model is read as a boxed value so that a written null comes back as
 * null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.dalnelia.Device;
import com.ua.qualevel.control.shoehome.AtlasShoeData;

import java.util.Date;

/**
 * Parcelable creator of AtlasShoeData (type 11): reads the fields in the order writeToParcel
 * writes them; a date written as -1 reads back as null.
 */
public final class AtlasShoeDataCreator implements Parcelable.Creator<AtlasShoeData> {
    public final byte type;

    public AtlasShoeDataCreator(byte type) {
        this.type = type;
    }

    /**
     * A stored time of -1 becomes null, and any other long becomes a Date at that many
     * milliseconds since the epoch, so 0 gives the epoch itself and not null.
     */
    private static Date readDate(Parcel parcel) {
        long time = parcel.readLong();
        return time == -1L ? null : new Date(time);
    }

    @Override
    public AtlasShoeData createFromParcel(Parcel parcel) {
        AtlasShoeData data = new AtlasShoeData();
        // Device's class loader lets the parcel find the creator of whatever Device subclass was
        // written.
        data.setDevice(parcel.readParcelable(Device.class.getClassLoader()));
        data.setBrand(parcel.readString());
        data.setModel(parcel.readString());
        data.setSerialNumber(parcel.readString());
        data.setFirmwareVersion(parcel.readString());
        data.setColorway(parcel.readString());
        data.setSize(parcel.readString());
        data.setSku(parcel.readString());
        data.setTags(parcel.createStringArrayList());
        data.setImageUrl(parcel.readString());
        data.setDescription(parcel.readString());
        data.setSubtitle(parcel.readString());
        data.setPurchaseDate(readDate(parcel));
        data.setRetirementDate(readDate(parcel));
        data.setMileage(parcel.readInt());
        data.setNotes(parcel.readString());
        // Any nonzero byte reads as true, and only 0 reads as false.
        data.setDefault(parcel.readByte() != 0);
        data.setSortOrder(parcel.readInt());
        data.setWearCount(parcel.readInt());
        data.setStartDate(readDate(parcel));
        data.setDistance(parcel.readDouble());
        data.setCalories(parcel.readDouble());
        data.setDurationSeconds(parcel.readInt());
        data.setColor(parcel.readString());
        data.setRetired(parcel.readByte() != 0);
        data.setNickname(parcel.readString());
        data.setSynced(parcel.readByte() != 0);
        data.setArchived(parcel.readByte() != 0);
        data.setDeviceAddress(parcel.readString());
        data.setDeviceName(parcel.readString());
        data.setName(parcel.readString());
        data.setUserGearId(parcel.readString());
        // Parcel.readValue returns null when null was written, and the cast to Integer keeps that
        // null.
        data.setDeviceModel((Integer) parcel.readValue(Integer.class.getClassLoader()));
        data.setHardwareVersion(parcel.readString());
        data.setHasFirmwareUpdate(parcel.readByte() != 0);
        return data;
    }

    @Override
    public AtlasShoeData[] newArray(int size) {
        return new AtlasShoeData[size];
    }
}
