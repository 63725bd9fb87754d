/*
 * Holds a sync result; every other field defaults to null when not passed.
 */
package unnamed

class SyncResponse(
    val result: SyncResult,
    val idTranslations: Map<String, String>? = null,
    val operations: List<QueueRequest>? = null,
    val retryAfterSeconds: Int? = null
)
