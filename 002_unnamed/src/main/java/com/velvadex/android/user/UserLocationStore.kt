package com.velvadex.android.user

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Where the signed-in user was last located (the country and postal code the location worker
 * found), kept across starts until sign-out clears it.
 */
@Singleton
class UserLocationStore @Inject constructor(@ApplicationContext context: Context) {
    private val preferences = context.getSharedPreferences("user_location", Context.MODE_PRIVATE)

    var countryCode: String?
        get() = preferences.getString(KEY_COUNTRY_CODE, null)
        set(value) = preferences.edit().putString(KEY_COUNTRY_CODE, value).apply()

    var postalCode: String?
        get() = preferences.getString(KEY_POSTAL_CODE, null)
        set(value) = preferences.edit().putString(KEY_POSTAL_CODE, value).apply()

    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val KEY_COUNTRY_CODE = "country_code"
        const val KEY_POSTAL_CODE = "postal_code"
    }
}
