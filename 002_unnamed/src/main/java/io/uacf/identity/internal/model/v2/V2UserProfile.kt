/*
 * Gson model of the user profile held by V2User. Gson fills fields by reflection, so the private
 * setters let deserialization populate them while other Kotlin code can only read them. Size
 * preferences are kept in a HashSet, so V2UserSizePreference equality decides which entries
 * survive.
 */
package io.uacf.identity.internal.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.identity.internal.model.UserLocation
import io.uacf.identity.sdk.model.v2.UacfV2UserBirthdate
import io.uacf.identity.sdk.model.v2.UacfV2UserEmployeeLevel
import io.uacf.identity.sdk.model.v2.UacfV2UserGender

internal class V2UserProfile {

    @Expose
    @SerializedName("birthdate_obj")
    var birthdate: UacfV2UserBirthdate? = null
        private set

    @Expose
    @SerializedName("employeeLevel")
    var employeeLevel: UacfV2UserEmployeeLevel? = null
        private set

    @Expose
    @SerializedName("firstName")
    var firstName: String? = null
        private set

    @Expose
    @SerializedName("gender")
    var gender: UacfV2UserGender? = null
        private set

    @Expose
    @SerializedName("lastName")
    var lastName: String? = null
        private set

    @Expose
    @SerializedName("locale")
    var locale: String? = null
        private set

    @Expose
    @SerializedName("location")
    var location: UserLocation? = null
        private set

    @Expose
    @SerializedName("userId")
    var userId: Long? = null
        private set

    @Expose
    @SerializedName("vipAccountNumber")
    var vipAccountNumber: String? = null
        private set

    @Expose
    @SerializedName("phone")
    val phone: String = ""

    @Expose
    @SerializedName("preferences")
    val preferences: V2UserPreferences = V2UserPreferences()

    /**
     * Gson builds this set by adding each element. Entries that match on gender, productType and
     * sizeType collapse into one: the first in the JSON is kept and later sizes are dropped.
     */
    @Expose
    @SerializedName("sizePreferences")
    var sizePreferences: HashSet<V2UserSizePreference> = HashSet()
}
