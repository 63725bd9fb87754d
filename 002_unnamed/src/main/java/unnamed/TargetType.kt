package unnamed

/**
 * How a stat target is given; toString() gives the raw value the server uses.
 */
enum class TargetType(val type: String) {
    VALUE("value"),
    UNKNOWN("unknown");

    override fun toString(): String = type
}
