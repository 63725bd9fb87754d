/*
 * Stores one boolean per user in a Preferences DataStore, keyed by the raw user id string. Reads
 * expose it as a Flow that yields null when nothing is stored. Writes edit the same shared store,
 * so a saved value reaches readers who are still collecting.
 */
package com.velvadex.android.dal.settings.heartratezone

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.velvadex.android.common.MmfLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import unnamed.HrZonesSettingsStorage

@Singleton
class HrZonesSettingsStorageImpl @Inject constructor(
    @ApplicationContext private val context: Context
) :
    HrZonesSettingsStorage {

    /**
     * Maps each preferences snapshot to the entry named by userId, so a missing key gives null.
     */
    override suspend fun getAgeSwitchState(userId: String): Flow<Boolean?> =
        context.prefsDataStore.data
            .catch { ex ->
                // A read failure falls back to empty preferences; other errors are only logged
                if (ex is IOException) {
                    emit(emptyPreferences())
                } else {
                    // After a non-IO error the catch emits nothing, so the flow ends with no
                    // further values.
                    MmfLogger.error(
                        HrZonesSettingsStorageImpl::class.java,
                        "Error reading age switch state from data store: $userId",
                        ex
                    )
                }
            }
            .map { preferences ->
                preferences[booleanPreferencesKey(userId)]
            }

    override suspend fun saveAgeSwitchSate(userId: String?, state: Boolean) {
        // A null id leaves no key to write under, so the call returns without touching the store.
        if (userId == null) return
        try {
            val key: Preferences.Key<Boolean> = booleanPreferencesKey(userId)
            context.prefsDataStore.edit { prefs ->
                prefs[key] = state
            }
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being logged as
            // a failed write.
            throw exception
        } catch (exception: Exception) {
            // Other failures are only logged, so the caller gets no sign that the value was not
            // saved.
            MmfLogger.error(
                HrZonesSettingsStorageImpl::class.java,
                "Error writing age switch state to data store: $state",
                exception
            )
        }
    }
}
