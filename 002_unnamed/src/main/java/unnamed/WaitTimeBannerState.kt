/*
 * Holds a wait-time banner's type and its background and focused-border colors as Int values.
 */
package unnamed

internal data class WaitTimeBannerState(
    val type: WaitTimeBannerType,
    val onBackgroundColor: Int,
    val focusedBorderColor: Int
)
