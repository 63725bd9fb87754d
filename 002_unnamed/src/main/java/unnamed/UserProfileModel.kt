package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.identity.sdk.model.v2.UacfV2UserGender

/**
 * Snapshot of a UserProfile taken at construction. Later changes to the profile are not reflected.
 */
class UserProfileModel(userProfile: UserProfile) {

    @SerializedName("userId")
    @Expose
    private val userId: Long?

    @SerializedName("lastName")
    @Expose
    private val lastName: String

    @SerializedName("firstName")
    @Expose
    private val firstName: String

    /**
     * Written under the name birthdate_obj, not birthdate.
     */
    @SerializedName("birthdate_obj")
    @Expose
    private val birthdate: DayMonth

    @SerializedName("gender")
    @Expose
    private val gender: UacfV2UserGender

    @SerializedName("phone")
    @Expose
    private var phone: String

    @SerializedName("location")
    @Expose
    private val location: LocationDto?

    @SerializedName("employeeLevel")
    @Expose
    private val employeeLevel: EmployeeLevel

    @SerializedName("preferences")
    @Expose
    private val preferences: PreferencesModel

    @SerializedName("sizePreferences")
    @Expose
    private var sizePreferences: Set<UserPreferencesDto>

    /**
     * The constructor never sets vipAccountNumber or locale, so both start as null.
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
        // A null location stays null rather than becoming an empty DTO.
        location = userProfile.location?.let { LocationDto(it) }
        employeeLevel = userProfile.employeeLevel
        preferences = userProfile.preferences.toPreferencesModel()
        // Collected into a HashSet, so equal DTOs collapse to one and order is not kept.
        sizePreferences = userProfile.sizePreferences.mapTo(HashSet()) { it.toUserPreferencesDto() }
    }
}
