/*
 * Pairs a nullable integer value with an optional memory cache key and gives the pair value-based
 * equality.
 */
package unnamed

class CacheEntry2(
    val value: Int?,
    val memoryCacheKey: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CacheEntry2) {
            return false
        }
        // Both fields are compared with ==, so two entries whose fields are both null are equal.
        return this.value == other.value && this.memoryCacheKey == other.memoryCacheKey
    }

    override fun hashCode(): Int {
        // A null value and a null key each count as 0, so value 2 with no key hashes to 62.
        val hashCode = (value?.hashCode() ?: 0) * 31
        val key = memoryCacheKey
        val hashCode2: Int = if (key is String) key.hashCode() else 0
        return hashCode + hashCode2
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Entry(value=")
        sb.append(value)
        sb.append(", memoryCacheKey=")
        sb.append(memoryCacheKey)
        sb.append(')')
        return sb.toString()
    }
}
