/*
 * Holds a link annotation with a URL and optional link data, and compares by value over both.
 */
package unnamed

class UrlLinkAnnotation(
    val url: String,
    override val linkData: QuadValues?,
) : LinkAnnotation() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        (other as? UrlLinkAnnotation)?.let {
            if (url != it.url) return false
            if (linkData != it.linkData) return false
        } ?: return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // A null linkData contributes 0 to the hash.
        result = 31 * result + (linkData?.hashCode() ?: 0)
        result = 31 * result + 0
        return result
    }

    /**
     * Only the url is printed, so annotations that differ only in linkData produce the same text.
     */
    override fun toString(): String {
        return buildString {
            append("LinkAnnotation.Url(url=")
            append(url)
            append(')')
        }
    }
}
