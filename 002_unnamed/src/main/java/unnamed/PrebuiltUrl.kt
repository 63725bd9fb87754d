/*
 * A UrlSource that holds a ready-made URL string; two instances are equal, and hash alike, exactly
 * when their strings match.
 */
package unnamed

internal class PrebuiltUrl(val url: String) : UrlSource() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrebuiltUrl) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "PrebuiltUrl(url=$url)"
    }
}
