/*
 * Fetches install referrer details on the IO dispatcher. Ids 0 to 4 choose what runs in that
 * context, and any other id calls the referrer client directly.
 */
package unnamed

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

final class ReferrerDetailsFetcher(private val id: Byte, private val context: Context) {
    suspend operator fun invoke(): Any? {
        return when (id) {
            // Id 5 matches no branch, so the new fetcher runs fetch, here on IO.
            0.toByte() -> withContext(Dispatchers.IO) { ReferrerDetailsFetcher(5, context).invoke() }
            1.toByte() -> withContext(Dispatchers.IO, ReferrerCacheLookup(context, null))
            2.toByte() -> withContext(Dispatchers.IO, ReferrerFallbackLookup(context, null, 2))
            3.toByte() -> withContext(Dispatchers.IO, ReferrerUrlLookup(context, null))
            4.toByte() -> withContext(Dispatchers.IO, ReferrerRetryLookup(context, null))
            else -> this.fetch()
        }
    }

    private suspend fun fetch(): ReferrerDetails? {
        // Any Exception thrown while connecting or waiting is logged and turned into a null
        // result.
        return try {
            val deferred = CompletableDeferred<ReferrerDetails?>()
            val referrerClient = InstallReferrerClient.newBuilder(context.applicationContext)
                .build()
            // The listener completes the deferred once the referrer service answers
            referrerClient.startConnection(ReferrerConnectionListener(deferred, referrerClient, 23))
            // Suspends until the listener completes the deferred, with details or null.
            deferred.await()
        } catch (e: java.lang.Exception) {
            DiffCalculator.logError("Caught getGooglePlayStoreReferrerDetails exception: $e")
            null
        }
    }
}
