/*
 * Pending value wrapping a URI string; equality and hash come from that string alone.
 */
package unnamed

data class PendingUriValue(
    public val uri: String,
) : PendingValue() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingUriValue) return false
        if (uri != other.uri) return false
        return true
    }
    
    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return "PendingUri(uri=$uri)"
    }
}
