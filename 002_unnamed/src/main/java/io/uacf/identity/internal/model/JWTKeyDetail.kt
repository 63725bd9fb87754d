/*
 * One key of the client keys response, as ClientKeyInfo.key holds it: six nullable strings that
 * Gson fills under their JSON names, with private setters so other code can only read them.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class JWTKeyDetail {

    @SerializedName("e")
    @Expose
    var e: String? = null
        private set

    @SerializedName("alg")
    @Expose
    var alg: String? = null
        private set

    @SerializedName("n")
    @Expose
    var n: String? = null
        private set

    @SerializedName("use")
    @Expose
    var use: String? = null
        private set

    @SerializedName("k")
    @Expose
    var k: String? = null
        private set

    @SerializedName("kid")
    @Expose
    var kid: String? = null
        private set
}
