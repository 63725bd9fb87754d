/*
 * Gson model of a muscle group with an id and an optional list of names. Both fields are marked
 * Expose, and equality and hashing cover both fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class MuscleGroup(
    @SerializedName("id")
    @Expose
    public var id: String,
    @SerializedName("names")
    @Expose
    public var muscleGroupNames: List<MuscleGroupName>?,
) {
    /**
     * Takes the entity's id and names list as they are, so the entity can be turned into this Gson
     * model.
     */
    public constructor(muscleGroupEntity: MuscleGroupEntity): this(
        id = muscleGroupEntity.id,
        muscleGroupNames = muscleGroupEntity.muscleGroupNames,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MuscleGroup) return false

        if (this.id != other.id) return false
        if (this.muscleGroupNames != other.muscleGroupNames) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null names list hashes as 0 through Kotlin's nullable hashCode, so a group without
        // names still hashes.
        result = 31 * result + muscleGroupNames.hashCode()
        return result
    }

    override fun toString(): String {
        return "MuscleGroup(id=$id, muscleGroupNames=$muscleGroupNames)"
    }
}
