package com.velvadex.android.analytics.queue

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.UacfSdkConfig
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Uploads every queued Amplitude event and removes completed batches from the store.
 */
@Singleton
class PendingAmplitudeEventFlusher @Inject constructor(
    private val store: PendingAmplitudeEventStore,
    private val uploader: AmplitudeEventUploader,
    private val appConfig: AppConfig,
    private val uacfSdkConfig: UacfSdkConfig
) {

    fun flush(): AmplitudeEventUploader.Result {
        val queued = store.readAll()
        if (queued.isEmpty()) return AmplitudeEventUploader.Result.SUCCESS
        MmfLogger.debug(this::class.java, "flushing ${queued.size} buffered Amplitude events")

        // Only the saved environment key "prod" selects the production Amplitude key; every other
        // value selects the non-production key.
        val production = uacfSdkConfig.savedApiEnvironmentKey == "prod"
        val apiKey = appConfig.getAmplitudeKey(production)

        // A retryable failure stops the flush right away and wins over an
        // earlier permanent failure.
        var finalResult = AmplitudeEventUploader.Result.SUCCESS
        // For example 120 queued events go out as batches of 50, 50 and 20, in stored order.
        queued.chunked(50).forEach { chunk ->
            val result = uploader.upload(apiKey, chunk)
            if (result == AmplitudeEventUploader.Result.SUCCESS ||
                result == AmplitudeEventUploader.Result.PERMANENT_FAILURE
            ) {
                // Permanently rejected events are removed too, since resending
                // them cannot succeed.
                store.remove(chunk.map { it.insertId }.toSet())
            }
            when (result) {
                // Returning here leaves this batch and all later ones in the store for the next
                // flush.
                AmplitudeEventUploader.Result.RETRYABLE_FAILURE -> {
                    return result
                }
                AmplitudeEventUploader.Result.PERMANENT_FAILURE -> finalResult = result
                AmplitudeEventUploader.Result.SUCCESS -> Unit
            }
        }
        return finalResult
    }
}
