package unnamed

/**
 * The producer a [CallbackProducerAdapter] node holds.
 */
typealias Producer = BaseEventTracker
