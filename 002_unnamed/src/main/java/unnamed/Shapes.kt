package unnamed

/**
 * Holds eight shape models by size, each defaulting to the matching ShapeDefaults entry, so
 * callers override only the sizes they need.
 */
data class Shapes(
    val extraSmall: ShapeModel = ShapeDefaults.extraSmall,
    val small: ShapeModel = ShapeDefaults.small,
    val medium: ShapeModel = ShapeDefaults.medium,
    val large: ShapeModel = ShapeDefaults.large,
    val extraLarge: ShapeModel = ShapeDefaults.extraLarge,
    val largeIncreased: ShapeModel = ShapeDefaults.largeIncreased,
    val extralargeIncreased: ShapeModel = ShapeDefaults.extraLargeIncreased,
    val extraExtraLarge: ShapeModel = ShapeDefaults.extraExtraLarge
) {
    /**
     * Lists largeIncreased before extraLarge, unlike the constructor order; equals and hashCode
     * still follow the constructor.
     */
    override fun toString() =
        "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, largeIncreased=$largeIncreased" +
            ", extraLarge=$extraLarge, extralargeIncreased=$extralargeIncreased, extraExtraLarge=$extraExtraLarge)"
}
