/*
 * Holds a muscle group's id and optional names list, with value equality over both fields; a null
 * list hashes as 0. The secondary constructor copies both values from a MuscleGroup.
 */
package unnamed

class MuscleGroupEntity(
    var id: String = "",
    var muscleGroupNames: List<MuscleGroupName>?
) {
    constructor(muscleGroup: MuscleGroup) : this(muscleGroup.id, muscleGroup.muscleGroupNames)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MuscleGroupEntity) return false
        if (id != other.id) return false
        if (muscleGroupNames != other.muscleGroupNames) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (muscleGroupNames?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MuscleGroupEntity(id=$id, muscleGroupNames=$muscleGroupNames)"
    }
}
