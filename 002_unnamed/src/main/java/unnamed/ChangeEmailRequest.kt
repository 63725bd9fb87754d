/*
 * Request body with two fields that Gson writes under the keys appName and newEmail.
 */
package unnamed

class ChangeEmailRequest(
        @field:SerializedName("appName") @field:Expose private val appName: String,
        @field:SerializedName("newEmail") @field:Expose private val newEmailAddress: String,
    )
