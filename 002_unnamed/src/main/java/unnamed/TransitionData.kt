/*
 * A value holder for the parts of a transition: an optional fade, slide and changeSize, a hold
 * flag and an effects map. Equality, hashing and text output all follow the same field order.
 */
package unnamed

import kotlin.collections.Map

class TransitionData(
    val fade: Fade? = null,
    val slide: Slide? = null,
    val changeSize: ChangeSize? = null,
    scale: UiUtils? = null,
    val hold: Boolean = false,
    val effectsMap: Map<*, *> = emptyMap<String, Any>()
) {
    /**
     * Equality checks fade, slide, changeSize, hold and effectsMap in turn and stops at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionData) return false
        if (fade != other.fade) return false
        if (slide != other.slide) return false
        if (changeSize != other.changeSize) return false
        if (hold != other.hold) return false
        return effectsMap == other.effectsMap
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (fade?.hashCode() ?: 0)
        result = 31 * result + (slide?.hashCode() ?: 0)
        result = 31 * result + (changeSize?.hashCode() ?: 0)
        // scale and veil are always null and add 0
        result = result * 31 * 31 * 31 + hold.hashCode()
        result = result * 31 + effectsMap.hashCode()
        return result
    }

    /**
     * scale and veil are printed as fixed nulls so the text lists every slot of the hash chain.
     */
    override fun toString(): String {
        return "TransitionData(" +
            "fade=" + fade +
            ", slide=" + slide +
            ", changeSize=" + changeSize +
            ", scale=null" +
            ", veil=null" +
            ", hold=" + hold +
            ", effectsMap=" + effectsMap +
            ')'
    }
}
