/*
 * Computes a retry delay that doubles with each attempt from baseDelay, is capped at maxDelay, and
 * is then passed through FullJitter.jitter.
 */
package zendesk.messaging.android.internal.conversationscreen.waittimebanner

import kotlin.math.min
import kotlin.math.pow
import unnamed.FullJitter

internal class ExponentialBackoffFullJitter(
    private val baseDelay: Long,
    private val maxDelay: Long
) {

    private fun calculateExponentialBackoff(attempt: Int): Long {
        // Example: baseDelay 500 and maxDelay 4000 give 500 at attempt 0 and 2000 at attempt 2,
        // and attempt 4 computes 8000, which is capped to 4000.
        return min(maxDelay, (2.0.pow(attempt) * baseDelay).toLong())
    }

    fun getBackoffTime(attempt: Int): Long {
        val backoff = calculateExponentialBackoff(attempt)
        return FullJitter.jitter(backoff)
    }
}
