package io.uacf.identity.internal.model.apiRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Email verification request.
 *
 * @property appName The app identity name.
 */
@Suppress("PropertyName")
internal class VerifyEmailRequest(

    @Expose
    @SerializedName("appName")
    val appName: String

)
