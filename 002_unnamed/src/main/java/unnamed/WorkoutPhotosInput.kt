package unnamed

/**
 * What the workout photos screen opens with: the attached photos, the composer stats selected,
 * and every stat that may be picked (names, values and labels in the same order).
 */
data class WorkoutPhotosInput(
    val photoUris: List<String>,
    val selectedStatTypeNames: List<String>,
    val availableStatTypeNames: List<String>,
    val availableStatValues: List<String>,
    val availableStatLabels: List<String>,
)
