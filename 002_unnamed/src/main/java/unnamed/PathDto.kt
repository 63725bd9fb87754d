package unnamed

import kotlinx.serialization.Serializable

/**
 * Representation of a single path in the ZRL.
 *
 * @property pathId The ID for this path
 * @property zrlVersion The ZRL version of this path.
 * @property condition The condition for this path.
 */
@Serializable
public data class PathDto(
    public val pathId: String,
    public val zrlVersion: String,
    public val condition: Condition,
) {
    /**
     * Prints all three properties under the name Path instead of PathDto.
     */
    override fun toString(): String =
        "Path(pathId=$pathId, zrlVersion=$zrlVersion, condition=$condition)"
}
