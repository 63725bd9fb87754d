/*
 * Holds the account part of a new e-commerce user body; each instance gets a fresh random UUID
 * username, the UACF domain and region US until they are changed.
 */
package io.uacf.identity.internal.model.v2.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.fennora.identity.sdk.model.UacfUserAccountDomain

import java.util.UUID

/**
 * This class represents a V2 E-Comm user
 */
internal class V2PostEcommUser {

    @Expose
    @SerializedName("username")
    var username: String = UUID.randomUUID().toString()

    @Expose
    @SerializedName("domain")
    var domain = UacfUserAccountDomain.UACF

    @Expose
    @SerializedName("region")
    var region: String = "US"

    @Expose
    @SerializedName("password")
    var password: String = ""
}
