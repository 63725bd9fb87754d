package unnamed

/**
 * The graph node of a producer.
 */
abstract class AdapterBase : NodeContainer()
