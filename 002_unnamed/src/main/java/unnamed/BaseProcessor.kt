package unnamed

/**
 * The graph node of a processor.
 */
abstract class BaseProcessor : NodeContainer() {
    abstract suspend fun consume(event: StudioEvent)

    abstract suspend fun consumeFrom(sourceId: String, event: StudioEvent)
}
