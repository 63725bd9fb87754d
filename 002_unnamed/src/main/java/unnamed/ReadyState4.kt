/*
 * Holds the rows, banner flags and refresh flags of a ready view state. toString prints every
 * field under the label Ready rather than the class name.
 */
package unnamed

data class ReadyState(
    val rows: List<HeaderHolder2>,
    val showUpdateBanner: Boolean,
    val showPremiumHoldBanner: Boolean,
    val isRefreshing: Boolean,
    val isRefreshEnabled: Boolean
) : ViewState1() {
    override fun toString(): String =
        "Ready(rows=$rows, showUpdateBanner=$showUpdateBanner, " +
            "showPremiumHoldBanner=$showPremiumHoldBanner, isRefreshing=$isRefreshing, " +
            "isRefreshEnabled=$isRefreshEnabled)"
}
