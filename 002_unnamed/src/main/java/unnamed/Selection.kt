/*
 * Pairs start and end anchors with whether the handles have crossed.
 */
package unnamed

public data class Selection(
    val start: AnchorInfo,
    val end: AnchorInfo,
    val handlesCrossed: Boolean,
)
