/*
 * Holds one user's gear record as the web API sends it. The record has the nested gear model, the
 * paired device's details, purchase and retirement state, and running totals, all filled by Gson
 * from their SerializedName keys. It travels between Android components as a Parcel: writeToParcel
 * writes the base entity and then every field in one fixed order, and the Parcel constructor reads
 * them back in that same order, so adding or moving a field means changing both. Refs to the
 * record itself and to its data source are built from the entity's links. Callers fill a new
 * record through applyDefaults and a few setters before it is created.
 */
package com.ua.zenvenix.gear.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.actigraphy.datasource.DataSource;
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

    @SerializedName("name")
    String name;

    @SerializedName("device_name")
    String deviceName;

    @SerializedName("device_model")
    Integer deviceModel;

    @SerializedName("firmware_version")
    String firmwareVersion;

    @SerializedName("shoe_size")
    String shoeSize;

    @SerializedName("purchase_date")
    LocalDate purchaseDate;

    @SerializedName("retired")
    Boolean retired;

    /**
     * The JSON key is default, a Java keyword, so the field needs a different name.
     */
    @SerializedName("default")
    Boolean isDefault;

    @SerializedName("selected_order")
    Integer selectedOrder;

    @SerializedName("current_distance")
    Double currentDistance;

    @SerializedName("workout_duration")
    Double workoutDuration;

    @SerializedName("total_workouts")
    Integer totalWorkouts;

    @SerializedName("total_steps")
    Integer totalSteps;

    @SerializedName("total_distance")
    Double totalDistance;

    @SerializedName("total_duration")
    Double totalDuration;

    /**
     * No-argument constructor for Gson and for callers building a new record, who can then call
     * applyDefaults and the setters.
     */
    public UserGearImpl() {
    }

    /**
     * Boxed numbers and booleans come back through readValue, which restores a null that
     * writeValue stored; a plain readInt or readDouble could not carry null.
     */
    UserGearImpl(Parcel in) {
        super(in);
        // writeParcelable stores the concrete class name, so readParcelable can rebuild the right
        // implementation even though the field is typed as the Gear interface.
        gear = in.readParcelable(Gear.class.getClassLoader());
        targetDistance = (Double) in.readValue(Double.class.getClassLoader());
        deviceAddress = in.readString();
        serialNumber = in.readString();
        name = in.readString();
        deviceName = in.readString();
        deviceModel = (Integer) in.readValue(Integer.class.getClassLoader());
        firmwareVersion = in.readString();
        shoeSize = in.readString();
        purchaseDate = in.readParcelable(LocalDate.class.getClassLoader());
        retired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
        selectedOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        currentDistance = (Double) in.readValue(Double.class.getClassLoader());
        workoutDuration = (Double) in.readValue(Double.class.getClassLoader());
        totalWorkouts = (Integer) in.readValue(Integer.class.getClassLoader());
        totalSteps = (Integer) in.readValue(Integer.class.getClassLoader());
        totalDistance = (Double) in.readValue(Double.class.getClassLoader());
        totalDuration = (Double) in.readValue(Double.class.getClassLoader());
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

    public Double getTargetDistance() {
        return targetDistance;
    }

    /** The name the user gave the shoe. */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The advertised Bluetooth name of the paired shoe. */
    public String getDeviceName() {
        return deviceName;
    }

    /** The pod's model number, as the device filters read it. */
    public Integer getDeviceModel() {
        return deviceModel;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getShoeSize() {
        return shoeSize;
    }

    public LocalDate getPurchaseDate() {
        return purchaseDate;
    }

    public Boolean getRetired() {
        return retired;
    }

    public void setRetired(Boolean retired) {
        this.retired = retired;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public Integer getSelectedOrder() {
        return selectedOrder;
    }

    public Double getCurrentDistance() {
        return currentDistance;
    }

    public Double getWorkoutDuration() {
        return workoutDuration;
    }

    public Integer getTotalWorkouts() {
        return totalWorkouts;
    }

    public Integer getTotalSteps() {
        return totalSteps;
    }

    public Double getTotalDistance() {
        return totalDistance;
    }

    public Double getTotalDuration() {
        return totalDuration;
    }

    /** The data source (the shoe) this gear records through, from its "data_source" link. */
    public EntityRef<DataSource> getDataSourceRef() {
        // Gives null when the entity has no data_source link, so callers must check before using
        // it.
        Link link = getLink("data_source");
        return link == null ? null : new LinkEntityRef<DataSource>(link.getId(), link.getHref());
    }

    /**
     * This order is the contract with the Parcel constructor: base entity, gear, targetDistance,
     * the device fields, purchase date, the two flags, selectedOrder and then the totals.
     * writeValue is used for the boxed values so that nulls survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(gear, flags);
        dest.writeValue(targetDistance);
        dest.writeString(deviceAddress);
        dest.writeString(serialNumber);
        dest.writeString(name);
        dest.writeString(deviceName);
        dest.writeValue(deviceModel);
        dest.writeString(firmwareVersion);
        dest.writeString(shoeSize);
        dest.writeParcelable(purchaseDate, flags);
        dest.writeValue(retired);
        dest.writeValue(isDefault);
        dest.writeValue(selectedOrder);
        dest.writeValue(currentDistance);
        dest.writeValue(workoutDuration);
        dest.writeValue(totalWorkouts);
        dest.writeValue(totalSteps);
        dest.writeValue(totalDistance);
        dest.writeValue(totalDuration);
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

    // The shoe's gear creation (AtlasGearCreationTask) fills a new user gear
    public void setGear(Gear gear) {
        this.gear = gear;
    }

    /** A new user gear is neither retired nor the default gear until the user says so. */
    public void applyDefaults() {
        // Sets both flags to an explicit false rather than leaving them null, so Gson writes them
        // out; by default Gson leaves null fields out of the JSON.
        retired = false;
        isDefault = false;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setPurchaseDate(LocalDate purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /** The pod's lifetime steps count toward the gear's total steps. */
    public void setLifetimeSteps(Integer lifetimeSteps) {
        // Replaces totalSteps outright rather than adding to it, so a second call overwrites the
        // first value.
        this.totalSteps = lifetimeSteps;
    }
}
