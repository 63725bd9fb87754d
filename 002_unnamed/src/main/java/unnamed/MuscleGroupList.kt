/*
 * Gson wrapper for the list under the "muscle_groups" key. Equality demands the exact same runtime
 * class, so subclasses never compare equal, and then compares the lists element by element.
 * Because the list is a var, reassigning it changes the hash.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MuscleGroupList(
    @SerializedName("muscle_groups")
    @Expose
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
