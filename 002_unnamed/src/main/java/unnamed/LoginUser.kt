/*
 * Wraps a JWT string as an ApiRequest whose equality and hash depend only on jwt, so two instances
 * holding the same string are interchangeable as keys.
 */
package unnamed

class LoginUser(val jwt: String) : ApiRequest() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginUser) return false

        if (jwt != other.jwt) return false
        return true
    }

    override fun hashCode(): Int {
        return jwt.hashCode()
    }

    override fun toString(): String {
        return KeyedClrExtractor.appendWrapped(StringBuilder("LoginUser(jwt="), jwt, ')')
    }
}
