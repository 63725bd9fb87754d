package unnamed

/**
 * A `ValueProvider` implementation that wraps the [variant] to be rendered.
 */
data class Rendering internal constructor(
    override val variant: PhotoVariant
) : ValueProvider<PhotoVariant>
