/*
 * A StatsEvent that carries the Stat the user tapped.
 */
package unnamed

internal data class OnAvailableStatTapped(
    val stat: Stat
) : StatsEvent()
