/*
 * Gson request body with two string fields, written under the JSON keys appName and newEmail.
 */
package io.uacf.identity.internal.model.apiRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class ChangeEmailRequest(
        @Expose
        @SerializedName("appName")
        val appName: String,
        @Expose
        @SerializedName("newEmail")
        val newEmailAddress: String)
