/*
 * Holds a profile patch whose exposed fields are names, gender, interest preferences and a set of
 * size preferences. The conversion constructor fills only preferences and sizePreferences, passing
 * null through the safe calls when the source profile is null; names and gender are assigned
 * directly by callers such as V2PostEcommUserInfo.
 */
package io.uacf.identity.internal.model.v2.patch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.sdk.model.v2.UacfV2UserGender
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUserProfile
import io.uacf.identity.sdk.util.UacfToInternalObjectConverter

/**
 * This model represent a V2 User profile patch
 */
internal class V2PatchUserProfile : BasePatch {
    @Expose
    @SerializedName("firstName")
    var firstName: String? = null

    @Expose
    @SerializedName("lastName")
    var lastName: String? = null

    @Expose
    @SerializedName("gender")
    var gender: UacfV2UserGender? = null

    @Expose
    @SerializedName("preferences")
    var preferences: V2PatchUserProfilePreferences? = null

    /**
     * As a HashSet it relies on V2PatchUserSizePreference equality, so entries sharing gender,
     * product type and size type collapse to the first one added.
     */
    @Expose
    @SerializedName("sizePreferences")
    var sizePreferences: HashSet<V2PatchUserSizePreference>? = null

    constructor() : super()

    constructor(uacfV2PatchUserProfile: UacfV2PatchUserProfile?) : super() {
        val uacfToInternalObjectConverter = UacfToInternalObjectConverter
        this.preferences = uacfToInternalObjectConverter
             .convertToV2PatchUserPreferences(uacfV2PatchUserProfile?.preferences)
        this.sizePreferences = uacfToInternalObjectConverter
                .convertToV2PatchUserSizePreferences(uacfV2PatchUserProfile?.sizePreferences)
    }
}
