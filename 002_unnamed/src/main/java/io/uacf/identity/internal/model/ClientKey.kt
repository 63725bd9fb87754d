/*
 * Gson model whose keys getter unwraps the client key list from its embedded wrapper, returning
 * null when the wrapper or the list is absent.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClientKey {

    @Expose
    @SerializedName("_embedded")
    private var embedded: ClientKeyEmbedded? = null

    val keys: List<ClientKeyInfo>?
        get() {
            if (embedded?.clientKeys != null) {
                return embedded?.clientKeys
            }
            return null
        }
}
