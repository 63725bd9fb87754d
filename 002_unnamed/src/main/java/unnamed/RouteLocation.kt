/*
 * Pairs a current location with an optional previous one and gives value equality over both
 * fields; only the current location is exposed.
 */
package unnamed

import android.location.Location

class RouteLocation(private val prevLocation: Location?, private val currentLocation: Location) {
    fun getCurrentLocation(): Location = currentLocation

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteLocation) return false

        if (prevLocation != other.prevLocation) return false
        if (currentLocation != other.currentLocation) return false

        return true
    }

    override fun hashCode(): Int {
        // A null previous location hashes as 0, and that value times 31 is then added to the
        // current location's hash.
        var result = prevLocation?.hashCode() ?: 0
        result = 31 * result + currentLocation.hashCode()
        return result
    }

    override fun toString(): String {
        return "RouteLocation(prevLocation=$prevLocation, currentLocation=$currentLocation)"
    }
}
