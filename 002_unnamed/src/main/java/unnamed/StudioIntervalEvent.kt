package unnamed

import java.util.concurrent.TimeUnit

/**
 * The tick of an [IntervalProducer] named [source]: [interval] [unit]s have passed since the last one.
 */
class StudioIntervalEvent(timestamp: Long, source: String, val interval: Long, val unit: TimeUnit) :
    StudioEvent(mutableListOf(source), timestamp)
