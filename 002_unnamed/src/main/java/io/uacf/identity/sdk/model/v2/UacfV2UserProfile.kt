/*
 * Holds a copy of an internal V2UserProfile in fields that Gson reads and writes through the
 * Expose and SerializedName annotations. The init block fills every constructor-set field once.
 * Location, preferences and each size preference are wrapped in their Uacf types, and the other
 * fields are assigned as they are.
 */
package io.uacf.identity.sdk.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.identity.internal.model.v2.V2UserProfile
import io.uacf.identity.sdk.model.UacfUserLocation

/**
 * Snapshot of a V2UserProfile taken at construction. Later changes to the profile are not reflected.
 */
class UacfV2UserProfile internal constructor(userProfile: V2UserProfile) {

    @SerializedName("userId")
    @Expose
    private val userId: Long?

    @SerializedName("lastName")
    @Expose
    private val lastName: String?

    @SerializedName("firstName")
    @Expose
    private val firstName: String?

    @SerializedName("birthdate_obj")
    @Expose
    private val birthdate: UacfV2UserBirthdate?

    @SerializedName("gender")
    @Expose
    private val gender: UacfV2UserGender?

    @SerializedName("phone")
    @Expose
    private var phone: String

    @SerializedName("location")
    @Expose
    private val location: UacfUserLocation?

    @SerializedName("employeeLevel")
    @Expose
    private val employeeLevel: UacfV2UserEmployeeLevel?

    @SerializedName("preferences")
    @Expose
    private val preferences: UacfV2UserPreferences

    @SerializedName("sizePreferences")
    @Expose
    private var sizePreferences: Set<UacfV2UserSizePreference>

    /**
     * Neither this field nor locale is set by the init block, so both start as null.
     */
    @SerializedName("vipAccountNumber")
    @Expose
    private var vipAccountNumber: String? = null

    @SerializedName("locale")
    @Expose
    private var locale: String? = null

    init {
        userId = userProfile.userId
        lastName = userProfile.lastName
        firstName = userProfile.firstName
        birthdate = userProfile.birthdate
        gender = userProfile.gender
        phone = userProfile.phone
        // A null location stays null; a wrapper is built only when the profile has one.
        location = userProfile.location?.let { UacfUserLocation(it) }
        employeeLevel = userProfile.employeeLevel
        // Unlike location, preferences are wrapped with no null check, so the profile must always
        // supply them.
        preferences = UacfV2UserPreferences(userProfile.preferences)
        // Collected into a HashSet, so equal preferences collapse to one and order is not kept.
        sizePreferences = userProfile.sizePreferences.mapTo(HashSet()) { UacfV2UserSizePreference(it) }
    }
}
