package unnamed

/**
 * Tells whether distances and elevations are shown in imperial units.
 */
interface UnitSystemProvider {
    val isImperial: Boolean
}
