/*
 * Wraps one cursor int so it can pass through a Parcel. writeToParcel writes that int, and
 * createFromParcel reads it back as the only constructor argument.
 */
package io.uacf.gymworkouts.ui.config.ui

import android.os.Parcel
import android.os.Parcelable

data class UacfEditTextCursorStyle(
        private val cursor: Int = 0
) : Parcelable {

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<UacfEditTextCursorStyle> = object : Parcelable.Creator<UacfEditTextCursorStyle> {

                        override fun createFromParcel(parcel: Parcel) = UacfEditTextCursorStyle(
                                parcel.readInt()
                        )

                        override fun newArray(size: Int) = arrayOfNulls<UacfEditTextCursorStyle>(size)
                }
        }

        /**
         * Writes exactly one int, which must stay in step with the single readInt in CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(cursor)
        }

        override fun describeContents() = 0
}
