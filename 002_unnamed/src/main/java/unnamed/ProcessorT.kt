package unnamed

/**
 * The processor a [ProcessorCallback] node holds.
 */
typealias ProcessorT = TrackerBase
