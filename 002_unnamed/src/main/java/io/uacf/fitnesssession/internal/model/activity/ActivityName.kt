/*
 * Holds one name of an activity plus a flag marking it as the primary one, filled by Gson from the
 * "name" and "primary" keys and carried as a Parcelable. The flag is private and exposed read-only
 * through isPrimary; equality and hashing cover both fields.
 */
package io.uacf.fitnesssession.internal.model.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActivityName(
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("primary")
    @Expose
    private val primaryName: Boolean = false
):Parcelable {
    val isPrimary get() = primaryName
    // equals below this line
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityName) return false

        if (name != other.name) return false
        if (primaryName != other.primaryName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + primaryName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityName(name=$name, primaryName=$primaryName)"
    }

    // parcelable below this line
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeString(name)
        // The boolean travels as an int, 1 for true and 0 for false; the creator treats any
        // nonzero value as true.
        parcel.writeInt(if (primaryName) 1 else 0)
    }

    class ActivityNameCreator : Parcelable.Creator<ActivityName> {
        override fun newArray(size: Int) = arrayOfNulls<ActivityName>(size)
        override fun createFromParcel(parcel: Parcel): ActivityName {
            // Reads name then flag, the order writeToParcel wrote them; a null name throws at the
            // !! check.
            return ActivityName(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActivityName> = ActivityNameCreator()
    }
}
