package unnamed

import android.os.Parcel

/**
 * Writes a present optional int field: its presence flag, then the value.
 */
object ParcelFieldWriter {

    fun writeField(dest: Parcel, flag: Int, value: Int) {
        dest.writeInt(flag)
        dest.writeInt(value)
    }

    fun writeFlagged(dest: Parcel, flag: Int, value: Int) = writeField(dest, flag, value)
}
