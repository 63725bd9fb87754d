package unnamed

/**
 * Represents a type of link
 */
enum class LinkType(private val type: String) {
    LINK("LINK"),
    VIDEO_LINK("VIDEO_LINK");

    override fun toString(): String {
        return type
    }
}
