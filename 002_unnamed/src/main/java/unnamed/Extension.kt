package unnamed

/**
 * An extension element.
 *
 * @property type An extension type.
 * @property adVerifications The ad verifications of this extension.
 */
public class Extension
/**
 * Either field may be null.
 */
public constructor(
    public val type: String?,
    public val adVerifications: AdVerifications?
) {
    /**
     * Test for equality with another object.
     *
     * @param other An object to test for equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Extension) return false

        val that = other

        // Nullable fields are compared by value, and two nulls count as equal.
        if (type != that.type) return false
        if (adVerifications != that.adVerifications) return false

        return true
    }

    /**
     * Get a hash code value for the object.
     */
    override fun hashCode(): Int {
        // A null type hashes to 0.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (adVerifications?.let { it.verifications.hashCode() } ?: 0)
        return result
    }

    /**
     * Get the string representation of this instance.
     */
    override fun toString(): String {
        // Null fields print as "null".
        return "Extension(type=" + type + ", adVerifications=" + adVerifications + ")"
    }
}
