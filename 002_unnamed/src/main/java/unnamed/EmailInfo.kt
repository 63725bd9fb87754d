/*
 * Copies verified, primary and email from an EmailInfo2 when constructed, exposing each for JSON
 * under a key of the same name.
 */
package unnamed

class EmailInfo(emailInfo: EmailInfo2) {
    @field:JsonKey("verified")
    @field:JsonExposed
    val verified: Boolean = emailInfo.verified

    @field:JsonKey("primary")
    @field:JsonExposed
    val primary: Boolean = emailInfo.primary

    @field:JsonKey("email")
    @field:JsonExposed
    val email: String? = emailInfo.email
}
