/*
 * Extension functions that read and write single typed values in a Preferences DataStore by string
 * name. Each read takes the first snapshot the data flow emits and looks up a key built for the
 * requested type. Each write runs an edit transaction that stores one value.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull

public suspend fun DataStore<Preferences>.readBoolean(k: String): Boolean? {
    // Returns null when the key is absent or the flow completes without emitting; the key type is
    // part of the lookup, so "x" as an Int and "x" as a Long are separate entries.
    return this.data.firstOrNull()?.get(booleanPreferencesKey(k))
}

public suspend fun DataStore<Preferences>.readFloat(k: String): Float? {
    return this.data.firstOrNull()?.get(floatPreferencesKey(k))
}

public suspend fun DataStore<Preferences>.readInt(k: String): Int? {
    return this.data.firstOrNull()?.get(intPreferencesKey(k))
}

public suspend fun DataStore<Preferences>.readLong(k: String): Long? {
    return this.data.firstOrNull()?.get(longPreferencesKey(k))
}

public suspend fun DataStore<Preferences>.readString(k: String): String? {
    return this.data.firstOrNull()?.get(stringPreferencesKey(k))
}

public suspend fun DataStore<Preferences>.writeBoolean(k: String, v: Boolean) {
    // edit suspends until the change is persisted and replaces any earlier value under the same
    // typed key.
    this.edit { it[booleanPreferencesKey(k)] = v }
}

public suspend fun DataStore<Preferences>.writeInt(k: String, v: Int) {
    this.edit { it[intPreferencesKey(k)] = v }
}

public suspend fun DataStore<Preferences>.writeLong(k: String, v: Long) {
    this.edit { it[longPreferencesKey(k)] = v }
}

public suspend fun DataStore<Preferences>.writeString(k: String, v: String) {
    this.edit { it[stringPreferencesKey(k)] = v }
}
