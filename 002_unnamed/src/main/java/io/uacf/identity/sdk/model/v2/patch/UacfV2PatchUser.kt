/*
 * Builds a partial user update in which only assigned properties are recorded as fields.
 * Construction empties the shared field list, then each setter creates the profile and preferences
 * objects on demand, and their property setters add dotted names. For example,
 * setActivityPreferences records uacfv2patchuser.profile, uacfv2patchuserprofile.preferences and
 * uacfv2patchuserprofilepreferences.activities.
 */
package io.uacf.identity.sdk.model.v2.patch

import java.util.HashSet
import java.util.Locale

class UacfV2PatchUser() {
    init {
        // Creating a second instance discards the names recorded by the first one.
        PatchUtils.clearFieldsToBeSerialized()
    }

    var userId: Long? = null

    internal var profile: UacfV2PatchUserProfile? = null
        set(value) {
            field = value
            PatchUtils.addSerializableField(classNamePrefix + "profile")
        }

    private val classNamePrefix get() = UacfV2PatchUser::class.simpleName?.lowercase(Locale.ENGLISH) + "."

    private fun initShoppingPreferencesIfNeeded() {
        initProfileIfNeeded()
        if (profile?.preferences == null) {
            profile?.preferences = UacfV2PatchUserProfilePreferences()
        }
    }

    private fun initProfileIfNeeded() {
        if (profile == null) {
            profile = UacfV2PatchUserProfile()
        }
    }

    fun setActivityPreferences(prefs: ArrayList<String>) {
        // The profile is created before the preferences, so the safe calls below find non-null
        // objects.
        initShoppingPreferencesIfNeeded()
        profile?.preferences?.activities = prefs
    }

    fun setAthletePreferences(prefs: ArrayList<String>) {
        initShoppingPreferencesIfNeeded()
        profile?.preferences?.athletes = prefs
    }

    fun setGenderPreferences(prefs: ArrayList<String>) {
        initShoppingPreferencesIfNeeded()
        profile?.preferences?.genders = prefs
    }

    fun setSizePreferences(prefs: HashSet<UacfV2PatchUserSizePreference>) {
        initProfileIfNeeded()
        profile?.sizePreferences = prefs
    }
}
