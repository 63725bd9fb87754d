/*
 * Wraps a density and a packed constraints Long as a LazyScope. maxWidth and maxHeight turn the
 * bounded maxima into dp through the density, and give Float.POSITIVE_INFINITY when
 * PackedConstraints reports that side as unbounded. Two scopes are equal when their densities are
 * equal and PackedConstraints.areEqual accepts their Longs; the hash mixes the density hash with
 * the Long's hash using 31.
 */
package unnamed

internal class BoxWithConstraintsScope(
    density: ScreenDensityImpl,
    private val constraints: Long,
) : LazyScope {
    private val density: ScreenDensity = density

    val maxWidth: Float
        get() = if (PackedConstraints.hasBoundedWidth(constraints)) density.toDp(PackedConstraints.maxWidth(constraints)) else Float.POSITIVE_INFINITY
    val maxHeight: Float
        get() = if (PackedConstraints.hasBoundedHeight(constraints)) density.toDp(PackedConstraints.maxHeight(constraints)) else Float.POSITIVE_INFINITY

    override fun align(bz: Modifier2, jv: BoxAlignment): Modifier2 {
        // with(jv) makes the alignment the receiver, so this is jv, and the result is bz followed
        // by the new AlignmentModifier.
        return with(jv) { bz.then(AlignmentModifier(this, false, Defaults7.DEFAULT_STYLE)) }
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + java.lang.Long.hashCode(constraints)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxWithConstraintsScope) return false

        if (density != other.density) return false
        if (!PackedConstraints.areEqual(
                constraints,
                other.constraints,
            )
        ) return false

        return true
    }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(density=$density, " +
                "constraints=${PackedConstraints.describe(constraints)})"
    }
}
