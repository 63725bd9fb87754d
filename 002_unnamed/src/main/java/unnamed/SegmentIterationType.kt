/*
 * Segment iteration kinds. toString returns the stored type string, which matches each constant's
 * name.
 */
package unnamed

enum class SegmentIterationType(private val type: String) {
	ROUND("ROUND"),
	BOTH_SIDES("BOTH_SIDES");

	override fun toString() = type
}
