/*
 * Holds a connection state plus the label, background and success-background colours for a banner.
 */
package unnamed

data class ConnectionBannerState(
    val connectionState: BaseHolder3,
    val labelColor: Int,
    val backgroundColor: Int,
    val successBackgroundColor: Int
)
