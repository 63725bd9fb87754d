package com.velvadex.android.studio.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The one preferences store of the application that holds the studio's tape.
 */
private val Context.studioTapeDataStore: DataStore<Preferences> by preferencesDataStore(name = "studio_tape")

fun getDataStore(context: Context): DataStore<Preferences> = context.studioTapeDataStore
