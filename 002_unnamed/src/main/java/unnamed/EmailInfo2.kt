/*
 * Serializable copy of an EmailInfo's address and its primary and verified flags, which only this
 * class can set.
 */
package unnamed

class EmailInfo2() {

    @JsonKey("email")
    @Expose
    var email: String? = null
        private set

    @JsonKey("primary")
    @Expose
    var primary = false
        private set

    @JsonKey("verified")
    @Expose
    var verified = false
        private set

    constructor(email: EmailInfo) : this() {
        this.email = email.email
        this.primary = email.primary
        this.verified = email.verified
    }
}
