/*
 * Groups three optional content parts (plain text, link and image), each null by default.
 */
package unnamed

data class BodyDto(
    @field:v2b("plain_text")
    val plainText: PlainTextDto? = null,

    @field:v2b("link")
    val link: LinkContent? = null,

    @field:v2b("image")
    val image: ImageContent? = null
)
