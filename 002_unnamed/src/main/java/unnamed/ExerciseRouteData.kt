/*
 * Wraps an ExerciseRoute as a ComposeLayoutNode that equals another only when their routes are
 * equal; hashCode is a constant 0, which stays consistent with that equality.
 */
package unnamed

public class ExerciseRouteData(
    public val exerciseRoute: ExerciseRoute
) : ComposeLayoutNode() {
    override fun equals(other: Any?): Boolean {
        if (other !is ExerciseRouteData) return false
        val otherModified = other.exerciseRoute
        return exerciseRoute == otherModified
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String = "Data(exerciseRoute=$exerciseRoute)"
}
