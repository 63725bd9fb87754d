/*
 * Event result that carries one FetchResult as its only value.
 */
package unnamed

data class FetchWaitTimeResult(@JvmField val result: FetchResult) : EventResult()
