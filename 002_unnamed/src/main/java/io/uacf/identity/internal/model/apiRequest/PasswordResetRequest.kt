/*
 * Gson request body holding an email plus two nullable URIs, written as email, redirect_uri and
 * password_reset_uri. With Gson's default settings, a null URI is left out.
 */
package io.uacf.identity.internal.model.apiRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class PasswordResetRequest(
    @Expose
    @SerializedName("email")
    val email: String,
    @Expose
    @SerializedName("redirect_uri")
    val redirectUri: String?,
    @Expose
    @SerializedName("password_reset_uri")
    val passwordResetUri: String?
)
