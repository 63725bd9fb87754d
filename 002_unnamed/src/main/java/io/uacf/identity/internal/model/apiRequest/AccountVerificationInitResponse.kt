/*
 * Gson model of a JSON response, mapping its request_id and passcode fields onto requestId and
 * passcode.
 */
package io.uacf.identity.internal.model.apiRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class AccountVerificationInitResponse(
    @Expose
    @SerializedName("request_id")
    val requestId: String,
    @Expose
    @SerializedName("passcode")
    val passcode: String
)
