/*
 * Holds an optional deeplink read from JSON key deeplink; toString labels it LinkDto.
 */
package unnamed

data class LinkContent(@field:JsonKey("deeplink") val deeplink: String? = null) {
    override fun toString(): String = "LinkDto(deeplink=$deeplink)"
}
