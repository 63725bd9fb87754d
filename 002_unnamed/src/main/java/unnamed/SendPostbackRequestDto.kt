package unnamed

import kotlinx.serialization.Serializable

/**
 *  Representation of the body for sendPostback
 *  @property author The author for the postback
 *  @property postback The postback data
 */
@Serializable
data class SendPostbackRequestDto(
    public val author: AuthorDto,
    public val postback: PostbackDto
)
