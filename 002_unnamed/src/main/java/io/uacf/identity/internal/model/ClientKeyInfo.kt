package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One client's signing key: the client it belongs to and the key itself.
 */
class ClientKeyInfo {

    @SerializedName("clientId")
    @Expose
    var clientId: String? = null
        private set

    @SerializedName("key")
    @Expose
    var key: JWTKeyDetail? = null
        private set
}
