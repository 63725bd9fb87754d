package com.velvadex.android.activity.device.heartrate

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.velvadex.android.common.MmfLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import unnamed.HrDeviceStateStorage

// Preferences data store holding the auto-connect state per device address
private val Context.prefsDataStore: DataStore<Preferences>
    by preferencesDataStore(name = "hr_datastore_prefs")

@Singleton
class HrDeviceStateStorageImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : HrDeviceStateStorage {

    /**
     * Retrieves the auto-connect state of a heart rate device based on the provided address.
     *
     * @param address The address of the device.
     * @return A flow emitting `true` if the device should automatically connect (also when nothing is stored),
     * `false` otherwise.
     */
    override suspend fun getAutoConnectState(address: String): Flow<Boolean> =
        context.prefsDataStore.data
            .catch { e ->
                if (e is IOException) {
                    // A read failure from disk is treated as an empty store, so every address
                    // falls back to the default of true instead of ending the flow.
                    emit(emptyPreferences())
                } else {
                    // Any other error is only logged and not rethrown, so the flow completes
                    // without emitting a value for this address.
                    MmfLogger.error(HrDeviceStateStorageImpl::class.java, "Error reading device state from data store: $address", e)
                }
            }
            .map { prefs -> prefs[booleanPreferencesKey(address)] ?: true }


    /**
     * Saves the auto-connect state for a specific heart rate device.
     *
     * @param address The address of the device; nothing is saved when it is null.
     * @param state A boolean value indicating whether the device should automatically connect when available (`true`)
     * or not (`false`).
     */
    override suspend fun saveAutoConnectState(address: String?, state: Boolean) {
        // A null address has no key to store under, so the call returns without writing anything.
        address ?: return

        try {
            // The device address itself is the key name, so each address keeps its own independent
            // flag in the shared store.
            val key = booleanPreferencesKey(address)
            context.prefsDataStore.edit { it[key] = state}
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Write failures are logged and swallowed, leaving the previously stored value (or the
            // default true) in effect.
            MmfLogger.error(HrDeviceStateStorageImpl::class.java, "Error writing device state to data store: $state", e)
        }
    }


}
