package unnamed

/**
 * Equal only to the same exact class with an equal list.
 */
class MuscleGroupList(
    @JsonKey("muscle_groups")
    @JsonField
    var muscleGroupList: List<MuscleGroup>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MuscleGroupList

        if (muscleGroupList != other.muscleGroupList) return false

        return true
    }

    override fun hashCode(): Int {
        return muscleGroupList.hashCode()
    }

    override fun toString(): String {
        return "MuscleGroupList(muscleGroupList=$muscleGroupList)"
    }
}
