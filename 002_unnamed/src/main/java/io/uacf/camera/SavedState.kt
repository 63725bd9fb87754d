/*
 * Carries facing, aspect ratio, autofocus and flash values through a view's saved-state parcel,
 * after the superclass state. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so any new field must be added at the same position in both.
 */
package io.uacf.camera

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SavedState : View.BaseSavedState {
    var facing = 0
    var ratio: AspectRatio? = null
    var autoFocus = false
    var flash = 0

    constructor(source: Parcel, loader: ClassLoader?) : super(source) {
        facing = source.readInt()
        // The ratio is read with the given loader; the CREATOR path without a loader passes null.
        ratio = source.readParcelable(loader)
        // Autofocus travels as one byte, 1 for true and 0 for false.
        autoFocus = source.readByte() != 0.toByte()
        flash = source.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(facing)
        out.writeParcelable(ratio, 0)
        out.writeByte((if (autoFocus) 1 else 0).toByte())
        out.writeInt(flash)
    }

    /**
     * Used when saving: wraps the superclass state, leaving the fields at their defaults until
     * set.
     */
    constructor(superState: Parcelable?) : super(superState) {}

    companion object CREATOR : Parcelable.ClassLoaderCreator<SavedState> {
        override fun createFromParcel(source: Parcel): SavedState {
            return SavedState(source, null)
        }

        override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
            return SavedState(source, loader)
        }

        override fun newArray(size: Int): Array<SavedState?> {
            return arrayOfNulls<SavedState>(size)
        }
    }
}
