package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "_embedded" block of the client keys response.
 */
class ClientKeyEmbedded {

    @SerializedName("clientKeys")
    @Expose
    var clientKeys: List<ClientKeyInfo>? = null
        private set
}
