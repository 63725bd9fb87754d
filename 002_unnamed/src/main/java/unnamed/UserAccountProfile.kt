/*
 * Gson model of a user account profile with mutable, nullable fields. Every field is marked
 * @Expose, so it is still included when Gson is set to skip fields without that annotation.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserAccountProfile {
    @SerializedName("domain")
    @Expose
    var domain: String? = null;
    @SerializedName("region")
    @Expose
    var region: String? = null;
    @SerializedName("status")
    @Expose
    var status: DomainStatus? = null;
    @SerializedName("userId")
    @Expose
    var userId: Long? = null;
    @SerializedName("userProfile")
    @Expose
    var userProfile: UserProfileDto? = null;
    @SerializedName("userAccountLinks")
    @Expose
    var userAccountLinks: MutableList<UserAccountLink> = mutableListOf();
}
