/*
 * Carries button styling values across a Parcel, storing the nullable font as a presence flag
 * followed by its value. writeToParcel and createFromParcel must agree on the order: four ints,
 * then the flag, then the font only when the flag is nonzero.
 */
package io.uacf.gymworkouts.ui.config.ui

import android.os.Parcel
import android.os.Parcelable

data class UacfButtonStyle(
        val backgroundColor: Int = 0,
        val textColor: Int = 0,
        private val drawable: Int = 0,
        val cornerRadius: Int = 0,
        private val font: Int? = null
) : Parcelable {

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<UacfButtonStyle> = object : Parcelable.Creator<UacfButtonStyle> {

                        override fun createFromParcel(parcel: Parcel) = UacfButtonStyle(
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt()
                        )

                        override fun newArray(size: Int) = arrayOfNulls<UacfButtonStyle?>(size)

                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(backgroundColor)
                dest.writeInt(textColor)
                dest.writeInt(drawable)
                dest.writeInt(cornerRadius)
                if (font == null) {
                        dest.writeInt(0)
                } else {
                        // Presence flag, then the font value
                        dest.writeInt(1)
                        dest.writeInt(font)
                }
        }
}
