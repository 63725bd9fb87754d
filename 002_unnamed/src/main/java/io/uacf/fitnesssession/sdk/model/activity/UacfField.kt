/*
 * Describes one stat field of an activity as a Parcelable. It is built from an ActivityField by
 * resolving the field's dotted path to a FieldName, with rank and default copied unchanged. A
 * display separator is derived from the field.
 */
package io.uacf.fitnesssession.sdk.model.activity

import android.os.Parcel
import android.os.Parcelable

import unnamed.ActivityField
import unnamed.FieldName
import unnamed.SensorType

/**
 * Represents a stat field for a Fitness Session Template activity
 *
 */
data class UacfField( // field resolved from the activity field's id path
        val field: FieldName,
        // Field rank
        val rank: String,
        // True if field should be shown by default, false otherwise
        val default: Boolean?
): Parcelable {
    /**
     * The separator is declared in the class body, so it is left out of equals, hashCode and copy
     * and is not parceled. Instead it is recomputed from field on every construction: LOAD gives "
     * x ", and every other field gives " @ ".
     */
    val fieldSeparator = when(field) {
        FieldName.LOAD -> " x "
        else -> " @ "
    }

    constructor(activityField: ActivityField): this(
            fieldNameOf(activityField.path),
            activityField.rank, activityField.default
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field.name)
        parcel.writeString(rank)
        // The nullable default is encoded as a presence flag followed by the value: null writes 0,
        // true writes 1 then 1, and false writes 1 then 0.
        if (default == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (default) 1 else 0)
        }
    }

    companion object {
        /**
         * The first dot-separated segment picks the SensorType, and the last segment is matched
         * against that type's field ids. With no dot both segments are the whole path. If no id
         * matches, the result is FieldName.ERROR.
         */
        private fun fieldNameOf(path: String): FieldName {
            val split = path.split(".")
            val category = SensorType.fromKey(split.first())
            return category.fieldNames().find { it.id == split.last() } ?: FieldName.ERROR
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UacfField> = FieldCreator()
    }

    private class FieldCreator : Parcelable.Creator<UacfField> {
        /**
         * The field is restored by enum name through valueOf, which throws
         * IllegalArgumentException for a name that is not a constant. The second readInt runs only
         * when the presence flag is nonzero, which mirrors writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
                UacfField(FieldName.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0)

        override fun newArray(size: Int): Array<UacfField?> = arrayOfNulls(size)
    }
}
