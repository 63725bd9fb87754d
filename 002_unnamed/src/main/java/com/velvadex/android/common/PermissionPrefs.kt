/*
 * Stores permission prompt flags in a preferences file private to this app. Three dont-show-again
 * flags default to true and three requested-before flags default to false. The file is opened
 * lazily on first access, and each setter writes with apply(), which saves in the background.
 */
package com.velvadex.android.common

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionPrefs @Inject constructor() {
    /**
     * Field-injected: touching any flag before Hilt sets this field throws
     * UninitializedPropertyAccessException from the lazy preferences.
     */
    @ApplicationContext
    @Inject
    lateinit var context: Context

    /**
     * Private to this app.
     */
    val sharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("permissionPrefs", Context.MODE_PRIVATE) }

    /**
     * An unset key reads as true.
     */
    var dontShowAgainLocation: Boolean
        get() = sharedPreferences.getBoolean("dontShowAgainLocation", true)
        set(value) { sharedPreferences.edit().putBoolean("dontShowAgainLocation", value).apply() }

    var dontShowAgainStorage: Boolean
        get() = sharedPreferences.getBoolean("dontShowAgainStorage", true)
        set(value) { sharedPreferences.edit().putBoolean("dontShowAgainStorage", value).apply() }

    /**
     * The stored key differs from the property name, so renaming the key loses values already
     * saved.
     */
    var dontShowAgainCameraAndStorage: Boolean
        get() = sharedPreferences.getBoolean("dontShowCameraStorage", true)
        set(value) { sharedPreferences.edit().putBoolean("dontShowCameraStorage", value).apply() }

    // has this permission been requested before?
    var requestedLocation: Boolean
        get() = sharedPreferences.getBoolean("REQUESTED_LOCATION", false)
        set(value) { sharedPreferences.edit().putBoolean("REQUESTED_LOCATION", value).apply() }

    // has this permission been requested before?
    var requestedStorage: Boolean
        get() = sharedPreferences.getBoolean("REQUESTED_STORAGE", false)
        set(value) { sharedPreferences.edit().putBoolean("REQUESTED_STORAGE", value).apply() }

    // has this permission been requested before?
    var requestedCamera: Boolean
        get() = sharedPreferences.getBoolean("REQUESTED_CAMERA", false)
        set(value) { sharedPreferences.edit().putBoolean("REQUESTED_CAMERA", value).apply() }
}
