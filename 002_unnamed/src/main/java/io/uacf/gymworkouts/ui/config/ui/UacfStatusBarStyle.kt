/*
 * Holds two ints for status bar styling and moves them through a Parcel in constructor order:
 * systemUiVisibility first, then statusBarColorResId.
 */
package io.uacf.gymworkouts.ui.config.ui

import android.os.Parcel
import android.os.Parcelable

data class UacfStatusBarStyle(
        val systemUiVisibility: Int = 0,
        val statusBarColorResId: Int = 0
) : Parcelable {

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<UacfStatusBarStyle> = object : Parcelable.Creator<UacfStatusBarStyle> {

                        override fun createFromParcel(parcel: Parcel) = UacfStatusBarStyle(
                                parcel.readInt(),
                                parcel.readInt()
                        )

                        override fun newArray(size: Int) = arrayOfNulls<UacfStatusBarStyle>(size)
                }
        }

        override fun describeContents() = 0

        /**
         * Swapping these two writes would not fail at runtime. Because both are ints, the reader
         * would just assign each value to the other field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(systemUiVisibility)
                dest.writeInt(statusBarColorResId)
        }
}
