package com.velvadex.android.loyalty.datastorage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

// Preferences data store of the loyalty programme's screens
private val Context.loyaltyDataStore: DataStore<Preferences>
    by preferencesDataStore(name = "loyalty_datastore_prefs")

/**
 * What the loyalty programme's screens keep on the phone: that the user has seen the what's-new screen.
 */
class LoyaltyStorage(private val context: Context) {

    suspend fun saveFirstTimeLoginSavedValue() {
        context.loyaltyDataStore.edit { prefs -> prefs[FIRST_TIME_LOGIN_SAVED] = true }
    }

    private companion object {
        val FIRST_TIME_LOGIN_SAVED = booleanPreferencesKey("first_time_login_saved")
    }
}
