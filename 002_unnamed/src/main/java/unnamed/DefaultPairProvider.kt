/*
 * Supplies a PairVariant with both values set to PairValues.DEFAULT.
 */
package unnamed

internal object DefaultPairProvider : () -> PairVariant {
    override fun invoke(): PairVariant = PairVariant(
        PairValues.DEFAULT,
        PairValues.DEFAULT
    )
}
