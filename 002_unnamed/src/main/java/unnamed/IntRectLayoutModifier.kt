/*
 * Holds four integer edges in observable state, so every edge read goes through the state value
 * and assigning rect replaces it. The edge getters ignore density and layout direction. Equality
 * and hashing use only rect, and label appears only in toString.
 */
package unnamed

class IntRectLayoutModifier(rect: EdgeValues, val label: String) :
    ComposeShape {
    val rectState = ComposeStateFactory.createState(rect)
    var rect: EdgeValues
        get() = rectState.value
        set(value) {
            rectState.value = value
        }

    override fun getTop(density: DensityInfo): Int = rect.top

    override fun getRight(density: DensityInfo, layoutDirection: LayoutDir): Int = rect.right

    override fun getBottom(density: DensityInfo): Int = rect.bottom

    override fun getLeft(density: DensityInfo, layoutDirection: LayoutDir): Int = rect.left

    override fun equals(other: Any?): Boolean =
        if (other === this) true else when (other) {
            is IntRectLayoutModifier -> rect == other.rect
            else -> false
        }

    override fun hashCode(): Int = rect.hashCode()

    /**
     * For example, a label of Inset with edges 1, 2, 3, 4 prints Inset(left=1, top=2, right=3,
     * bottom=4).
     */
    override fun toString(): String = buildString {
        append(label)
        append("(left=").append(rect.left)
        append(", top=").append(rect.top)
        append(", right=").append(rect.right)
        append(", bottom=").append(rect.bottom)
        append(')')
    }
}
