/*
 * Each list is copied into a new ArrayList when the object is built, so later changes to the
 * V2UserPreferences lists don't show here. Callers see the copies as read-only List types.
 */
package io.uacf.identity.sdk.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.identity.internal.model.v2.V2UserPreferences

/**
 * Snapshot of a V2 profile's preferences taken at construction.
 */
class UacfV2UserPreferences internal constructor(preferences: V2UserPreferences) {
    @Expose
    @SerializedName("genders")
    val genders: List<String> = ArrayList(preferences.genders)

    @Expose
    @SerializedName("athletes")
    val athletes: List<String> = ArrayList(preferences.athletes)

    @Expose
    @SerializedName("activities")
    val activities: List<String> = ArrayList(preferences.activities)
}
