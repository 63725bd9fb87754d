/*
 * Holds a user's country, postal code and region as Gson-mapped fields whose setters are private,
 * so outside code can only read them.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserLocation {

    @SerializedName("country")
    @Expose
    var country: String? = null
        private set

    @SerializedName("postalCode")
    @Expose
    var postalCode: String? = null
        private set

    @SerializedName("region")
    @Expose
    var region: String? = null
        private set
}
