/*
 * Wraps an internal UserProfile as a Gson-ready public model, copying every value once at
 * construction, so later changes to the source profile are not seen here. Each field with @Expose
 * and @SerializedName is written under the key given in its annotation; source carries neither
 * annotation. Phones and location are converted into their own public wrapper types.
 */
package io.uacf.identity.sdk.model

import com.fennora.core.mapping.GsonMappableYmdDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.identity.internal.model.UserProfile

class UacfUserProfile(
    userProfile: UserProfile
) {
    @SerializedName("userId") @Expose val userId = userProfile.userId
    @SerializedName("fullName") @Expose val fullName = userProfile.fullName
    @SerializedName("lastName") @Expose val lastName = userProfile.lastName
    @SerializedName("firstName") @Expose val firstName = userProfile.firstName
    @SerializedName("displayName") @Expose val displayName = userProfile.displayName
    @SerializedName("profilePictureUri") @Expose val profilePictureUri = userProfile.profilePictureUri
    @SerializedName("birthdate") @Expose val birthdate: GsonMappableYmdDate? = userProfile.birthdate
    @SerializedName("gender") @Expose private val gender = userProfile.gender
    @SerializedName("weight") @Expose private val weight = userProfile.weight
    @SerializedName("height") @Expose private val height = userProfile.height
    @SerializedName("locale") @Expose private val locale = userProfile.locale
    /**
     * A null phones list gives an empty list, and null entries are skipped, so a source list of
     * [p1, null, p2] becomes two UacfUserPhone items.
     */
    @SerializedName("phones") @Expose private var phones: List<UacfUserPhone> =
        mutableListOf<UacfUserPhone>().apply {
            userProfile.phones?.mapNotNullTo(this) {
                it?.let { phone ->
                    UacfUserPhone(phone)
                }
            }
        }
    private val source = userProfile.source
    /**
     * Wrapped only when the source has a location; otherwise this stays null.
     */
    @SerializedName("location") @Expose val location = userProfile.location?.let { UacfUserLocation(it) }
}
