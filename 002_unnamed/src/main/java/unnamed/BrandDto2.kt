/*
 * Holds a brand's id, channel, subdomain and host mapping as an immutable value with hand-written
 * equality. Two instances are equal exactly when all four fields match, and hashCode mixes the
 * same four fields in the same order with a factor of 31, so it stays consistent with equals.
 */
package unnamed

@SerializableModel
public class BrandDto2(
    public val brandId: Long,
    public val channelId: String,
    public val subdomain: String,
    public val hostMapping: String,
) {
    /**
     * The printed label is BrandDto rather than the class name, and brandId prints as id.
     */
    override fun toString(): String = buildString {
        append("BrandDto(")
        append("id=${this@BrandDto2.brandId}, ")
        append("channelId=${this@BrandDto2.channelId}, ")
        append("subdomain=${this@BrandDto2.subdomain}, ")
        append("hostMapping=${this@BrandDto2.hostMapping}")
        append(")")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandDto2) return false

        if (this.brandId != other.brandId) return false
        if (this.channelId != other.channelId) return false
        if (this.subdomain != other.subdomain) return false
        if (this.hostMapping != other.hostMapping) return false

        return true
    }

    override fun hashCode(): Int {
        var result = brandId.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + subdomain.hashCode()
        result = 31 * result + hostMapping.hashCode()
        return result
    }
}
