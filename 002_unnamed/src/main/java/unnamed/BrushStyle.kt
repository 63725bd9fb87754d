/*
 * Foreground style whose brush is its value and whose id is the unspecified color.
 */
package unnamed

internal data class BrushStyle(
    val value: BrushValue,
    override val alpha: Float
) : ForegroundStyle {

    override val brush: BrushSource
        get() = value

    override val id: Long
        get() = ColorValues.unspecified
}
