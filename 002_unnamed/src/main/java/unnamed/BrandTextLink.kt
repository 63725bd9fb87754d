package unnamed

/**
 * A link span inside a brand text.
 */
data class BrandTextLink(
    @field:JsonKey("type")
    @field:Exposed
    val type: LinkType,

    @field:JsonKey("start")
    @field:Exposed
    val rangeStart: Int,

    @field:JsonKey("length")
    @field:Exposed
    val rangeLength: Int,

    @field:JsonKey("url")
    @field:Exposed
    val urlString: String?,

    @field:JsonKey("brightcove_id")
    @field:Exposed
    val brightcoveId: String?
)
