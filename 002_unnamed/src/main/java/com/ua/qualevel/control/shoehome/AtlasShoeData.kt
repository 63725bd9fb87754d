/*
 * Holds a shoe's catalog details, its wear and activity totals, and the state of its paired
 * device, as mutable nullable properties that callers fill in after using the no-argument
 * constructor. The copy constructor clones only the catalog and wear fields. writeToParcel
 * flattens those fields plus the device identity fields into a Parcel, and CREATOR rebuilds
 * instances on the receiving side. deviceAddress falls back to the attached Device, which keeps
 * the two linked.
 */
package com.ua.qualevel.control.shoehome

import android.os.Parcel
import android.os.Parcelable
import com.ua.dalnelia.Device
import unnamed.AtlasShoeDataCreator
import java.util.ArrayList
import java.util.Date

class AtlasShoeData() : Parcelable {
    var title: String? = null
    var subtitle: String? = null
    var brand: String? = null
    var model: String? = null
    var colorway: String? = null
    var size: String? = null
    var color: String? = null
    var notes: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var sku: String? = null
    /**
     * This is written with writeStringList, so a null list goes into the Parcel as null.
     */
    var tags: ArrayList<String>? = null
    var purchaseDate: Date? = null
    var retirementDate: Date? = null
    var mileage: Int = 0
    var wearCount: Int = 0
    var startDate: Date? = null
    var distance: Double = 0.0
    var calories: Double = 0.0
    var durationSeconds: Int = 0
    var isDefault: Boolean = false
    var isRetired: Boolean = false
    var isSynced: Boolean = false
    var isArchived: Boolean = false
    var sortOrder: Int = 0
    var nickname: String? = null
    var serialNumber: String? = null
    var firmwareVersion: String? = null

    var workout: AtlasShoeWorkout? = null
    var device: Device? = null

    /** The shoe's Bluetooth address: the one its gear gives, else its device's. */
    var deviceAddress: String? = null
        get() = field ?: device?.address

    // The shoe's gear and wrapper state (AtlasShoeManagerImpl.createAtlasShoe, AtlasDeviceWrapper.getShoeData)
    var deviceName: String? = null
    var name: String? = null
    var userGearId: String? = null
    var gearId: String? = null
    var deviceModel: Int? = null
    var hardwareVersion: String? = null
    var targetFirmwareVersion: String? = null
    /**
     * Java callers see this getter as hasFirmwareUpdate() instead of getHasFirmwareUpdate().
     */
    @get:JvmName("hasFirmwareUpdate")
    var hasFirmwareUpdate: Boolean = false
    var lastSyncDate: Date? = null
    var imageUrls: List<String>? = null
    var productName: String? = null
    var displayName: String? = null
    var shoeModel: String? = null
    var humanReadableModelName: String? = null
    var humanReadableColorWay: String? = null
    var shoeSize: String? = null
    var totalWorkouts: Int = 0
    var totalSteps: Int = 0
    var totalDistance: Double = 0.0
    var totalDuration: Double = 0.0
    var workoutDistance: Int = 0
    var todaysSteps: Int = 0
    var todaysStepsSyncDate: Date? = null

    /**
     * Fields are assigned one by one, so tags and the Date fields end up as the same objects in
     * both instances, and a change made through one shows in the other. Workout, title, the
     * deviceAddress field, and the gear and totals fields keep their defaults, though
     * deviceAddress still reads through the copied device.
     */
    constructor(copy: AtlasShoeData) : this() {
        this.device = copy.device
        this.brand = copy.brand
        this.model = copy.model
        this.serialNumber = copy.serialNumber
        this.firmwareVersion = copy.firmwareVersion
        this.colorway = copy.colorway
        this.size = copy.size
        this.sku = copy.sku
        this.tags = copy.tags
        this.imageUrl = copy.imageUrl
        this.description = copy.description
        this.subtitle = copy.subtitle
        this.purchaseDate = copy.purchaseDate
        this.retirementDate = copy.retirementDate
        this.mileage = copy.mileage
        this.notes = copy.notes
        this.isDefault = copy.isDefault
        this.sortOrder = copy.sortOrder
        this.wearCount = copy.wearCount
        this.startDate = copy.startDate
        this.distance = copy.distance
        this.calories = copy.calories
        this.durationSeconds = copy.durationSeconds
        this.color = copy.color
        this.isRetired = copy.isRetired
        this.nickname = copy.nickname
        this.isSynced = copy.isSynced
        this.isArchived = copy.isArchived
    }

    /**
     * Returns 0 because nothing in the written content is flagged as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel is a flat stream with no field names, so the creator must read values back in
     * exactly this order and with matching types; adding, removing or reordering a write breaks
     * reading. Booleans are written as one byte each, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(device, flags)
        parcel.writeString(brand)
        parcel.writeString(model)
        parcel.writeString(serialNumber)
        parcel.writeString(firmwareVersion)
        parcel.writeString(colorway)
        parcel.writeString(size)
        parcel.writeString(sku)
        parcel.writeStringList(tags)
        parcel.writeString(imageUrl)
        parcel.writeString(description)
        parcel.writeString(subtitle)
        // Missing dates are written as -1
        parcel.writeLong(purchaseDate?.time ?: -1L)
        parcel.writeLong(retirementDate?.time ?: -1L)
        parcel.writeInt(mileage)
        parcel.writeString(notes)
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeInt(sortOrder)
        parcel.writeInt(wearCount)
        parcel.writeLong(startDate?.time ?: -1L)
        parcel.writeDouble(distance)
        parcel.writeDouble(calories)
        parcel.writeInt(durationSeconds)
        parcel.writeString(color)
        parcel.writeByte(if (isRetired) 1 else 0)
        parcel.writeString(nickname)
        parcel.writeByte(if (isSynced) 1 else 0)
        parcel.writeByte(if (isArchived) 1 else 0)
        // This goes through the getter, so when no address was set, the device's address is
        // written instead.
        parcel.writeString(deviceAddress)
        parcel.writeString(deviceName)
        parcel.writeString(name)
        parcel.writeString(userGearId)
        // writeValue tags the value with its type, so a null deviceModel can be written, which
        // writeInt cannot do.
        parcel.writeValue(deviceModel)
        parcel.writeString(hardwareVersion)
        parcel.writeByte(if (hasFirmwareUpdate) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AtlasShoeData> = AtlasShoeDataCreator(11.toByte())
    }
}
