package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One client's signing key: the client it belongs to and the key itself. Only Gson fills the
 * fields; they are vals so callers can check key for null and then read it.
 */
class ClientKeyInfo {

    @SerializedName("clientId")
    @Expose
    val clientId: String? = null

    @SerializedName("key")
    @Expose
    val key: JWTKeyDetail? = null
}
