/*
 * Mutable range with a current value; min, max and value all default to zero.
 */
package unnamed

internal data class StudioTargetRange(
    var min: Double = 0.0,
    var max: Double = 0.0,
    var
    value: Double = 0.0
)
