package com.velvadex.android.studio.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.velvadex.android.config.BaseApplication
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.Logger
import unnamed.StudioEvent
import unnamed.StudioTapeStorage

/**
 * Writes are coalesced per location: only the newest value queued for a location is written, and
 * earlier values that were never drained are overwritten in the queue.
 */
class AppStudioTapeStorage(
    private val dataStore: DataStore<Preferences>,
    dispatcher: CoroutineDispatcher
) : StudioTapeStorage {

    /**
     * SupervisorJob keeps the scope alive if one drain coroutine fails, so later saves can still
     * launch.
     */
    private val tapeScope = CoroutineScope(SupervisorJob() + dispatcher)
    
    // Debounce mechanism: queue events and save in batches
    private val pendingQueue = ConcurrentHashMap<String, String>()
    /**
     * True while a drain coroutine owns the queue; it makes sure at most one drain runs at a time.
     */
    private val saveInProgress = AtomicBoolean(false)

    /**
     * Creates the storage backed by the application's DataStore and a single-thread dispatcher.
     */
    constructor(
            context: BaseApplication,
            dispatcherProvider: DispatcherProvider
    ) : this(
        getDataStore(context),
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    )
    
    /**
     * Drains the pending queue and batches all events into a single DataStore.edit call.
     * Only entries whose value is unchanged are removed, so concurrent updates are not lost.
     */
    private suspend fun drainPendingQueue() {
        // Loops until the queue stays empty, so events queued during a batch write go out in a
        // later pass of the same coroutine.
        while (true) {
            if (pendingQueue.isEmpty()) {
                // Releasing the flag before the second empty check closes the gap where a writer
                // queues an event, sees the flag still set, and skips launching a drain.
                saveInProgress.set(false)
                // Double-check: if events arrived while we were finishing, restart
                if (pendingQueue.isEmpty() || !saveInProgress.compareAndSet(false, true)) {
                    // Either nothing new arrived, or another caller's compareAndSet won and its
                    // drain takes over the queue.
                    break
                }
            } else {
                // Snapshot the queue before removing the drained entries
                val eventsToSave = HashMap(pendingQueue)
                
                // Remove each entry only if it still holds the drained value,
                // so events that arrive meanwhile stay queued
                for ((location, inputData) in eventsToSave) {
                    // The two-argument remove deletes the entry only if it still maps to the
                    // snapshot value. If location "a" is drained with "x" and then set to "y", "y"
                    // stays queued for the next pass.
                    pendingQueue.remove(location, inputData)
                }
                
                // Save all drained events in a single batch
                savePendingBatch(eventsToSave)
            }
        }
    }
    
    /**
     * Saves a batch of events to DataStore in a single operation.
     */
    private suspend fun savePendingBatch(eventsToSave: Map<String, String>) {
        // A failed write is logged and not retried; the drained entries have already left the
        // queue, so that batch is lost.
        try {
            dataStore.edit { prefs ->
                // Batch all writes into a single DataStore update
                for ((location, inputData) in eventsToSave) {
                    prefs[stringPreferencesKey(location)] = inputData
                }
            }
        } catch (e: Exception) {
            Logger.error(
                "Error writing studio event to data store",
                e
            )
        }
    }

    /**
     * Clears the entire tape by removing all preferences from the DataStore.
     *
     * It is a suspending function and must be called within a coroutine scope.
     */
    override suspend fun clearTape() {
        // Clears the stored events only; entries still in the pending queue are written later and
        // can bring those keys back.
        dataStore.edit { prefs -> prefs.clear() }
    }

    /**
     * Retrieves the last StudioEvent data for a specified location from the DataStore.
     *
     * This function is used to fetch the most recent StudioEvent associated with a given location
     * key. If no data is found for the specified location, the function returns null. Any
     * exceptions during the data retrieval process are logged, and null is returned.
     *
     * @param location The key representing the location to retrieve the StudioEvent data.
     * @return The StudioEvent data associated with the specified location, or null if no data is
     * found or an error occurs.
     */
    override suspend fun getLastStudioEvent(location: String?): String? {
        if (location == null) return null
        return try {
            // Reads the current DataStore snapshot, so a value that is only queued and not yet
            // written is not returned.
            val preferences = dataStore.data.firstOrNull()
            preferences?.get(stringPreferencesKey(location))
        } catch (e: Exception) {
            Logger.error("Error reading studio event to data store: $location, returning null", e)
            null
        }
    }

    /**
     * Sets the last StudioEvent for a given location in the DataStore.
     *
     * Events are queued and saved in batches to avoid blocking the caller.
     * The save operation happens asynchronously in the background.
     */
    override suspend fun setLastStudioEvent(location: String?, input: StudioEvent) {
        // A null location is ignored silently and nothing is queued.
        if (location == null) return
        
        // Queue the event
        pendingQueue[location] = input.toString()
        
        // If not already saving, start the save operation
        if (saveInProgress.compareAndSet(false, true)) {
            // The launch does not suspend the caller; the write runs later on the storage
            // dispatcher.
            tapeScope.launch {
                drainPendingQueue()
            }
        }
    }

}
