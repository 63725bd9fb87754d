/*
 * Describes a background as either a drawable resource id or a color resource id, and turns it
 * into a Drawable when given a Context. Both ids are parcelled as two ints, written and read in
 * the same order.
 */
package io.uacf.gymworkouts.ui.config.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

import androidx.core.content.ContextCompat

data class UacfBackgroundStyle(
        private val backgroundDrawableId: Int = 0,
        private val backgroundColorId: Int = 0
) : Parcelable {

        /**
         * A nonzero drawable id takes precedence over the color id, and 0 in both gives null. For
         * example, (0, colorId) gives a ColorDrawable of the resolved color, while (drawableId,
         * colorId) never looks at colorId.
         */
        fun resolveBackground(context: Context): Drawable? {
                return when {
                        backgroundDrawableId != 0 -> ContextCompat.getDrawable(context, backgroundDrawableId)
                        backgroundColorId != 0 -> ColorDrawable(ContextCompat.getColor(context, backgroundColorId))
                        else -> null
                }
        }

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<UacfBackgroundStyle> = object : Parcelable.Creator<UacfBackgroundStyle> {

                        override fun createFromParcel(parcel: Parcel) = UacfBackgroundStyle(
                                parcel.readInt(),
                                parcel.readInt()
                        )

                        override fun newArray(size: Int) = arrayOfNulls<UacfBackgroundStyle>(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(backgroundDrawableId)
                dest.writeInt(backgroundColorId)
        }
}
