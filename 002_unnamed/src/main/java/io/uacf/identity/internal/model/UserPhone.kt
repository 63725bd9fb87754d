package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A phone of the user as the identity API sends it; only Gson fills these fields.
 */
class UserPhone {

    @SerializedName("number")
    @Expose
    var number: String? = null
        private set

    @SerializedName("type")
    @Expose
    var type: String? = null
        private set
}
