/*
 * Turns buffered events into one JSON batch request for Amplitude's HTTP API and reports the
 * outcome as one of three results. upload checks its inputs and then builds the body: buildPayload
 * wraps each event from toJson together with the key and an options object. The request runs
 * synchronously on a shared client that is built on first use, so the calling thread blocks for up
 * to the 15-second timeouts. HTTP status codes and exceptions are mapped onto SUCCESS,
 * RETRYABLE_FAILURE or PERMANENT_FAILURE, and no other state changes between calls.
 */
package com.velvadex.android.analytics.queue

import android.os.Build
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velvadex.android.common.MmfLogger
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends buffered Amplitude events to Amplitude's v2 HTTP API and separates
 * temporary failures from events the server rejected for good.
 */
@Singleton
class AmplitudeEventUploader @Inject constructor() {

    /**
     * The flusher removes a batch from the store on SUCCESS or PERMANENT_FAILURE and keeps it for
     * a later attempt only on RETRYABLE_FAILURE.
     */
    enum class Result {
        SUCCESS,
        PERMANENT_FAILURE,
        RETRYABLE_FAILURE
    }

    /**
     * Created once on first use and reused for every upload, so all batches share OkHttp's
     * connection pool.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    private fun buildPayload(apiKey: String, events: List<PendingAmplitudeEvent>): String {
        val eventArray = JsonArray()
        events.forEach { eventArray.add(it.toJson()) }

        return JsonObject().apply {
            addProperty("api_key", apiKey)
            add("events", eventArray)
            add(
                "options",
                JsonObject().apply {
                    // Asks the server to accept user and device ids as short as one character.
                    addProperty("min_id_length", 1)
                }
            )
        }.toString()
    }

    private fun PendingAmplitudeEvent.toJson(): JsonObject {
        val event = this
        return JsonObject().apply {
            addProperty("insert_id", event.insertId)
            addProperty("event_type", event.eventType)
            addProperty("time", event.timestampMillis)
            addProperty("session_id", -1)
            // Blank ids are left out of the event.
            event.deviceId?.takeIf { it.isNotBlank() }?.let {
                addProperty("device_id", it)
            }
            event.userId?.takeIf { it.isNotBlank() }?.let {
                addProperty("user_id", it)
            }
            // Properties that fail to parse are logged and skipped. JSON that parses to something
            // other than an object, such as an array, is left out without a log. The event is
            // still sent in both cases.
            event.propertiesJson?.let { json ->
                try {
                    (JsonParser.parseString(json) as? JsonObject)?.let { parsed ->
                        add("event_properties", parsed)
                    }
                } catch (e: Exception) {
                    MmfLogger.warn(this@AmplitudeEventUploader.javaClass, "could not parse buffered properties for ${event.eventType}", e)
                }
            }

            // Device context.
            addProperty("platform", "Android")
            addProperty("os_name", "android")
            addProperty("os_version", Build.VERSION.RELEASE)
            addProperty("device_manufacturer", Build.MANUFACTURER)
            addProperty("device_model", Build.MODEL)
            addProperty("app_version", "26.10.1")
            addProperty("language", Locale.getDefault().language)
            addProperty("library", "mmf-pending-queue")
        }
    }

    /**
     * Only reached for responses outside 200..299. Example: 429 or 503 gives RETRYABLE_FAILURE,
     * while 400, 413 or a 3xx code gives PERMANENT_FAILURE.
     */
    private fun resultForCode(code: Int): Result {
        // 429 and 5xx responses are worth retrying; other codes are not.
        return if (code == 429 || code >= 500) Result.RETRYABLE_FAILURE else Result.PERMANENT_FAILURE
    }

    fun upload(apiKey: String, events: List<PendingAmplitudeEvent>): Result {
        // An empty list makes no request and counts as success, even when the key is blank.
        if (events.isEmpty()) return Result.SUCCESS

        // Without a key the events can never be sent, so they are dropped.
        if (apiKey.isBlank()) {
            MmfLogger.warn(this::class.java, "no Amplitude api key; dropping ${events.size} buffered events")
            return Result.PERMANENT_FAILURE
        }

        val body = buildPayload(apiKey, events).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url("https://api2.amplitude.com/2/httpapi").post(body).build()

        return try {
            // use closes the response once the result is chosen, which releases the connection
            // back to the pool.
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                when {
                    response.isSuccessful -> {
                        MmfLogger.info(this::class.java, "uploaded ${events.size} buffered events")
                        Result.SUCCESS
                    }
                    else -> {
                        val result = resultForCode(response.code)
                        MmfLogger.warn(
                            this::class.java,
                            "Amplitude did not accept ${events.size} buffered events. code=${response.code} result=$result"
                        )
                        result
                    }
                }
            }
        } catch (e: IOException) {
            // IOException covers timeouts and connection failures, so the same batch can be sent
            // again later. Any other exception is treated as permanent, and the caller drops the
            // batch.
            MmfLogger.warn(this::class.java, "Amplitude upload failed; will retry", e)
            Result.RETRYABLE_FAILURE
        } catch (e: Exception) {
            MmfLogger.error(this::class.java, "unexpected failure uploading buffered events", e)
            Result.PERMANENT_FAILURE
        }
    }
}
