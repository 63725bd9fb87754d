/*
 * Carries one user's profile fields as nullable values that Gson writes by reflection. Every
 * setter is private, so code outside the class can only read what the response held. A field the
 * JSON leaves out stays null.
 */
package io.uacf.identity.internal.model

import com.fennora.core.mapping.GsonMappableYmdDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A user's profile as the identity API sends it; only Gson fills these fields.
 */
class UserProfile {
    @Expose
    @SerializedName("userId")
    var userId: Long? = null
        private set

    @Expose
    @SerializedName("fullName")
    var fullName: String? = null
        private set

    @Expose
    @SerializedName("lastName")
    var lastName: String? = null
        private set

    @Expose
    @SerializedName("firstName")
    var firstName: String? = null
        private set

    @Expose
    @SerializedName("displayName")
    var displayName: String? = null
        private set

    @Expose
    @SerializedName("profilePictureUri")
    var profilePictureUri: String? = null
        private set

    @Expose
    @SerializedName("birthdate")
    var birthdate: GsonMappableYmdDate? = null
        private set

    @Expose
    @SerializedName("gender")
    var gender: String? = null
        private set

    @Expose
    @SerializedName("weight")
    var weight: Double? = null
        private set

    @Expose
    @SerializedName("height")
    var height: Double? = null
        private set

    @Expose
    @SerializedName("locale")
    var locale: String? = null
        private set

    /**
     * Both the list and its elements may be null, so callers check each phone as well as the list.
     */
    @Expose
    @SerializedName("phones")
    var phones: List<UserPhone?>? = null
        private set

    @SerializedName("source")
    var source: String? = null
        private set

    @Expose
    @SerializedName("location")
    var location: UserLocation? = null
        private set
}
