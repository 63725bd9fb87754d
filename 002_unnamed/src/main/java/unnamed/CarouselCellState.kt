/*
 * Immutable state for one carousel cell: its data items, an optional avatar image state and a
 * rendering.
 */
package unnamed

internal data class CarouselCellState<CellData : Any>(
    val cellData: List<CellData>,
    val avatarImageState: AvatarImageState?,
    val rendering: CarouselRendering,
)
