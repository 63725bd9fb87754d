package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.identity.internal.model.JWTKeyDetail

/**
 * Response with a list of json web keys
 */
class KeyListResponse {
    @SerializedName("keys")
    @Expose
    private var keys: List<JWTKeyDetail>? = null

    /**
     * Null when the JSON had no keys field.
     */
    fun getKeys(): List<JWTKeyDetail>? {
        return keys
    }
}
