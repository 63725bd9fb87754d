/*
 * The delegate creates one DataStore per process for this file, and the storage class's reads and
 * writes share it.
 */
package com.velvadex.android.dal.settings.heartratezone

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.prefsDataStore: DataStore<Preferences> by preferencesDataStore("hr_zones_datastore_prefs")
