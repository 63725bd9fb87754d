/*
 * Holds the chosen profile image shape and passes it between Android components as a Parcelable,
 * writing the shape as its enum ordinal and reading it back by index into values(). Equality, hash
 * and string form all depend only on that shape.
 */
package io.uacf.thumbprint.ui.sdk.config.screen

import android.os.Parcel
import android.os.Parcelable

/**
 * Config for the photo flow.
 *
 * @property profileImageShape - The shape of the profile image
 */
public class UacfPhotoFlowConfig internal constructor(
    public val profileImageShape: ProfileImageShape
) : Parcelable {
    /**
     * The shape of the profile image
     */
    public enum class ProfileImageShape {
        CIRCLE,
        SQUARE
    }

    /**
     * Reads the int written by writeToParcel, e.g. SQUARE written as 1 comes back as values()[1];
     * reordering the enum constants would change what old parcels mean, and an out-of-range int
     * throws.
     */
    public constructor(source: android.os.Parcel) : this(
        ProfileImageShape.values()[source.readInt()]
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UacfPhotoFlowConfig) return false

        return profileImageShape == other.profileImageShape
    }

    override fun hashCode(): Int {
        return profileImageShape.hashCode()
    }

    override fun toString(): String {
        return "UacfPhotoFlowConfig(profileImageShape=$profileImageShape)"
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = with(dest) {
        writeInt(profileImageShape.ordinal)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<UacfPhotoFlowConfig> = object : Parcelable.Creator<UacfPhotoFlowConfig> {
            override fun createFromParcel(source: android.os.Parcel): UacfPhotoFlowConfig = UacfPhotoFlowConfig(source)
            override fun newArray(size: Int): Array<UacfPhotoFlowConfig?> = arrayOfNulls(size)
        }
    }
}
