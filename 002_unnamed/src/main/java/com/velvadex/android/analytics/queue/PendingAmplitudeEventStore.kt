/*
 * Keeps analytics events in a file with one JSON line per event until they are uploaded, and keeps
 * the last known user and device ids in shared preferences. enqueue stamps each event with those
 * ids and appends it, and readAll returns the unexpired, readable events. remove rewrites the file
 * without the given insert ids; the flusher calls readAll, uploads, then calls remove. All file
 * access and the cached line count are guarded by one lock, and every full rewrite goes through
 * writeLocked. The queue is capped at 200 events and seven days of age, and the oldest events are
 * dropped first.
 */
package com.velvadex.android.analytics.queue

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.velvadex.android.common.MmfLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The lock and the cached count only coordinate callers of this one object, which is why a single
 * instance is shared.
 */
@Singleton
class PendingAmplitudeEventStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val gson = Gson()
    private val lock = Any()
    /**
     * Cached count of non-blank lines in the file. A value of -1 means the count is unknown, and
     * the next enqueue then recounts the file. It is only read or written while holding lock.
     */
    private var lineCount = -1

    internal val queueFile: File
        get() = File(context.filesDir, QUEUE_FILE_NAME)

    private val identityPrefs: SharedPreferences
        get() = context.getSharedPreferences(IDENTITY_PREFS_NAME, Context.MODE_PRIVATE)

    internal fun deviceId(): String? = identityPrefs.getString(KEY_DEVICE_ID, null)

    internal fun userId(): String? = identityPrefs.getString(KEY_USER_ID, null)

    /** Discards every buffered event. */
    internal fun clear() {
        synchronized(lock) {
            writeLocked(emptyList())
        }
    }

    fun enqueue(eventType: String, properties: Map<String, Any?>?): Boolean {
        // Ids shorter than five characters are treated as missing, so an event needs at least one
        // id of five or more characters. Example: userId "abc" with deviceId "device-1" stores
        // only the device id.
        val trackedUserId = userId()?.takeIf { it.length >= 5 }
        val trackedDeviceId = deviceId()?.takeIf { it.length >= 5 }
        // Events without a usable id are not buffered.
        if (trackedUserId == null && trackedDeviceId == null) {
            MmfLogger.debug(this::class.java, "no usable identity; dropping buffered event=$eventType")
            return false
        }

        // Properties are stored as JSON text.
        val propertiesJson = properties?.let {
            // If serialization throws, the event is still buffered, just without properties.
            try {
                gson.toJson(it)
            } catch (e: Exception) {
                MmfLogger.warn(this::class.java, "could not serialize properties for event=$eventType", e)
                null
            }
        }

        val event = PendingAmplitudeEvent(
            insertId = UUID.randomUUID().toString(),
            eventType = eventType,
            timestampMillis = System.currentTimeMillis(),
            userId = trackedUserId,
            deviceId = trackedDeviceId,
            propertiesJson = propertiesJson
        )

        synchronized(lock) {
            try {
                // Appending one line avoids rewriting the whole file for each event. A failed
                // append leaves the count untouched and returns false.
                queueFile.appendText(formatEventLine(event))
            } catch (e: Exception) {
                MmfLogger.error(this::class.java, "failed to buffer event=$eventType", e)
                return false
            }
            val count = lineCount.takeUnless { it == -1 } ?: countLinesLocked().also { lineCount = it }
            lineCount = count + 1
            // Example: with lineCount already at 200, this append makes it 201, which exceeds
            // MAX_PENDING_EVENTS and triggers compaction to the newest 200.
            if (lineCount > MAX_PENDING_EVENTS) compactLocked()
        }
        return true
    }

    fun readAll(): List<PendingAmplitudeEvent> = synchronized(lock) { readAllLocked() }

    /**
     * Stores the identity used for the next queued event.
     */
    fun rememberIdentity(deviceId: String?, userId: String?) = identityPrefs.edit {
        if (!deviceId.isNullOrBlank()) putString(KEY_DEVICE_ID, deviceId)
        // A blank device id leaves the stored one in place. A null or blank user id removes the
        // stored one, so later events carry only the device id.
        if (!userId.isNullOrBlank()) putString(KEY_USER_ID, userId) else remove(KEY_USER_ID)
    }

    fun remove(insertIds: Set<String>) {
        if (insertIds.isEmpty()) return
        synchronized(lock) {
            // Read the current file inside the lock so events enqueued in the
            // meantime are kept.
            val remaining = readAllLocked().filterNot { it.insertId in insertIds }
            writeLocked(remaining)
        }
    }

    /** Serializes one event as a single JSON line. */
    private fun formatEventLine(event: PendingAmplitudeEvent): String = gson.toJson(event) + "\n"

    /** Reads the unexpired events and rewrites the file when lines were dropped. */
    private fun readAllLocked(): List<PendingAmplitudeEvent> {
        val file = queueFile
        if (!file.exists()) {
            lineCount = 0
            return emptyList()
        }

        // The cutoff is taken once per read, so every line is judged against the same moment.
        val expiresBefore = System.currentTimeMillis() - MAX_PENDING_AGE_MILLIS
        val active = mutableListOf<PendingAmplitudeEvent>()
        var lines = 0
        try {
            file.forEachLine { line ->
                if (line.isNotBlank()) {
                    lines++
                    val event = try {
                        gson.fromJson(line, PendingAmplitudeEvent::class.java)
                    } catch (_: JsonParseException) {
                        null
                    } ?: return@forEachLine
                    // Gson can leave non-null Kotlin fields null when a line lacks them, so these
                    // checks drop such lines as well as expired ones.
                    if (event.eventType != null && event.insertId != null && event.timestampMillis >= expiresBefore) {
                        active += event
                    }
                }
            }
        } catch (e: Exception) {
            MmfLogger.error(this::class.java, "failed to read buffered events", e)
            // On a read error nothing is returned, and neither the file nor the cached count is
            // changed.
            return emptyList()
        }

        // lines counts every non-blank line, so any difference means some lines were expired,
        // unparsable or incomplete. Example: 10 lines, 2 of them past the cutoff, give 8 active
        // events and a rewrite of those 8. Otherwise the file already matches, and only the count
        // is refreshed.
        val expired = lines - active.size
        if (expired > 0) {
            MmfLogger.debug(this::class.java, "discarding $expired expired or unreadable buffered events")
            writeLocked(active)
        } else {
            lineCount = active.size
        }
        return active
    }

    /** Keeps only the newest events once the queue exceeds its limit. */
    private fun compactLocked() {
        // Reading first also drops expired and unreadable lines, which can bring the queue under
        // the limit without discarding anything else.
        val events = readAllLocked()
        if (events.size <= MAX_PENDING_EVENTS) return
        // Lines stay in append order through every rewrite, so takeLast keeps the most recently
        // enqueued events.
        writeLocked(events.takeLast(MAX_PENDING_EVENTS))
        MmfLogger.warn(
            this::class.java,
            "buffered event queue exceeded $MAX_PENDING_EVENTS; dropped ${events.size - MAX_PENDING_EVENTS} oldest"
        )
    }

    private fun countLinesLocked(): Int {
        val file = queueFile
        if (!file.exists()) return 0
        return try {
            file.useLines { lines -> lines.count { it.isNotBlank() } }
        } catch (e: Exception) {
            MmfLogger.error(this::class.java, "failed to count buffered events", e)
            0
        }
    }

    private fun writeLocked(events: List<PendingAmplitudeEvent>) {
        val file = queueFile
        try {
            if (events.isEmpty()) {
                // An empty queue is stored as no file at all, which readAllLocked and
                // countLinesLocked both treat as zero events.
                file.delete()
                lineCount = 0
                return
            }
            // Write to a temporary file first, then move it over the queue file.
            val temporaryFile = File(context.filesDir, "$QUEUE_FILE_NAME.tmp")
            temporaryFile.writeText(events.joinToString(separator = "") { formatEventLine(it) })
            // If the rename over the existing file fails, the old queue file is deleted and the
            // rename is tried once more. If that also fails, the count is reset to -1 so the next
            // enqueue recounts from disk.
            if (!temporaryFile.renameTo(file)) {
                file.delete()
                if (!temporaryFile.renameTo(file)) {
                    MmfLogger.error(this::class.java, "failed to replace buffered event queue")
                    temporaryFile.delete()
                    lineCount = -1
                    return
                }
            }
            lineCount = events.size
        } catch (e: Exception) {
            MmfLogger.error(this::class.java, "failed to rewrite buffered event queue", e)
            // Any exception also resets the count to unknown, because the file contents can no
            // longer be assumed to match the list.
            lineCount = -1
        }
    }

    /**
     * Clears the stored ids first and then empties the queue under the lock. Until
     * rememberIdentity runs again, later enqueue calls find no identity and drop their events.
     */
    fun forgetIdentityAndClear() = identityPrefs.edit { clear() }.also { clear() }

    internal companion object {
        private const val QUEUE_FILE_NAME = "pending_amplitude_events.jsonl"
        private const val IDENTITY_PREFS_NAME = "amplitude_pending_identity"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_DEVICE_ID = "device_id"
        private const val MAX_PENDING_EVENTS = 200
        /**
         * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
         */
        private const val MAX_PENDING_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000
    }
}
