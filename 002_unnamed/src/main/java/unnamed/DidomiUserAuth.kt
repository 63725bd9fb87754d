/*
 * Immutable value holder for six auth fields. Its hand-written equality, hashing and string form
 * all cover every field, including the nullable salt and expiration.
 */
package unnamed

class DidomiUserAuth {
    val id: String
    val algorithm: String
    val secretId: String
    val digest: String
    val salt: String?
    val expiration: Long?

    constructor(id: String, algorithm: String, secretId: String, digest: String, salt: String?, expiration: Long?) {
        this.id = id
        this.algorithm = algorithm
        this.secretId = secretId
        this.digest = digest
        this.salt = salt
        this.expiration = expiration
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Kotlin classes are final by default, so only exact DidomiUserAuth instances can match
        // here.
        if (other !is DidomiUserAuth) {
            return false
        }
        return id == other.id && algorithm == other.algorithm && secretId == other.secretId &&
            digest == other.digest && salt == other.salt && expiration == other.expiration
    }

    /**
     * Standard 31-multiplier hash in declaration order. A null salt or expiration contributes 0,
     * so objects equal under equals above hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + algorithm.hashCode()
        result = result * 31 + secretId.hashCode()
        result = result * 31 + digest.hashCode()
        result = result * 31 + (salt?.hashCode() ?: 0)
        result = result * 31 + (expiration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DidomiUserAuth(id=" + id + ", algorithm=" + algorithm + ", secretId=" + secretId + ", digest=" + digest +
            ", salt=" + salt + ", expiration=" + expiration + ")"
    }
}
