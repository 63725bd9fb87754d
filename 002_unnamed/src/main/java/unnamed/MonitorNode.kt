package unnamed

/**
 * The graph node of a monitor.
 */
class MonitorNode(val monitor: MonitorSource) : NodeContainer()
