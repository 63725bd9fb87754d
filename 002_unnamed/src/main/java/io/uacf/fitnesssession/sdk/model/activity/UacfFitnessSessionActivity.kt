/*
 * Models a fitness session activity as a Parcelable, converted from FitnessSessionActivity or
 * rebuilt from a parcel. Display values are derived in the class body from the constructor data.
 * The parcel layout writes each nullable list as a presence flag, then a count, then its items.
 * Creator reads them back in exactly that order and recurses for related activities.
 */
package io.uacf.fitnesssession.sdk.model.activity

import android.os.Parcel
import android.os.Parcelable

import io.uacf.fitnesssession.internal.model.activity.ActivityMedia
import io.uacf.fitnesssession.sdk.model.muscleGroup.UacfMuscleGroup

import unnamed.FitnessSessionActivity
import unnamed.KeyBuilder
import unnamed.EntityIdProvider

data class UacfFitnessSessionActivity(
        // unique Id of activity
        val id: String,
        // The sort order of this activity
        val rank: String? = null,
        // User-facing names of a particular activity
        val names: List<UacfActivityName>? = null,
        // Related fitness session activities
        val relatedActivities: List<UacfFitnessSessionActivity>? = null,
        // Stats that can/should be tracked for this activity
        val fields: List<UacfField>? = null,
        // List of muscle-group-ids linked to this activity
        val muscleGroupsIds: List<String>? = null,
        // List of Muscle Groups for a particular activity (same as above, but with more detail)
        var muscleGroups: List<UacfMuscleGroup> = listOf(),
        // Media of this activity
        val media: ActivityMedia? = null
): Parcelable {
    /**
     * These derived values are computed once, at construction. Because they live in the body, they
     * are excluded from equals and copy. Rank ordering is by string, not number: trimmed ranks
     * "2", " 1", "10" sort as "1", "10", "2". Only fields whose default is exactly true count as
     * default; null is treated like false.
     */
    val primaryName = primaryNameOf(names)
    // All the names for an activity that aren't the primary name
    val alternateNames = names?.filterNot { it.isPrimaryName }
        ?.map { it.name }
    // All the stat fields, ordered by rank
    val orderedStatFields = fields?.sortedBy { it.rank.trim() }
    // Stat fields marked as shown by default
    val defaultStatFields = orderedStatFields?.filter { it.default == true }

    /**
     * True only when id equals the key that KeyBuilder builds from this class's entityId and a
     * fixed identifier.
     */
    val isRest = id == KeyBuilder.createKey(Companion, "e3b7e8fd-af82-4b84-b7e8-fdaf82db8442")

    /**
     * relatedActivities and muscleGroups start as empty lists, not null. Only the ids of the
     * source muscle groups are kept, and muscleGroups is a var so full details can be set later.
     */
    constructor(activity: FitnessSessionActivity) : this(
            activity.id,
            activity.rank,
            activity.activityNames?.map { UacfActivityName(it) },
            listOf(),
            activity.fields?.map { UacfField(it) },
            activity.muscleGroups?.map { it.id },
            listOf(),
            activity.media
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(rank)
        // A null list writes a single 0. Otherwise it writes 1, the size, and then each element
        // through its own writeToParcel.
        if (names == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(names.size)
            names.forEach { it.writeToParcel(parcel, flags) }
        }
        if (relatedActivities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(relatedActivities.size)
            relatedActivities.forEach { it.writeToParcel(parcel, flags) }
        }
        if (fields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fields.size)
            fields.forEach { it.writeToParcel(parcel, flags) }
        }
        // Android's writeStringList records null as a length of -1, and createStringArrayList
        // turns that back into null, so this list needs no separate flag.
        parcel.writeStringList(muscleGroupsIds)
        // muscleGroups is never null, so only its count comes before the items.
        parcel.writeInt(muscleGroups.size)
        muscleGroups.forEach { it.writeToParcel(parcel, flags) }
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            media.writeToParcel(parcel, flags)
        }
    }

    /**
     * The entity id is what KeyBuilder uses when building composite keys such as the one checked
     * by isRest.
     */
    companion object: EntityIdProvider {
        // Used for creating composite keys
        override val entityId = "fitness-activity"

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UacfFitnessSessionActivity> = Creator()

        /**
         * Falls back to the first name when none is marked primary, and yields null when names is
         * null or empty.
         */
        private fun primaryNameOf(names: List<UacfActivityName>?): String? {
            return names?.find { it.isPrimaryName }?.name ?: names?.firstOrNull()?.name
        }
    }

    private class Creator : Parcelable.Creator<UacfFitnessSessionActivity> {
        override fun createFromParcel(parcel: Parcel): UacfFitnessSessionActivity {
            // Reads the presence flag first. It returns null on 0. Otherwise it reads the count
            // and then calls read that many times on the same parcel.
            fun <T> readNullableList(parcel: Parcel, read: Parcel.() -> T): MutableList<T>? {
                return when (parcel.readInt() == 0) {
                    true -> null
                    else -> (0 until parcel.readInt()).map { parcel.read() }.toMutableList()
                }
            }
            // Kotlin evaluates arguments left to right, so the reads happen in the order they were
            // written: id, rank, names, related activities, fields, muscle group ids, muscle
            // groups, media. Reordering either side would misread every value after the change.
            return UacfFitnessSessionActivity(
                    parcel.readString()!!,
                    parcel.readString(),
                    readNullableList(parcel) { UacfActivityName.CREATOR.createFromParcel(this) },
                    readNullableList(parcel) { UacfFitnessSessionActivity.CREATOR.createFromParcel(this) },
                    readNullableList(parcel) { UacfField.CREATOR.createFromParcel(this) },
                    parcel.createStringArrayList(),
                    (0 until parcel.readInt()).map { UacfMuscleGroup.CREATOR.createFromParcel(parcel) }.toMutableList(),
                    if (parcel.readInt() == 0) null else ActivityMedia.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UacfFitnessSessionActivity?> = arrayOfNulls(size)
    }
}
