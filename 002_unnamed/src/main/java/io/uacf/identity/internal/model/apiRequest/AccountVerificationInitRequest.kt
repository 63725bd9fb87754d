/*
 * Gson request body that sends the phone number under the JSON key "phone".
 */
package io.uacf.identity.internal.model.apiRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class AccountVerificationInitRequest(
    @Expose
    @SerializedName("phone")
    private val phoneNumber: String
)
