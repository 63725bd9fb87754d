package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The claims of a decoded id token that the SDK reads: sub is the user id.
 */
internal class DecodedIdToken {
    @Expose
    @SerializedName("sub")
    var sub: String? = null
}
