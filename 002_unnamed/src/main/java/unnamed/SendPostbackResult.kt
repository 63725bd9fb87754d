/*
 * Event result that wraps the Result of sending a postback.
 */
package unnamed

data class SendPostbackResult(val result: Result) : EventResult()
