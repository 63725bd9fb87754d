/*
 * Holds a user profile read from JSON by Gson, with each field bound to its SerializedName key;
 * private setters and vals keep outside code from changing any field afterwards.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.identity.internal.model.UserLocation
import io.uacf.identity.sdk.model.v2.UacfV2UserGender

class UserProfile {
    @SerializedName("userId")
    @Expose
    var userId: Long? = null
        private set

    @SerializedName("firstName")
    @Expose
    var firstName: String? = null
        private set

    @SerializedName("lastName")
    @Expose
    var lastName: String? = null
        private set

    /**
     * With the no-argument constructor, Gson runs these initializers, so a key absent from the
     * JSON leaves phone empty, preferences a new Preferences2 and sizePreferences an empty set
     * instead of null.
     */
    @SerializedName("phone")
    @Expose
    val phone: String? = ""

    @SerializedName("locale")
    @Expose
    private var locale: String? = null

    @SerializedName("birthdate_obj")
    @Expose
    var birthdate: DayMonth? = null
        private set

    @SerializedName("location")
    @Expose
    var location: UserLocation? = null
        private set

    @SerializedName("gender")
    @Expose
    var gender: UacfV2UserGender? = null
        private set

    @SerializedName("employeeLevel")
    @Expose
    var employeeLevel: EmployeeLevel? = null
        private set

    @SerializedName("vipAccountNumber")
    @Expose
    private var vipAccountNumber: String? = null

    @SerializedName("preferences")
    @Expose
    val preferences: Preferences2? = Preferences2()

    @SerializedName("sizePreferences")
    @Expose
    var sizePreferences: HashSet<UacfV2UserPreferences?>? = HashSet()
        private set
}
