package unnamed

/**
 * Holds transformed [text] and corresponding [offsetMapping] between original and
 * transformed text.
 */
internal data class TransformedText(
    val text: ChainedValue,
    val offsetMapping: OffsetMapping
)
