/*
 * Holds a fixed attached-alignment setting: any two AttachedAlignment instances compare equal, the
 * hash mixes only constants, and toString reports alwaysMinimize false with start alignment in
 * both states.
 */
package unnamed

class AttachedAlignment {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is AttachedAlignment && VerticalAlignment.start == VerticalAlignment.start && VerticalAlignment.start == VerticalAlignment.start
    }

    override fun hashCode(): Int {
        val mixed = HashUtils.mixFloat(-1.0f, false.hashCode() * 31, 31)
        return (-1.0f).hashCode() + mixed
    }

    override fun toString(): String {
        return "Attached(alwaysMinimize=false, minimizedAlignment=" + VerticalAlignment.start + ", expandedAlignment=" + VerticalAlignment.start + ")"
    }
}
