/*
 * Holds app bar settings and lets them pass between Android components through a Parcel.
 * writeToParcel writes the eight fields in constructor order, and CREATOR.createFromParcel reads
 * them back by position in that same order, so the two lists must change together. Since most
 * fields are ints, a mismatch would not fail; it would hand values to the wrong fields.
 */
package io.uacf.gymworkouts.ui.config.ui

import android.os.Parcel
import android.os.Parcelable

data class UacfAppBarStyle(
        val appBarLayout: Int = 0,
        private val toolbarId: Int = 0,
        private val titleTextViewId: Int = 0,
        val isAppBarShadowEnabled: Boolean = false,
        val homeAsUpIndicator: Int = 0,
        val titleString: String? = null,
        val appBarColorId: Int = 0,
        val optionsColorTint: Int = 0
) : Parcelable {

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<UacfAppBarStyle> = object : Parcelable.Creator<UacfAppBarStyle> {

                        override fun createFromParcel(parcel: Parcel) = UacfAppBarStyle(
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt() != 0,
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readInt(),
                                parcel.readInt()
                                )

                        override fun newArray(size: Int) = arrayOfNulls<UacfAppBarStyle>(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(appBarLayout)
                dest.writeInt(toolbarId)
                dest.writeInt(titleTextViewId)
                // The boolean travels as an int, and the reader maps any nonzero value back to
                // true.
                dest.writeInt( if (isAppBarShadowEnabled) 1 else 0)
                dest.writeInt(homeAsUpIndicator)
                // writeString accepts null, so a missing titleString comes back as null from
                // readString.
                dest.writeString(titleString)
                dest.writeInt(appBarColorId)
                dest.writeInt(optionsColorTint)
        }
}
