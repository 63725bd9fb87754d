/*
 * Holds the profile part of a user patch, and assigning either property, even to null, records its
 * prefixed name in the shared list.
 */
package io.uacf.identity.sdk.model.v2.patch

import java.util.HashSet
import java.util.Locale

class UacfV2PatchUserProfile {

    private val classNamePrefix get() = UacfV2PatchUserProfile::class.simpleName?.lowercase(Locale.ENGLISH) + "."

    var preferences: UacfV2PatchUserProfilePreferences? = null
        set(value) {
            field = value
            PatchUtils.addSerializableField(classNamePrefix + "preferences")
        }
    var sizePreferences: HashSet<UacfV2PatchUserSizePreference>? = null
        set(value) {
            field = value
            PatchUtils.addSerializableField(classNamePrefix + "sizePreferences")
            // Also registers all five size preference field names, so every field of each size
            // entry is listed too.
            UacfV2PatchUserSizePreference.addSerializableFields()
        }
}
